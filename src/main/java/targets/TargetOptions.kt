package targets

import androidx.camera.core.internal.TargetConfig

/** CameraX's target-class and target-name config options. */
object TargetOptions {
    @JvmField
    val TARGET_CLASS = TargetConfig.OPTION_TARGET_CLASS

    @JvmField
    val TARGET_NAME = TargetConfig.OPTION_TARGET_NAME
}
