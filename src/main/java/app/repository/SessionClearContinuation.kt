/*
 * Logs out through the profile API; no local state is cleared here.
 */
package app.repository

internal suspend fun sessionClearContinuation(repository: ProfileRepository) {
    repository.profileApi.logout()
}
