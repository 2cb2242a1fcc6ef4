package font

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

class WeightAdjustments private constructor() {
    /** The system's font weight adjustment (bold text), API 31 and above. */
    @RequiresApi(Build.VERSION_CODES.S)
    fun fontWeightAdjustment(context: Context): Int = context.resources.configuration.fontWeightAdjustment

    companion object {
        @JvmField val INSTANCE = WeightAdjustments()
    }
}
