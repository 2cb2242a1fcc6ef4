package P

/** CameraX's ListFuture: [f] is the completer that gets the list's result (attached once). */
class j_2 {
    @JvmField var f: F1.h_2? = null
}
