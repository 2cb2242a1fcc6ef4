package androidx.camera.core

/** The Koin container. */
typealias O_2 = org.koin.core.Koin
