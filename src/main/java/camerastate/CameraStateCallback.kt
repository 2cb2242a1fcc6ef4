package camerastate

import androidx.camera.core.impl.D_2

/** A callback on the camera's state. */
interface CameraStateCallback : D_2
