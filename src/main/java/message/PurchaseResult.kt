package message

import failure.PaymentFailure
import status.PurchaseStatus

/** Where a shop purchase stands, with the failure when it failed. */
class PurchaseResult(val status: PurchaseStatus, val failure: PaymentFailure?)
