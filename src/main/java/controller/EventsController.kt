package controller

import javax.inject.Inject

/** Handed to the explore screen by the DI graph; the screen holds it for its event actions. */
class EventsController @Inject constructor()
