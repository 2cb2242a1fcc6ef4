/*
 * Forwards to AnalyticsParams, so callers can write params.addShowParams(show) as an extension
 * call instead of a static call.
 */
package analytics

import com.google.android.gms.measurement.internal.a_2
import jb.Chat
import jb.ChatMessage
import jb.ProductInfo
import jb.Show

fun a_2.addShowParams(show: Show) = AnalyticsParams.addShowParams(this, show)

fun a_2.addChatParams(chat: Chat) = AnalyticsParams.addChatParams(this, chat)

/**
 * Builds the parameters of a shop product event from the show, chat, message and product.
 */
fun buildShopProductParams(show: Show, chat: Chat, message: ChatMessage, product: ProductInfo) =
    AnalyticsParams.createProductParams(show, chat, message, product)

fun addQuantityParams(params: a_2, quantity: Int, product: ProductInfo) = AnalyticsParams.addQuantity(params, quantity, product)
