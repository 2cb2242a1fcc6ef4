package androidx.camera.core.impl

/** A camera callback handed to a [C_2]. */
interface D_2
