/*
 * Holds the subscribe screen's state as a StateFlow fed from a SubscriptionManager. bind attaches
 * the manager once, keeps isPlus and the purchase options in step with its flows, and asks it to
 * refresh. subscribe depends on products having arrived: it looks the chosen option up among the
 * cached ProductDetails and puts a BillingFlowRequest in the state for the screen to launch.
 */
package subscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui5.TracxPlusPurchaseOption
import billing.BillingFlowRequest
import billing.BillingProduct
import billing.SubscriptionManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import purchases.PurchaseType

/** The subscribe screen: whether Plus is bought, what can be bought, and a purchase waiting to be launched. */
data class TracxPlusSubscribeUiState(
    val isPlus: Boolean = false,
    val options: List<TracxPlusPurchaseOption> = emptyList(),
    val billingFlowParams: BillingFlowRequest? = null,
    val selectedOption: TracxPlusPurchaseOption? = null,
)

class TracxPlusSubscribeViewModel : ViewModel() {
    val mutableUiState = MutableStateFlow(TracxPlusSubscribeUiState())
    val uiState: StateFlow<TracxPlusSubscribeUiState> = mutableUiState.asStateFlow()

    private var products: List<ProductDetails> = emptyList()
    private var manager: SubscriptionManager? = null

    fun bind(subscriptionManager: SubscriptionManager) {
        // Later binds are ignored, so reusing this ViewModel never starts a second collector.
        if (manager != null) return
        manager = subscriptionManager
        viewModelScope.launch {
            // combine first emits once both flows have a value, then again on any change; products
            // is cached here for subscribe.
            combine(subscriptionManager.isPlus, subscriptionManager.products, ::Pair).collect { (isPlus, details) ->
                products = details
                mutableUiState.update { state -> state.copy(isPlus = isPlus, options = details.map { it.toOption() }) }
            }
        }
        viewModelScope.launch { subscriptionManager.refresh() }
    }

    /** Readies the purchase of [option]; the screen launches it. */
    fun subscribe(option: TracxPlusPurchaseOption) {
        // An unknown or not-yet-loaded product makes this a no-op, and billingFlowParams stays
        // unchanged.
        val details = products.firstOrNull { it.productId == option.productId } ?: return
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only the first offer is used; one-time products have no subscription offers, so no offer
        // token is set for them.
        details.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val request = BillingFlowRequest(params, listOf(O3.b_2(BillingProduct.of(details), details.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty())))
        mutableUiState.update { it.copy(billingFlowParams = request) }
    }

    /**
     * The price comes from the first pricing phase of the first subscription offer, else the
     * one-time price, else empty text.
     */
    private fun ProductDetails.toOption() = TracxPlusPurchaseOption(
        productId = productId,
        type = if (productType == PurchaseType.SUBSCRIPTION.productType) PurchaseType.SUBSCRIPTION else PurchaseType.ONE_TIME,
        name = name,
        description = description,
        price = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            ?: oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
    )
}
