/*
 * Carries the sheet's single navigation argument, the participant id, to and from a Bundle under
 * the key "participantId"; fromBundle rejects a bundle that lacks it.
 */
package participantdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParticipantDetailBottomSheetFragmentArgs(val participantId: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("participantId", this.participantId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipantDetailBottomSheetFragmentArgs {
            // The class loader is set before the bundle is read, so it unpacks with this class's
            // loader.
            bundle.setClassLoader(ParticipantDetailBottomSheetFragmentArgs::class.java.classLoader)
            // A missing key throws instead of defaulting, since getLong on its own would quietly
            // return 0.
            if (!bundle.containsKey("participantId")) throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            val participantId: Long = bundle.getLong("participantId")
            return ParticipantDetailBottomSheetFragmentArgs(participantId)
        }
    }
}
