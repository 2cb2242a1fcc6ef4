package wrappers

/** The platform's spline-based fling decay for a density. */
typealias ValueAdapter = androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
