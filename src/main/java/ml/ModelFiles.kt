package ml

import com.facebook.appevents.ml.Utils
import java.io.File

object ModelFiles {
    /** The directory the SDK keeps its model files in, null when it can't be made. */
    @JvmStatic
    fun directory(): File? = Utils.getMlDir()
}
