package androidx.fragment.app

import android.os.Bundle

/** FragmentResultListener as R8 left it: a(result, requestKey). */
interface q0_2 : FragmentResultListener {
    fun a(bundle: Bundle?, result: String?)

    override fun onFragmentResult(requestKey: String, result: Bundle) = a(result, requestKey)
}
