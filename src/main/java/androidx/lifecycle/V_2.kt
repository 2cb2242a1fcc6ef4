/*
 * Adds no members to U_2; both constructors only forward, with or without a starting value.
 */
package androidx.lifecycle

/** MutableLiveData. */
open class V_2<T> : U_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
