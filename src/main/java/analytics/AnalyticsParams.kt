/*
 * Builds analytics parameter sets for shows, chats, messages and products on an a_2 object,
 * passing each value with a camelCase key and a snake_case key. createMessageParams adds show,
 * chat and message fields in that order. createProductParams and AnalyticsTracker extend its
 * result. Dates are always rendered in the show's time zone, using copies of the formatters kept
 * in UserAnalytics.
 */
package analytics

import android.text.format.DateUtils
import com.google.android.gms.measurement.internal.a_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import jb.Chat
import jb.ChatMessage
import jb.ProductInfo
import jb.Show

object AnalyticsParams {
    @JvmField
    val numbers = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)

    @JvmStatic
    fun createMessageParams(show: Show, chat: Chat, message: ChatMessage) = a_2(9).apply {
        addShowParams(this, show)
        addChatParams(this, chat)
        x("type", "message_type", message.type.toString())
        x("origin", "message_origin", message.origin.toString())
        // The message date is formatted in the show's zone, not the device's, so it lines up with
        // the show date fields.
        addDateParams(this, "message", message.date, show.timeZone)
        val now = Date().time
        // Integer division truncates to whole seconds: a message sent 90,500 ms ago gives 90, and
        // a message dated in the future gives a negative count.
        w((now - message.date.time) / DateUtils.SECOND_IN_MILLIS, "secondsElapsed", "seconds_elapsed")
    }

    @JvmStatic
    fun createProductParams(show: Show, chat: Chat, message: ChatMessage, product: ProductInfo) =
        createMessageParams(show, chat, message).apply {
            // Each product field is added only when it is non-null, so missing data leaves its
            // keys out.
            product.name?.let { x("product", "product_name", it) }
            product.currency?.let { x("currency", "product_currency", it) }
            product.price?.let { t(it, "price", "product_price") }
        }

    @JvmStatic
    fun addQuantity(params: a_2, quantity: Int, product: ProductInfo) {
        params.t(quantity, "quantity", "product_quantity")
        // With quantity 3 and price 250 the total is 750; a null price skips the total and records
        // only the quantity.
        val totalPrice = product.price?.let { quantity * it }
        if (totalPrice != null) params.t(totalPrice, "totalPrice", "total_price")
    }

    @JvmStatic
    fun addDateParams(params: a_2, name: String, date: Date, timeZone: TimeZone) {
        // Cloning leaves the shared UserAnalytics formatters unchanged when the zone is set below.
        val dateFormat = UserAnalytics.dateFormat.clone() as SimpleDateFormat
        dateFormat.timeZone = timeZone
        val dateString = dateFormat.format(date)
        params.x(name + "Date", "${name}_date", dateString)
        val timeFormat = UserAnalytics.timeFormat.clone() as SimpleDateFormat
        timeFormat.timeZone = timeZone
        val timeString = timeFormat.format(date)
        params.x(name + "Time", "${name}_time", timeString)
        val timeZoneId = timeZone.id
        params.x(name + "TimeZone", "${name}_time_zone", timeZoneId)
        // The timestamp is epoch milliseconds, so it does not depend on the zone; with name "show"
        // the keys are showDate, showTime, showTimeZone and showTimestamp.
        params.w(date.time, name + "Timestamp", "${name}_timestamp")
    }

    @JvmStatic
    fun addChatParams(params: a_2, chat: Chat) {
        params.t(chat.members.size, "group", "chat_group_size")
    }

    @JvmStatic
    fun addShowParams(params: a_2, show: Show) {
        params.x("show", "show_name", show.name)
        params.x("venue", "venue_name", show.venueName)
        addDateParams(params, "show", show.date, show.timeZone)
    }
}
