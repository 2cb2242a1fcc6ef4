package gh

/** okhttp3's call (RealCall) under its R8 name. */
typealias h_2 = okhttp3.Call
