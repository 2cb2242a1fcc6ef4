package action

/**
 * The notification actions PushMessageService attaches, under the names it gives them; the main
 * screen handles them as their app.notifications classes (two ids, one id, one id, no data).
 */
typealias OpenLiveTracking = app.notifications.OpenDetailAction
typealias OpenParticipantResult = app.notifications.OpenDirectionsAction
typealias OpenArticle = app.notifications.LoadAction
typealias TimetableService = app.notifications.OpenScreenAction
