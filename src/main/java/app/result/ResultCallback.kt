package app.result

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback taking the result of any contract. */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onResult(r: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}
