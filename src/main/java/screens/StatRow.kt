package screens

import C0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import results.FinishTimeData

/**
 * A statistic's row: [title] and the value, "-" while there is none; with [onClick] the row is
 * clickable. [mask] marks the arguments left at their defaults (bit 0 modifier, bit 2 data, bit 3 onClick).
 */
object StatRow {
    @JvmStatic
    fun show(modifier: Modifier?, title: String, data: FinishTimeData?, onClick: (() -> Any?)?, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            Stat(
                if (mask and 1 != 0) Modifier else modifier ?: Modifier,
                title,
                if (mask and 4 != 0) null else data,
                if (mask and 8 != 0) null else onClick,
            )
        }

    @Composable
    private fun Stat(modifier: Modifier, title: String, data: FinishTimeData?, onClick: (() -> Any?)?) {
        val clickable = if (onClick != null) Modifier.clickable { onClick() } else Modifier
        Row(modifier.fillMaxWidth().then(clickable)) {
            Text(title, Modifier.weight(1f))
            Text(data?.finishTime ?: "-")
        }
    }
}
