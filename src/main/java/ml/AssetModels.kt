package ml

import com.facebook.appevents.ml.ModelManager

/** The Facebook SDK's model manager; [INSTANCE] is what the crash shield checks. */
object AssetModels {
    @JvmField val INSTANCE: Any = ModelManager
}
