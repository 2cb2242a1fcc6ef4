package provider

import androidx.camera.core.q_2

/** The process's camera provider and the CameraX instance it was set up with. */
class CameraProviderHolder {
    @JvmField var cameraX: q_2? = null

    companion object {
        @JvmField val instance = CameraProviderHolder()
    }
}
