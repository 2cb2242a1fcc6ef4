package eventstate

import android.content.res.ColorStateList
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.util.AppColors

/** The event the app currently shows. */
val currentEvent: MutableStateFlow<Event?> get() = AppColors.currentEvent

/** The current event's primary colour. */
fun primaryColor(): Int = AppColors.primary()

fun primaryColorStateList(): ColorStateList = AppColors.primaryColorStateList()
