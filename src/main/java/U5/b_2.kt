package U5

import okhttp3.Call
import okhttp3.EventListener

/** An R8-merged lambda; kind 24 is OkHttp's EventListener.asFactory(): every call gets [listener]. */
class b_2(@JvmField val kind: Int, @JvmField val listener: EventListener) : EventListener.Factory {
    override fun create(call: Call): EventListener = listener
}
