package nu.veldezo.event_core.feature.weather.weather_alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.click.ComposeContentLambda
import base.BaseBottomSheetFragment

/** A weather alert in full: its title, its description and a link to its source. */
class WeatherAlertDetailBottomSheet : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent(K0.b_2(-1846617917, ComposeContentLambda(13, this@WeatherAlertDetailBottomSheet), true))
        }
}
