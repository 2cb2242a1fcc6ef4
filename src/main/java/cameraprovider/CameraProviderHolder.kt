package cameraprovider

/** ProcessCameraProvider's state: the lock its CameraX initialization runs under. */
class CameraProviderHolder {
    @JvmField
    val lock = Any()
}
