package androidx.lifecycle

import app.chat2.LiveValue
import message.PurchaseResult
import status.PurchaseStatus

/**
 * An R8-merged lambda; [kind] names the call site. Without an argument it is the owner lambda of a
 * view-model lazy and hands back what its target (a producer) makes; with one (kind 11) it is a
 * shop purchase's success callback and posts SUCCESS to its target, the purchase result LiveData.
 */
class h_2 private constructor(val kind: Int, private val target: Any?) : () -> Any?, (Any?) -> Any? {
    constructor(kind: Int, producer: () -> Any?) : this(kind, producer as Any?)

    constructor(kind: Int, resultLiveData: LiveValue<PurchaseResult>) : this(kind, resultLiveData as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (target as () -> Any?)()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        (target as LiveValue<PurchaseResult>).j(PurchaseResult(PurchaseStatus.SUCCESS, null))
        return Unit
    }
}
