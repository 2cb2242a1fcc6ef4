package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The app's activity-result contracts under one class, picked by [index]: 1 opens a document (input:
 * its MIME types), 3 gets content (input: a MIME type), 4 starts an activity for its result (input:
 * the intent), 6 takes a picture (input: the file's Uri).
 */
class IndexedResultContract(val index: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract: ActivityResultContract<Any?, Any?> = when (index) {
        1 -> ActivityResultContracts.OpenDocument()
        3 -> ActivityResultContracts.GetContent()
        4 -> ActivityResultContracts.StartActivityForResult()
        6 -> ActivityResultContracts.TakePicture()
        else -> throw IllegalArgumentException("index $index")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
