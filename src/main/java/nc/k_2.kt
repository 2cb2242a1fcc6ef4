package nc

/** kotlin.jvm.functions.Function1 under its R8 name. */
typealias k_2 = Function1<Any?, Any?>
