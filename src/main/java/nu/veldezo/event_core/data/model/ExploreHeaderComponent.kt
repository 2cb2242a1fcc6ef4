package nu.veldezo.event_core.data.model

/** The header shown above the explore list. */
data class ExploreHeaderComponent(
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val buttonColor: HeaderButtonColor = HeaderButtonColor.DEFAULT
)
