package com.google.common.reflect

/** Collection helpers. */
object e_2 {
    /** An immutable list holding only [element]. */
    @JvmStatic
    fun <T> u(element: T): List<T> = listOf(element)
}
