package androidx.lifecycle

/** LiveData under its R8 name. */
typealias P_2 = LiveData<Any?>
