/*
 * A fixed navigation action that carries no state. Its arguments always hold a null filterPreset,
 * an eventId of -1 and a requestFocus of false, and its actionId is a constant. Because every
 * instance carries the same values, equals treats any two instances as equal, and hashCode and
 * toString return constants.
 */
package app.eventfilter

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import nu.veldezo.event_core.data.model.EventFilterPreset

class EventsFilterMapArgs : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The null preset is stored under the Parcelable or the Serializable key type, depending
        // on which of the two interfaces EventFilterPreset implements. If it implements neither,
        // the bundle has no filterPreset key at all.
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            bundle.putParcelable("filterPreset", null)
        } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            bundle.putSerializable("filterPreset", null)
        }
        bundle.putLong("eventId", -1L)
        bundle.putBoolean("requestFocus", false)
        return bundle
    }

    override val actionId: Int get() {
        return 2131361965
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventsFilterMapArgs) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = (-1L).hashCode() * 31
        return false.hashCode() + result
    }

    override fun toString(): String {
        return "ActionSavedEventsToEventsFilterMapFragment(filterPreset=null, eventId=-1, requestFocus=false)"
    }
}
