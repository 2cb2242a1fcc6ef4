package wi

/** retrofit2.Retrofit under its R8 name. */
typealias M_2 = retrofit2.Retrofit
