/*
 * Binds chat messages that carry a shop product and reports quantity changes to analytics. bind
 * fills the title and body from the message or product, builds a quantity spinner from the
 * product's minimum to maximum, and prices the quantity held in productQuantityStorage. It also
 * wires the buy handlers and registers both the action bar and the binder with that storage. The
 * binder keeps a single shop-state observer for itself and one show observer per view. bind stores
 * the content that onProductValueChanged reads, so value changes are tracked only after a bind,
 * and always against the most recently bound message.
 */
package app.chat.binder

import android.app.AlertDialog
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import chatui.fromHtmlTrimmed
import chatui.loadChatMessageAvatar
import com.google.android.gms.internal.measurement.ProductQuantityStorage
import com.garnoro.close.R
import content.ChatMessageContent
import databinding.ChatDialogBinding
import databinding.ShopProductBinding
import analytics.addQuantityParams
import analytics.buildShopProductParams
import event.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import model.ChatMessage
import model.ProductInfo
import product.ShopProductClickListener
import purchase.BuyClickHandler
import quantity.ProductQuantitySelectionListener
import text.hasContent
import app.chat2.ChatTracker
import ui.PriceFormatter
import viewmodel.ChatEventListener
import viewmodel.ChatViewModel
import visibility.hide
import visibility.setTextOrHide
import visibility.show

class ShopProductMessageBinder(
    val viewModel: ChatViewModel,
    val context: FragmentActivity,
    val productQuantityStorage: ProductQuantityStorage,
    val lifecycleOwner: LifecycleHost,
    val chatTracker: ChatTracker
) : MessageBinder, ChatEventListener {

    /**
     * Set on every bind; onProductValueChanged does nothing while it is still null.
     */
    var chatMessageContent: ChatMessageContent? = null
    var priceText = ""
    var showColor: Int? = null
    /**
     * The binder's single shop-state observer, replaced on each bind whose content has a product.
     */
    private var shopStateObserver: ShopStatusObserver? = null
    private val showObservers = WeakHashMap<View, ShopStatusObserver>()

    override fun onProductValueChanged(productInfo: ProductInfo, quantity: Int) {
        val messageContent = chatMessageContent ?: return
        val message = messageContent.message
        val state = chatTracker.stateHolder.current()
        val show = state.show
        val chat = state.chat
        val analytics = chatTracker.analytics
        // Only tracked once the show and the chat are known
        if (analytics != null && show != null && chat != null) {
            // Params start from the show, chat, message and product, and the quantity fields are
            // added before the event is tracked.
            val params = buildShopProductParams(show, chat, message, productInfo)
            addQuantityParams(params, quantity, productInfo)
            analytics.track(AnalyticsEvent.SHOP_PRODUCT_VALUE_CHANGE, params)
        }
    }

    fun showQuantityDialog(
        chatProduct: ChatMessage,
        productInfo: ProductInfo,
        quantity: Int
    ) {
        // The name falls back from title to description, then to the none string.
        val name = if (hasContent(productInfo.title)) productInfo.title
        else if (hasContent(productInfo.description)) productInfo.description
        else context.getString(R.string.none)

        val quantityText = "$quantity x $name"

        val currencyFormat = productInfo.currency
        // A positive price is multiplied by the quantity, so price 250 with quantity 3 formats
        // 750; a null or non-positive price formats 0 instead.
        val total = productInfo.price
            ?.takeIf { it > 0 }
            ?.let { PriceFormatter.format(it * quantity, currencyFormat) }
            ?: PriceFormatter.format(0, currencyFormat)

        val dialog = AlertDialog.Builder(context)
        dialog.setTitle(context.getString(R.string.product_dialog_title))
        // The resource receives the quantity text, priceText and total in that order.
        dialog.setMessage(
            context.getString(
                R.string.product_dialog_message,
                quantityText,
                priceText,
                total
            )
        )

        dialog.setPositiveButton(
            context.getString(R.string.product_dialog_btn_positive),
            DialogClickListener(this@ShopProductMessageBinder, quantity, productInfo)
        )

        // The negative button's listener gets the message, product and quantity; the positive one
        // gets only the quantity and product.
        dialog.setNegativeButton(
            context.getString(R.string.product_dialog_btn_negative),
            ShopBuyClickListener(
                this@ShopProductMessageBinder,
                chatProduct,
                productInfo,
                quantity
            )
        )

        dialog.create().show()
    }

    override fun bind(view: View, chatMessageContent: ChatMessageContent) {
        this.chatMessageContent = chatMessageContent
        val message = chatMessageContent.message
        view.loadChatMessageAvatar(message)

        val binding = ChatDialogBinding.bind(view)
        // The title comes from the product alone, so content without a product passes null.
        binding.title.setTextOrHide(
            chatMessageContent.product
                ?.productInfo()
                ?.title
        )

        val text = message.text
        // Message text with content wins; otherwise the product description plus a trailing
        // newline is used, or null when there is neither.
        binding.body.setTextOrHide(
            if (text != null && hasContent(text)) text.fromHtmlTrimmed()
            else chatMessageContent.product?.productInfo()?.description?.plus("\n")
        )

        binding.surveyAction.hide()
        binding.webPageAction.hide()

        val productChat = chatMessageContent.product
        if (productChat != null) {
            val shopProductActionBar = binding.shopProductAction
            shopProductActionBar.show()
            shopProductActionBar.visibility = View.VISIBLE

            shopProductActionBar.setOnBuyClickListener(BuyClickHandler(3, this))

            val productInfo = productChat.productInfo()
            val productBinding = ShopProductBinding.bind(shopProductActionBar)

            val quantityView = productBinding.quantityView
            val quantities = quantityView.quantities
            // Cleared because the list belongs to the view, which may be reused for another
            // message.
            quantities.clear()

            val minimumQuantity = productInfo.minQuantity
            val maximumQuantity = productInfo.maxQuantity

            // The range is inclusive, so min 1 and max 5 give 1 through 5; if min exceeds max the
            // list stays empty and no selection is made.
            for (i in minimumQuantity..maximumQuantity) {
                quantities.add(i)
            }

            // Largest quantity is listed first
            quantities.reverse()
            val adapter = ArrayAdapter(quantityView.context, R.layout.layout_quantity_item, quantities)
            val spinner = quantityView.binding.spinner
            spinner.adapter = adapter
            if (quantities.isNotEmpty()) {
                // After the reverse, a list of 5, 4, 3, 2, 1 with default 2 selects index 3.
                spinner.setSelection(quantities.indexOf(productInfo.defaultQuantity))
            }

            // A mutable holder, starting empty, that is shared with the selection listener below.
            val selectedQuantity = Ref.ObjectRef<Int>()

            spinner.onItemSelectedListener =
                ProductQuantitySelectionListener(
                    selectedQuantity,
                    quantityView,
                    productQuantityStorage,
                    productInfo
                )

            // The price reflects the quantity stored for this product, not the spinner default:
            // price 400 with stored quantity 2 formats 800, and a null or non-positive price sets
            // the text to null.
            val quantity = productQuantityStorage.quantityOf(productInfo)

            productBinding.price.text = productInfo.price
                ?.takeIf { it > 0 }
                ?.let { PriceFormatter.format(it * quantity, productInfo.currency) }

            val buttonTitle = productInfo.buttonTitle
            val buyButton = productBinding.buyButton
            // A null or blank product title falls back to the default button string.
            buyButton.text =
                if (buttonTitle.isNullOrBlank()) shopProductActionBar.resources.getString(R.string.product_btn_title)
                else buttonTitle

            // Held weakly, so the storage's listener list does not keep the action bar alive.
            productQuantityStorage.listeners.add(WeakReference(shopProductActionBar))

            buyButton.setOnClickListener(
                ShopProductClickListener(
                    shopProductActionBar,
                    productInfo,
                    productQuantityStorage,
                    1
                )
            )
            // Detaching the previous observer first leaves at most one shop-state observer from
            // this binder on the LiveData.
            shopStateObserver?.let { viewModel.shopState.removeObserver(it) }
            val stateObserver = ShopStatusObserver(this, chatMessageContent, 0)
            shopStateObserver = stateObserver
            viewModel.shopState.observe(lifecycleOwner, stateObserver)
        }
        // Registered on every bind, whether or not the content has a product.
        productQuantityStorage.listeners.add(WeakReference(this))
        // Uses the same per-view replacement as the chat binder, so a reused view swaps its
        // earlier show observer.
        viewModel.show.observeFor(view, lifecycleOwner, showObservers, ShopStatusObserver(this, binding, 1))
    }
}
