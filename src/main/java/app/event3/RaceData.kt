package app.event3

import app.routes.RouteRenderer
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/** What the live map draws for the selected race: its routes, timing loops and live passings. */
data class RaceData(
    val routes: List<String>,
    val loops: List<TimingLoop>,
    val passings: List<LivePassing>
) {
    /** The routes' points in order, along which the timing loops' route indexes count. */
    val route: List<LatLng> get() = routes.flatMap(RouteRenderer::decode)
    val timingLoops: List<TimingLoop> get() = loops
}
