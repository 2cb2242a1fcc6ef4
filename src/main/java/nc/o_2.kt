package nc

/** kotlin.jvm.functions.Function3 under its R8 name. */
typealias o_2 = Function3<Any?, Any?, Any?, Any?>
