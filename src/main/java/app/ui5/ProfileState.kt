package app.ui5

/** How much of a participant's profile a card shows. */
enum class ProfileState {
    Hidden,
    Basic,
    Detailed,
    NO_PROFILE,
}
