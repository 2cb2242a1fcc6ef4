package nu.veldezo.event_core.feature.event_detail

import android.view.ViewGroup
import app.main.StartupViewModel
import databinding.FragmentEventDetailBottomSheetBinding
import nu.veldezo.event_core.R

/** The sheet's content container (it has no field of its own in the binding). */
val FragmentEventDetailBottomSheetBinding.content: ViewGroup get() = root.findViewById(R.id.content)

/** Opens the event with [eventId] as the selected event, once it is fetched and its disclaimer is confirmed. */
fun StartupViewModel.openEvent(eventId: Long) = selectEvent(eventId)
