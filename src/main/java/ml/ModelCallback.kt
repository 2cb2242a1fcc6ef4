package ml

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import java.io.File

/**
 * Hands a model file, once it is on disk, to every task in [tasks]: each gets the model built from
 * it (nothing when the file doesn't hold one).
 */
class ModelCallback(private val tasks: List<*>?) : FileDownloadTask.Callback {
    fun onFileReady(file: File) {
        val model = Model.build(file) ?: return
        tasks?.forEach { (it as ModelAsset).model = model }
    }

    override fun onComplete(file: File) = onFileReady(file)
}
