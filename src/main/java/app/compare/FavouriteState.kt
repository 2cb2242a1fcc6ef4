package app.compare

/** Whose result a comparison is about: the participant [id] shown in the event's colour, -1 for none. */
class FavouriteState(val id: Long)
