package composable

/** A composable lambda as the decompiled code passes it: a function of the composer and change flags. */
interface ComposableLambda : Function2<Any?, Any?, Any?>
