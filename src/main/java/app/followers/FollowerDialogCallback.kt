package app.followers

import android.content.DialogInterface
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.feature.followers.FollowersFragment

/** The confirm button of the followers screen's dialog: kind 0 (the only one) removes [follower]. */
class FollowerDialogCallback(
    private val fragment: FollowersFragment,
    private val kind: Int,
    private val follower: Follower,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) fragment.viewModel.removeFollower(follower)
    }
}
