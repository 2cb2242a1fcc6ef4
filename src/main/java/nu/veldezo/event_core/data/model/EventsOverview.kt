package nu.veldezo.event_core.data.model

/** The explore screen's content: header, categories and counts per sport and country. */
data class EventsOverview(
    val header: ExploreHeaderComponent? = null,
    val featured: List<Event> = emptyList(),
    val categories: List<EventCategoryCollection> = emptyList(),
    val sports: List<SportCount> = emptyList(),
    val countries: List<CountryCount> = emptyList()
)
