package com.google.common.collect

/** ImmutableList.asImmutableList: the first [length] elements of [elements] as a list. */
object G_2 {
    @JvmStatic
    fun w(length: Int, elements: Array<Any?>): w0_2 = ImmutableList.copyOf(elements.copyOf(length))
}
