/*
 * Routes a dialog button click to one of several actions, chosen by the integer kind, with target
 * carrying the object that action needs. Kind 0 starts an offline shop purchase through the
 * owner's view model and payment facade. Kinds 1, 2, 4, 7 and 8 launch view-model coroutines that
 * log out or remove a selfie or start number. The other kinds request a location permission, reset
 * filters, invoke a callback or act on their target directly. Nothing is kept between clicks: each
 * branch reads its state from target when the click arrives.
 */
package app.chat.binder

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import callback.PaymentErrorCallback
import app.login.DeviceAuthDialog
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder
import com.garnoro.close.ui.chat.ChatFragment
import filter.FilterState
import kotlinx.coroutines.launch
import message.ChatMessageContent
import message.PurchaseResult
import model.ProductInfo
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import request.OrderClearedCallback
import status.PurchaseStatus
import ui.Logger

/**
 * kind picks the branch in onClick, and target must have the runtime type that branch casts to, or
 * the cast throws ClassCastException; any kind outside 0–10 falls through to the ranking-filter
 * reset.
 */
class DialogClickListener(
    val kind: Int,
    val target: Any?,
) : DialogInterface.OnClickListener {

    constructor(
        owner: ShopProductMessageBinder,
        quantity: Int,
        shopProduct: ProductInfo,
    ) : this(0, owner)

    override fun onClick(dialog: DialogInterface, which: Int): Unit {
        when (kind) {
            // Buys the selected shop product offline: clears the open order first
            0 -> {
                val owner = target as ShopProductMessageBinder
                val viewModel = owner.viewModel
                // The selection is read when the button is clicked, so whatever is selected at
                // that moment is what gets bought.
                val messageContent = viewModel.selectedMessage.d() as ChatMessageContent?
                val shopProduct = messageContent?.shopProduct
                val chatMessage = messageContent?.chatMessage
                // If there is no selected message, or it lacks a product or a chat message, the
                // click does nothing.
                if (shopProduct != null && chatMessage != null) {
                    val buyProductUseCase = viewModel.buyProductUseCase
                    val resultLiveData = viewModel.resultLiveData
                    val productInfo = shopProduct.productInfo()
                    // The quantity comes from the view model's storage, keyed by the product.
                    val quantity = viewModel.quantityStorage.quantityFor(shopProduct.productInfo())
                    Logger.d("buyProductOffline shopProduct:$productInfo - quantity:$quantity")
                    // STARTED is posted before any network call, so observers of resultLiveData
                    // see the purchase begin while the open order is still being cleared.
                    resultLiveData.j(PurchaseResult(PurchaseStatus.STARTED, null))
                    val order = ShopProductForOrder(chatMessage.chatId, chatMessage.uuid, productInfo.uuid, quantity)
                    val onSuccess = androidx.lifecycle.h_2(11, resultLiveData)
                    val onError = PaymentErrorCallback(buyProductUseCase, resultLiveData, 0)
                    val paymentRepository = buyProductUseCase.paymentRepository
                    // The order and both outcome handlers travel inside this callback, and onError
                    // is also passed to clearOpenOrder on its own.
                    val callback = OrderClearedCallback(order, paymentRepository, onSuccess, onError, 1)
                    val chatId = order.chatId
                    Logger.d("clearOpenOrder - chatId:$chatId")
                    (paymentRepository.facade as PaymentApiFacade).clearOpenOrder(chatId, callback, onError)
                }
            }
            1 -> {
                val fragment = target as SelfieActionBottomSheetFragment
                // The fragment result with the selfie id is set before removal is launched, so the
                // parent receives it without waiting for removeSelfie to finish.
                val bundle = bundleOf("extra_selfie_id" to fragment.args.selfieId)
                fragment.parentFragmentManager.setFragmentResult("selfie_removed", bundle)
                val viewModel = fragment.viewModel
                val selfieId = fragment.args.selfieId
                // viewModelScope ties the coroutine to the view model, so it keeps running after
                // the dialog closes and is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.removeSelfie(selfieId) }
            }
            2 -> {
                val viewModel = (target as SettingsFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.logout() }
            }
            3 -> {
                // A null target makes the click a no-op, and whatever the callback returns is
                // discarded.
                val callback = target as (() -> Any?)?
                callback?.invoke()
            }
            4 -> {
                val viewModel = (target as SettingsEditProfileStartNumberFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.removeStartNumber() }
            }
            5 -> {
                (target as com.journeyapps.barcodescanner.h_2).a.finish()
            }
            6 -> {
                val authDialog = target as DeviceAuthDialog
                val view = authDialog.r(false)
                authDialog.l?.setContentView(view)
                val request = authDialog.A
                // The last step is skipped when A is null.
                if (request != null) {
                    authDialog.y(request)
                }
            }
            7 -> {
                val viewModel = (target as ProfileFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.logout() }
            }
            8 -> {
                val viewModel = (target as ProfileStartNumberBottomSheetFragment).sheetViewModel
                viewModel.viewModelScope.launch { viewModel.removeStartNumber() }
            }
            9 -> {
                val fragment = target as ChatFragment
                // The fragment's permission-result callback receives request code 3 for this
                // request.
                fragment.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 3)
            }
            10 -> {
                val fragment = target as EventFilterBottomSheetFragment
                // The adapter's list is emptied directly, and then a new default FilterState is
                // handed to filter.l.
                fragment.adapter.items.clear()
                fragment.viewModel.filter.l(FilterState())
            }
            else -> {
                (target as RankingFilterFragment).viewModel.resetFilters.l(Unit)
            }
        }
    }
}
