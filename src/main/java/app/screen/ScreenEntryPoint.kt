package app.screen

/** Entry point of the application component through which an activity's retained graph is built. */
interface ScreenEntryPoint
