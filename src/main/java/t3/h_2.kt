package t3

import android.content.Context
import coil.request.ImageRequest
import coil.transition.Transition

/** Coil's ImageRequest.Builder under its R8 name: [c] is the data, [g] the transition; [a] builds the request. */
class h_2(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var g: Transition.Factory? = null

    fun a(): ImageRequest = ImageRequest.Builder(context).data(c).apply { g?.let { transitionFactory(it) } }.build()
}
