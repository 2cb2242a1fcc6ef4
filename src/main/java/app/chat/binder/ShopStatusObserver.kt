/*
 * Reacts to LiveData observer updates for a shop product message, branching on kind. For kind 0, a
 * CONFIRM_OFFLINE PurchaseResult reopens the quantity dialog. Any other PurchaseResult can show a
 * payment toast and send success analytics or failure tracking, using the last quantity saved in
 * app preferences. Those preference keys are removed for every status except STARTED, so the saved
 * purchase is used up by the first result that is not STARTED. Any other kind treats the value as
 * a Show and recolors the action bar of the captured dialog binding.
 */
package app.chat.binder

import analytics.AnalyticsParams
import androidx.lifecycle.Observer
import com.garnoro.close.R
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import databinding.ChatDialogBinding
import event.AnalyticsEvent
import failure.PaymentFailureType
import message.ChatMessageContent
import message.PurchaseResult
import model.Show
import status.PurchaseStatus
import app.preferences.AppPreferences
import toast.Toasts
import ui.Logger

/**
 * captured must be a ChatMessageContent for kind 0 and a ChatDialogBinding for any other kind, or
 * the casts in onChanged throw.
 */
class ShopStatusObserver(
    val owner: ShopProductMessageBinder,
    val captured: Any?,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?): Unit {
        when (kind) {
            // Purchase result updates for a chat message
            0 -> {
                val result = value as PurchaseResult
                val chatMessageContent = captured as ChatMessageContent
                val status = result.status
                val confirmOffline = PurchaseStatus.CONFIRM_OFFLINE
                // For CONFIRM_OFFLINE, the dialog's product comes from the captured content and
                // its quantity from the owner's product quantity storage, not from preferences.
                if (status == confirmOffline) {
                    val productInfo = chatMessageContent.shopProduct?.productInfo()
                    val chatMessage = chatMessageContent.chatMessage
                    if (chatMessage != null && productInfo != null) {
                        owner.showQuantityDialog(
                            chatMessage,
                            productInfo,
                            owner.productQuantityStorage.quantityFor(productInfo)
                        )
                    }
                } else {
                    val activity = owner.context
                    val preferences = AppPreferences.get(activity)
                    // A value of -1 means no purchase quantity was saved, and every tracking step
                    // below requires a positive value.
                    val quantity = preferences.getInt("com.garnoro.close.SHOP_BUY_LAST_QUANTITY", -1)
                    val tracker = owner.chatTracker
                    val currentStatus = result.status
                    if (currentStatus == PurchaseStatus.SUCCESS) {
                        Toasts.show(activity, activity.getString(R.string.payment_success))
                        // Example: a SUCCESS with a saved quantity of 2 shows the toast and logs
                        // the event with quantity 2, while a saved -1 shows only the toast.
                        if (quantity > 0) {
                            // These values are read from owner.chatMessageContent as it is now,
                            // not from the captured content.
                            val content = owner.chatMessageContent
                            val chatMessage = content?.chatMessage
                            val shopProduct = content?.shopProduct
                            if (chatMessage != null && shopProduct != null) {
                                val productInfo = shopProduct.productInfo()
                                val (show, chat) = tracker.currentShowAndChat()
                                val analyticsTracker = tracker.analyticsTracker
                                // The event is dropped without notice when there is no analytics
                                // tracker or the current show or chat is unknown.
                                if (analyticsTracker != null && show != null && chat != null) {
                                    val event = AnalyticsEvent.SHOP_PRODUCT_BUY_SUCCESS
                                    val params = AnalyticsParams.createProductParams(show, chat, chatMessage, productInfo)
                                    AnalyticsParams.addQuantity(params, quantity, productInfo)
                                    analyticsTracker.logEvent(event, params)
                                }
                            }
                        }
                    } else if (currentStatus == PurchaseStatus.FAILURE) {
                        val failure = result.failure
                        Logger.d("updateShopStatus failure paymentFailureType:${failure?.type}")
                        // A null failure shows the generic error toast; the three session types
                        // share one message, the two unsupported types share another, and any type
                        // not listed here shows no toast.
                        when (failure?.type) {
                            null -> {
                                Toasts.show(activity, activity.getString(R.string.payment_error))
                            }
                            PaymentFailureType.SESSION_CREATION_FAILED,
                            PaymentFailureType.SESSION_EXPIRED,
                            PaymentFailureType.SESSION_INVALID -> {
                                Toasts.show(activity, activity.getString(R.string.payment_session_error))
                            }
                            PaymentFailureType.CANCELLED -> {
                                Toasts.show(activity, activity.getString(R.string.payment_cancelled))
                            }
                            PaymentFailureType.ERROR -> {
                                Toasts.show(activity, activity.getString(R.string.payment_error))
                            }
                            PaymentFailureType.PENDING -> {
                                Toasts.show(activity, activity.getString(R.string.payment_pending))
                            }
                            PaymentFailureType.REFUSED -> {
                                Toasts.show(activity, activity.getString(R.string.payment_refused))
                            }
                            PaymentFailureType.PAYMENT_OPTION_UNSUPPORTED -> {
                                Toasts.show(activity, activity.getString(R.string.payment_unsupported))
                            }
                            PaymentFailureType.PAYMENT_METHOD_UNSUPPORTED -> {
                                Toasts.show(activity, activity.getString(R.string.payment_unsupported))
                            }
                            else -> Unit
                        }
                        // Failure tracking runs whatever the failure type was, as long as a
                        // positive quantity was saved.
                        if (quantity > 0) {
                            val content = owner.chatMessageContent
                            val chatMessage = content?.chatMessage
                            val shopProduct = content?.shopProduct
                            if (chatMessage != null && shopProduct != null) {
                                tracker.trackBuyFailure(chatMessage, shopProduct.productInfo(), quantity)
                            }
                        }
                    } else if (currentStatus == confirmOffline) {
                        val content = owner.chatMessageContent
                        val chatMessage = content?.chatMessage
                        val shopProduct = content?.shopProduct
                        if (chatMessage != null && shopProduct != null) {
                            owner.showQuantityDialog(chatMessage, shopProduct.productInfo(), quantity)
                        }
                    }
                    // STARTED leaves the saved keys in place, so the final result can still read
                    // the quantity.
                    if (currentStatus != PurchaseStatus.STARTED) {
                        val editor = preferences.edit()
                        editor.remove("com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID")
                        editor.remove("com.garnoro.close.SHOP_BUY_LAST_SHOP_PRODUCT_UUID")
                        editor.remove("com.garnoro.close.SHOP_BUY_LAST_QUANTITY")
                        editor.apply()
                    }
                }
            }
            // Show updates for the product dialog
            else -> {
                val show = value as Show?
                val dialogBinding = captured as ChatDialogBinding
                // A null show leaves both the stored color and the action bar unchanged.
                if (show != null) {
                    owner.showColor = show.color
                    (dialogBinding.shopProductAction as ShopProductActionBar).setShowBackgroundColor(show)
                }
            }
        }
    }
}
