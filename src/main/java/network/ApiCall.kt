package network

import retrofit2.Callback

/** A pending API call whose answer or failure goes to a Retrofit [Callback] (retrofit2.Call's enqueue). */
fun interface ApiCall<T> {
    fun enqueue(callback: Callback<T>)
}
