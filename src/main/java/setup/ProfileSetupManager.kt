package setup

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.weather.DispatchAction
import javax.inject.Inject
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * The steps of the profile setup flow, in order, each made by a factory that is told whether its
 * page is the last one. A profile that already has a start number skips that step. The live
 * tracking and GPS pages come from their own factories (DispatchAction 13).
 */
class ProfileSetupManager @Inject constructor() {

    var profile: Profile? = null

    fun steps(): List<(Boolean) -> Fragment> = buildList {
        add(page(::ProfileSetupRoleFragment))
        add(page(::ProfileSetupImageFragment))
        if (profile?.participant == null) add(page(::ProfileSetupStartNumberFragment))
        add(page(::ProfileSetupNotificationsFragment))
        DispatchAction(13, this).invoke()
        add(page(::ProfileSetupPrivacyFragment))
        add(page(::ProfileSetupShareProfileFragment))
    }

    private fun page(create: () -> Fragment): (Boolean) -> Fragment = { isLastPage ->
        create().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_IS_LAST_PAGE, isLastPage)
                putBoolean("isOnboarding", true)
            }
        }
    }

    companion object {
        const val EXTRA_IS_LAST_PAGE = "extra_is_last_page"
    }
}
