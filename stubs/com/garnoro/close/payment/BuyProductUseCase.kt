// Stand-in for the Close chat SDK's shop purchase use case and payment repository (the SDK is not served).
package com.garnoro.close.payment

import com.garnoro.close.api.facade.PaymentApiFacade

class PaymentRepository(val facade: Any)

class BuyProductUseCase(val paymentRepository: PaymentRepository = PaymentRepository(PaymentApiFacade()))
