package nc

/** kotlin.jvm.functions.Function0 under its R8 name. */
typealias a_2 = Function0<Any?>
