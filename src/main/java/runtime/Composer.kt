package runtime

/** The Compose runtime's Composer under the name the decompiled code imports. */
typealias Composer = androidx.compose.runtime.Composer
