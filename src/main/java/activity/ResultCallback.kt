package activity

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback told the (non-null) result, e.g. whether a permission was granted. */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onResult(result: Any)

    override fun onActivityResult(result: Any?) = onResult(result!!)
}
