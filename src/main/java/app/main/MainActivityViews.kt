/*
 * Returns a value for MainActivity depending on type: 0 syncs live tracking visibility, 1 rebuilds
 * the offline banner and returns it, and any other type returns the NavController of the nav host
 * fragment.
 */
package app.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import functions.FinishCallback
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity

class MainActivityViews(val activity: MainActivity, val type: Int) : FinishCallback {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Same shouldShowLiveTracking() rule as the bottom bar callback.
                activity.binding.liveTracking.visibility = if (activity.shouldShowLiveTracking()) View.VISIBLE else View.GONE
                return Unit
            }

            1 -> {
                val container = activity.findViewById<ViewGroup>(R.id.offline_banner)

                // Make sure there are no views in the container.
                container.removeAllViews()

                // The banner is built inside the emptied container, using the offline title as its
                // message.
                val banner = app.banner.Banner.make(container)
                val root = banner.root
                val title = root.context.getString(R.string.offline_banner_title)
                val bannerBinding = banner.binding
                val message = bannerBinding.message as TextView
                message.visibility = View.VISIBLE
                message.text = title
                // Called after the message is made visible and given its text, so the layout
                // reflects both.
                banner.updateLayout()
                val color = root.context.getColor(R.color.warning_900)

                (bannerBinding.icon as ImageView)
                    .setColorFilter(color)

                // Persistent is set, but the banner is not shown here; the caller gets it back to
                // show.
                banner.persistent = true
                return banner
            }
        }

        // Every type other than 0 and 1 falls through to here; the cast fails if the nav host
        // fragment is missing or of another type.
        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }
}
