/*
 * Runs the app against a local BackendServer, delivers a channel message carrying a product, opens
 * the event chat and taps its buy button. The shop message's title must show the product name. The
 * purchase state in the activity's ChatViewModel must end as FAILURE, with the payment-unsupported
 * text as the latest toast.
 */
package app.chat

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.garnoro.close.R
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import com.thecloseapp.close.channel.sdk.CloseChannelController
import java.util.Date
import model.ProductInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import status.PurchaseStatus
import testing.launchApp
import testing.openEventChat
import testing.stopApp
import viewmodel.ChatViewModel

/** The event chat's shop message shows its product; buying it ends unpaid (no payment method is served). */
@RunWith(RobolectricTestRunner::class)
class ShopPurchaseTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun shopMessageShowsProductAndBuyEndsUnpaid() {
        val main = launchApp(backend.start())
        // The product has id 7, currency EUR, price 2500 and a limit of 3 items. Only the name is
        // checked on screen.
        val shirt = ProductInfo(7, "Finisher shirt", "EUR", 2500, maxQuantity = 3)
        CloseChannelController.getInstance(main).deliver(
            CloseChannelController.Message("winter-trail-2026", "host", "Host", "Get your shirt", Date(), shirt),
        )

        val chat = main.openEventChat(106, "winter-trail-2026")
        assertEquals("Finisher shirt", chat.findViewById<TextView>(R.id.title)!!.text.toString())

        chat.findViewById<ShopProductActionBar>(R.id.shop_product_action)!!.binding.buyButton.performClick()
        // Running the queued main-looper work lets the click's purchase handling finish before the
        // state and toast are read.
        shadowOf(Looper.getMainLooper()).idle()
        // A provider keyed on main returns the view model already stored for that activity when
        // one exists, rather than a new one.
        val result = ViewModelProvider(main)[ChatViewModel::class.java].shopState.value
        assertEquals(PurchaseStatus.FAILURE, result?.status)
        assertEquals(main.getString(R.string.payment_unsupported), ShadowToast.getTextOfLatestToast())
    }
}
