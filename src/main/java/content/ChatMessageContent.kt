package content

import jb.SurveyQuestion
import model.ChatMessage
import model.ProductInfo
import model.SurveyFull
import survey.DetailViewType

/** A chat message with what it carries: a survey or a shop product. */
class ChatMessageContent(
    val message: ChatMessage,
    val survey: SurveyFull? = null,
    val product: ShopProductContent? = null,
) {
    val chatMessage: ChatMessage get() = message
    val shopProduct: ShopProductContent? get() = product
    val messageId: String get() = message.uuid
}

/** A detail of a survey: a header and the questions under it. */
class SurveyDetail(private val header: SurveyDetailHeader, val questions: List<SurveyQuestion>) {
    fun header() = header
}

class SurveyDetailHeader(private val viewType: DetailViewType, val title: String? = null) {
    fun viewType() = viewType
}

/** A message's shop product. */
class ShopProductContent(private val productInfo: ProductInfo) {
    fun productInfo() = productInfo
}
