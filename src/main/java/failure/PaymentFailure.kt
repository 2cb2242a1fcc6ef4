package failure

/** A failed payment: its type and the message the payment service gave. */
class PaymentFailure(val type: PaymentFailureType?, val message: String? = null)
