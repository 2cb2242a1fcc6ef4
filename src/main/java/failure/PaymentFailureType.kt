/*
 * The set of reasons a PaymentFailure can carry in its nullable type field.
 */
package failure

/** Why a payment failed. */
enum class PaymentFailureType {
    SESSION_CREATION_FAILED,
    SESSION_EXPIRED,
    SESSION_INVALID,
    CANCELLED,
    ERROR,
    PENDING,
    REFUSED,
    PAYMENT_OPTION_UNSUPPORTED,
    PAYMENT_METHOD_UNSUPPORTED,
}
