package app.common

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Composable contents shared by several screens. */
object CommonComposables {
    /** The toolbar's back button content: the back arrow. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmField
    val buttonContent: Function2<Any?, Any?, Any?> = { composer: Any?, changed: Any? ->
        val content: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
    }
}
