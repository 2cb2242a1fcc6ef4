package profile.edit

/** Told when a profile sync has finished (whether or not the profile was refreshed). */
fun interface ProfileSyncListener {
    fun onProfileSynced()
}
