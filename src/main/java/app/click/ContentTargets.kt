package app.click

import androidx.lifecycle.ViewModelProvider
import app.event.EventViewModel
import billing.BillingClientLifecycle
import billinglog.BillingLogger
import billinglog.LogEvent
import categorycompare.CompareToCategoryViewModel
import eventcompare.CompareToEventViewModel
import favourites.CompareToMyFavouritesViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet

// The view models ComposeContentLambda's screens read, as those screens get them.

internal val ShareResultFragment.viewModel: EventViewModel
    get() = ViewModelProvider(requireActivity())[EventViewModel::class.java]

internal val CompareToCategoryFragment.viewModel: CompareToCategoryViewModel
    get() = ViewModelProvider(this)[CompareToCategoryViewModel::class.java]

internal val CompareToEventFragment.viewModel: CompareToEventViewModel
    get() = ViewModelProvider(this)[CompareToEventViewModel::class.java]

internal val CompareToMyFavouritesFragment.viewModel: CompareToMyFavouritesViewModel
    get() = ViewModelProvider(this)[CompareToMyFavouritesViewModel::class.java]

/** The subscribe screen's billing client, opening purchases over its activity. */
internal val TracxPlusSubscribeFragment.billingClientLifecycle: BillingClientLifecycle
    get() = BillingClientLifecycle.of(requireActivity())

/** A weather alert as its sheet's arguments give it. */
data class WeatherAlertDetail(val title: String, val description: String, val url: String?)

/** The alert sheet's state: its alert. */
class WeatherAlertDetailState(val uiState: StateFlow<WeatherAlertDetail>)

internal val WeatherAlertDetailBottomSheet.viewModel: WeatherAlertDetailState
    get() {
        val args = requireArguments()
        return WeatherAlertDetailState(MutableStateFlow(WeatherAlertDetail(args.getString("title").orEmpty(), args.getString("description").orEmpty(), args.getString("url"))))
    }

/** compareAndSet under its R8 name. */
internal fun <T> MutableStateFlow<T>.i(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** Logs a billing event (the client's logger under its R8 name). */
internal fun BillingLogger.I(event: LogEvent) = log(event)
