package app.chat

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.provider.ChannelGraph
import com.garnoro.close.R
import com.garnoro.close.application.BackgroundService
import com.garnoro.close.application.QueueRunnerService
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import com.thecloseapp.close.channel.sdk.CloseChannelController
import java.util.Date
import model.ProductInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import status.PurchaseStatus
import viewmodel.ChatViewModel

/** A chat's shop message shows its product; buying it ends unpaid (no payment method is served). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopPurchaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        BackgroundService.running = false
        QueueRunnerService.running = false
        org.koin.core.context.stopKoin()
    }

    @Test
    fun shopMessageShowsProductAndBuyEndsUnpaid() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("com.thecloseapp.close.channel.sdk.SOCKET_BASE_URL", "http://localhost:1") }
        val controller = CloseChannelController.getInstance(app)
        CloseChannelController.graph = ChannelGraph(app)
        controller.registerUser("u1", "Anna", {}, {})
        val shirt = ProductInfo(7, "Finisher shirt", "EUR", 2500, maxQuantity = 3)
        controller.deliver(CloseChannelController.Message("42", "host", "Host", "Get your shirt", Date(), shirt))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        controller.openChannelMessagesView(activity, "42", {}, {})
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Finisher shirt", dialog.findViewById<TextView>(R.id.title).text.toString())

        dialog.findViewById<ShopProductActionBar>(R.id.shop_product_action).binding.buyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = ViewModelProvider(activity)[ChatViewModel::class.java].shopState.value
        assertEquals(PurchaseStatus.FAILURE, result?.status)
        assertEquals(activity.getString(R.string.payment_unsupported), ShadowToast.getTextOfLatestToast())
    }
}
