/*
 * Builds the navigation action from the event detail bottom sheet to the filter map. The action
 * carries the event id, a null filter preset and requestFocus set to false, and equality, hashing
 * and the text form depend only on eventId.
 */
package eventdetail

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import navigation.NavAction

import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.EventFilterPreset

class EventDetailBottomSheetArgs(val eventId: Long) : NavAction {
    override val actionId = R.id.action_eventDetailBottomSheetFragment_to_eventsFilterMapFragment

    override fun toBundle(): Bundle {
        val result = Bundle()
        // The class check chooses the put call that matches how EventFilterPreset is stored. If
        // the preset is neither Parcelable nor Serializable, no "filterPreset" key is written.
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            result.putParcelable("filterPreset", null)
        } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            result.putSerializable("filterPreset", null)
        }
        result.putLong("eventId", eventId)
        result.putBoolean("requestFocus", false)
        return result
    }

    /**
     * Only eventId is compared, because the preset and requestFocus are the same for every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDetailBottomSheetArgs) return false
        if (eventId != other.eventId) return false
        return true
    }

    override fun hashCode(): Int {
        // null.hashCode() is 0. For eventId 5 the hash is 31 * (31 * 0 + 5) + 1237 = 1392, where
        // 1237 is false.hashCode().
        var result = null.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(filterPreset=null, eventId=$eventId, requestFocus=false)"
    }
}
