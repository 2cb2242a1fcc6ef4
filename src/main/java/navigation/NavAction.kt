package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** Directions that build their arguments on demand with [toBundle]. */
interface NavAction : NavDirections {
    fun toBundle(): Bundle

    override val arguments: Bundle get() = toBundle()
}
