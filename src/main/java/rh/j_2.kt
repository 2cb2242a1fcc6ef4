package rh

/** BufferedSource under its R8 name. */
typealias j_2 = okio.BufferedSource
