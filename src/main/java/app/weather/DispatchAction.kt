/*
 * Bundles many small no-argument callbacks into one class. Each DispatchAction pairs an integer
 * kind with an untyped target, and invoke casts the target to the type that kind expects before
 * making that case's single call. Some cases return a value (a navigator, a helper, a parent
 * fragment, a location client, a boolean flag or the target itself), while others only run a side
 * effect and return Unit. Every creator must pair a kind with a target of the matching type. A
 * mismatched or null target is not caught when the action is built; it throws only when invoke
 * runs.
 */
package app.weather

import android.content.Context
import androidx.fragment.app.Fragment
import app.dispatch.DeepLinkNavigator
import app.tracking.GpsTrackingHelper
import app.ui3.ViewUtils
import com.google.android.gms.location.LocationServices
import event.filter.EventsAdapter
import event.ranking.ParticipantListAdapter
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.profile.setup.newInstance
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/** Shared no-argument callback; [kind] selects the action performed on [target]. */
class DispatchAction(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Kinds outside 0..21, negative values included, fall through to the else branch and are
     * treated as an EventsAdapter retry.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 open the same attribution page from two different bottom sheets and
            // return Unit rather than a result.
            0 -> {
                ViewUtils.openUrlFromFragment(target as WeatherForecastBottomSheet, "https://developer.apple.com/weatherkit/data-source-attribution/")
                Unit
            }
            1 -> {
                ViewUtils.openUrlFromFragment(target as WeatherAlertDetailBottomSheet, "https://developer.apple.com/weatherkit/data-source-attribution/")
                Unit
            }
            // Returns whatever DeepLinkNavigator.from builds for the fragment, and the caller
            // decides how to use it.
            2 -> DeepLinkNavigator.from(target as Fragment)
            3 -> GpsTrackingHelper(target as GpsTrackingService)
            // Kinds 4, 5 and 7 to 9 return the hosting parent fragment. requireParentFragment
            // throws if the fragment is not nested inside another fragment.
            4 -> (target as FeaturedArticleFragment).requireParentFragment()
            5 -> (target as GeneralArticleFragment).requireParentFragment()
            6 -> {
                (target as TracxPlusSubscribeFragment).navController.navigateUp()
                Unit
            }
            7 -> (target as AnonymousProfileFragment).requireParentFragment()
            8 -> (target as EventProfileFragment).requireParentFragment()
            9 -> (target as GlobalProfileFragment).requireParentFragment()
            10 -> {
                (target as ProfileFragment).sharedViewModel.refreshPushToken()
                Unit
            }
            // Kinds 11, 12 and 14 to 16 read the extra_is_last_page argument. A missing arguments
            // bundle or a missing key both yield false.
            11 -> (target as ProfileSetupGpsFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false
            12 -> (target as ProfileSetupLiveTrackingFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false
            // The live-tracking page factory is appended before the GPS one, so the list grows in
            // that order. The cast cannot check element types, so a wrong list fails only later,
            // when an element is used.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val pages = target as MutableList<(Boolean) -> Fragment>
                pages.add(ProfileSetupLiveTrackingFragment.Companion::newInstance)
                pages.add(ProfileSetupGpsFragment.Companion::newInstance)
                Unit
            }
            14 -> (target as ProfileSetupPrivacyFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false
            15 -> (target as ProfileSetupRoleFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false
            16 -> (target as ProfileSetupStartNumberFragment).arguments?.getBoolean("extra_is_last_page", false) ?: false
            // Identity case that returns the target unchanged, including null.
            17 -> target
            18 -> {
                (target as EventsFilterMapFragment).mapViewModel.refresh()
                Unit
            }
            // The client is created from the target's application context, not from the target
            // itself.
            19 -> LocationServices.getFusedLocationProviderClient((target as Context).applicationContext)
            20 -> {
                (target as EventsListFragment).viewModel.loadNextPage()
                Unit
            }
            // Kinds 18, 20 and 21 each trigger a reload or retry on their target and return Unit.
            21 -> {
                (target as ParticipantListAdapter).onEmptyRetryClick()
                Unit
            }
            else -> {
                (target as EventsAdapter).onRetry()
                Unit
            }
        }
    }
}
