package O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import billinglog.LogEvent
import billinglog.LogEvents
import com.android.billingclient.api.BillingResult

/** Static holder: [p] a StateFlow's or LiveData's value as Compose state; [c] Modifier.alpha; [B] a billing log event. */
object p_2 {
    @JvmStatic
    fun p(source: Any, composer: Composer): State<Any?> = G4.c.l(source, composer)

    @JvmStatic
    fun c(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @JvmStatic
    fun B(reason: Int, operation: Int, result: BillingResult): LogEvent = LogEvents.create(reason, operation, result)
}
