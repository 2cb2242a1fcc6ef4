package nu.veldezo.event_core.feature.weather.weather_alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.participants.DelegatingLambda
import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** A weather alert in full: its title, its description and a link to its source. */
class WeatherAlertDetailBottomSheet : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val args = requireArguments()
            val openSource = DelegatingLambda(19, this@WeatherAlertDetailBottomSheet)
            setContent {
                Column(Modifier.padding(24.dp)) {
                    Text(args.getString("title").orEmpty(), style = MaterialTheme.typography.h6)
                    Text(args.getString("description").orEmpty(), modifier = Modifier.padding(top = 8.dp))
                    args.getString("url")?.let { url ->
                        TextButton(onClick = { openSource(url) }) { Text(stringResource(R.string.weather_alert_source)) }
                    }
                }
            }
        }
}
