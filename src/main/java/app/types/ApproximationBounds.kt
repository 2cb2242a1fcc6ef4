/*
 * Holds a lower and an upper value of one type.
 */
package app.types

data class ApproximationBounds<T>(
    val lower: T,
    val upper: T,
)
