package tracking

import android.os.Bundle
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The live map's sheet results: [kind] 0 a race picked, 1 a point of interest picked (by name), 2 a sheet closed. */
class TrackingFragmentResultListener(private val fragment: TrackingMapFragment, val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.trackingViewModel
        when (kind) {
            0 -> viewModel.selectRace(bundle.getLong("raceId", -1L))
            1 -> viewModel.selectPoi(viewModel.pointsOfInterest.value?.firstOrNull { it.name == bundle.getString("poi") })
            else -> viewModel.selectPoi(null)
        }
    }
}
