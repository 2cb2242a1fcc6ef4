package ch

/** okhttp3.Response under its R8 name. */
typealias F_2 = okhttp3.Response
