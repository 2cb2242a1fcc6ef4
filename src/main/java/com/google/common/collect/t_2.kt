/*
 * Checks that a count is non-negative and returns it unchanged, for inline use.
 */
package com.google.common.collect

/** CollectPreconditions. */
object t_2 {
    @JvmStatic
    fun b(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
