package n0

/** The scope of a running scroll: [a] the logic it scrolls with. */
class v0_2(@JvmField val a: Logic) {

    /** Scrolling logic: [h] its scope, [scrollBy] consumes what it can of a delta. */
    class Logic(@JvmField val h: Any?, val scrollBy: (Float) -> Float)
}
