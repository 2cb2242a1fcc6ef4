package dimens

import com.patrykandpatrick.vico.core.common.Insets

object Margins {
    /** Insets of [dp] on every side. */
    @JvmStatic
    fun all(dp: Float): Insets = Insets(dp)
}
