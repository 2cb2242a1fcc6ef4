package com.garnoro.close.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** Hands a Close API answer's body to [onSuccess], or its failure (an HTTP error or the exception) to [onError]. */
class CloserApiCallback<T>(private val onSuccess: (Any?) -> Any?, private val onError: (Any?) -> Any?) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) onSuccess(response.body()) else onError(HttpException(response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(t)
    }
}
