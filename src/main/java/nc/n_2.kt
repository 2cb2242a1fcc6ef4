package nc

/** kotlin.jvm.functions.Function2 under its R8 name (composable content: composer, change flags). */
typealias n_2 = Function2<Any?, Any?, Any?>
