package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.ui2.formatDistance
import base.BaseBottomSheetFragment
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Race
import tracking.TrackingMapViewModel

/** The race selected on the live map: its name, start time and distance, from the map's own view model. */
class RaceDetailBottomSheetFragment : BaseBottomSheetFragment() {
    private val viewModel: TrackingMapViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                val race by viewModel.raceSelectionDistinct.observeAsState()
                (race as Race?)?.let {
                    Column(Modifier.padding(24.dp)) {
                        Text(it.name, style = MaterialTheme.typography.h6)
                        Text(it.startTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)), modifier = Modifier.padding(top = 8.dp))
                        Text(it.distance.formatDistance(context, true), modifier = Modifier.padding(top = 4.dp))
                    }
                }
            }
        }
}
