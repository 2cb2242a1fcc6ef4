// Stand-in for the Close chat SDK's chat ViewModel (the SDK is not served): the chat's show, the user's survey answers and shop purchases.
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import app.chat2.LiveValue
import com.garnoro.close.payment.BuyProductUseCase
import com.google.android.gms.internal.measurement.ProductQuantityStorage
import content.ChatMessageContent
import entity.Answer
import failure.PaymentFailure
import failure.PaymentFailureType
import jb.SurveyQuestion
import message.PurchaseResult
import model.ProductInfo
import model.Show
import status.PurchaseStatus

class ChatViewModel : ViewModel() {
    val show = MutableLiveData<Show?>()
    /** The option picked in a survey, not yet submitted. */
    val selectedSurveyOption = MutableLiveData<SurveyQuestion?>()
    /** The submitted survey answers, in the order they were given. */
    val surveyAnswers = MutableLiveData<List<Answer>>(emptyList())
    /** The message of the purchase under way. */
    val selectedMessage = V_2<ChatMessageContent?>()
    val quantityStorage = ProductQuantityStorage()
    val buyProductUseCase = BuyProductUseCase()
    val resultLiveData = LiveValue<PurchaseResult>()
    val shopState: LiveData<PurchaseResult> get() = resultLiveData

    fun selectSurveyOption(option: SurveyQuestion) {
        selectedSurveyOption.value = option
    }

    fun submitSurvey(option: SurveyQuestion) {
        surveyAnswers.value = surveyAnswers.value.orEmpty() + Answer(option.id, option.text)
        selectedSurveyOption.value = null
    }

    /** Keeps [text] as the answer to [question], in place of an earlier one. */
    fun setSurveyText(question: SurveyQuestion, text: String) {
        surveyAnswers.value = surveyAnswers.value.orEmpty().filter { it.questionId != question.id } + Answer(question.id, text)
    }

    /** A survey the chat shows again for answering. */
    val recoveredSurvey = MutableLiveData<survey.SurveyFull?>()

    fun recoverSurvey(survey: survey.SurveyFull) {
        recoveredSurvey.value = survey
    }

    /** Starts buying [quantity] of [productInfo]; no payment method is served here, so the purchase ends unpaid. */
    fun buyProduct(content: ChatMessageContent, productInfo: ProductInfo, quantity: Int) {
        selectedMessage.value = content
        resultLiveData.j(PurchaseResult(PurchaseStatus.STARTED, null))
        resultLiveData.j(PurchaseResult(PurchaseStatus.FAILURE, PaymentFailure(PaymentFailureType.PAYMENT_METHOD_UNSUPPORTED)))
    }
}
