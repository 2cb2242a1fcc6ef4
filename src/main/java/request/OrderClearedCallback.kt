package request

import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder
import com.garnoro.close.payment.PaymentRepository

/** Kind 1: once the chat's open order is cleared, [order] is placed as an offline order. */
class OrderClearedCallback(
    val order: ShopProductForOrder,
    val paymentRepository: PaymentRepository,
    val onSuccess: (Any?) -> Any?,
    val onError: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        (paymentRepository.facade as PaymentApiFacade).payOrderOffline(order, onSuccess, onError)
        return Unit
    }
}
