package setup

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dashboard.DispatchingReference
import app.weather.DispatchAction
import javax.inject.Inject
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment

/**
 * The steps of the profile setup flow, in order, each made by a factory that is told whether its
 * page is the last one: the page factories of DispatchingReference (15 role, 13 image, 16 start
 * number, 14 notifications, 19 privacy; 20 the image of a profile that already has a start number,
 * which skips that step) and DispatchAction 13 (live tracking and GPS). The share page ends the flow.
 */
class ProfileSetupManager @Inject constructor() {

    var profile: Profile? = null

    fun steps(): List<(Boolean) -> Fragment> = buildList {
        add(page(15))
        if (profile?.participant == null) {
            add(page(13))
            add(page(16))
        } else {
            add(page(20))
        }
        add(page(14))
        DispatchAction(13, this).invoke()
        add(page(19))
        add { isLastPage ->
            ProfileSetupShareProfileFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_LAST_PAGE, isLastPage)
                    putBoolean("isOnboarding", true)
                }
            }
        }
    }

    companion object {
        const val EXTRA_IS_LAST_PAGE = "extra_is_last_page"

        /** DispatchingReference's page factory [kind]. */
        fun page(kind: Int): (Boolean) -> Fragment = { isLastPage ->
            DispatchingReference(1, null, ProfileSetupManager::class.java, "page", "page(Z)Landroidx/fragment/app/Fragment;", 0, kind)
                .invoke(isLastPage) as Fragment
        }
    }
}
