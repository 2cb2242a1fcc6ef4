/*
 * Delegates to the timeline API's refresh for key and stores nothing locally.
 */
package app.repository

internal suspend fun timelineRefreshCoroutine(repository: TimelineRepository, key: String) =
    repository.timelineApi.refreshTimeline(key)
