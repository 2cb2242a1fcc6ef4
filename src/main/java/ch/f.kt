package ch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** okhttp3.Callback as R8 left it: g = onResponse, r = onFailure. */
interface f : Callback {
    fun g(call: Call, response: Response)

    fun r(call: Call, e: IOException)

    override fun onResponse(call: Call, response: Response) = g(call, response)

    override fun onFailure(call: Call, e: IOException) = r(call, e)
}
