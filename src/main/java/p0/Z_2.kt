package p0

/** OffsetPxNode: [n] the packed IntOffset for a density, [o] whether x follows the layout direction. */
class Z_2(@JvmField val n: (Any?) -> Any?, @JvmField val o: Boolean)
