package callback

import app.chat2.LiveValue
import com.garnoro.close.payment.BuyProductUseCase
import failure.PaymentFailure
import failure.PaymentFailureType
import message.PurchaseResult
import status.PurchaseStatus
import ui.Logger

/** Kind 0: a failed step of an offline shop order ends the purchase as failed. */
class PaymentErrorCallback(
    val buyProductUseCase: BuyProductUseCase,
    val resultLiveData: LiveValue<PurchaseResult>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Logger.d("buyProductOffline failure:$error")
        resultLiveData.j(PurchaseResult(PurchaseStatus.FAILURE, PaymentFailure(PaymentFailureType.ERROR, error?.toString())))
        return Unit
    }
}
