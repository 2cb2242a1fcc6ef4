package reflection

/** The one shared entry made for [declaration]. */
class CachedEntry(val declaration: Declaration)
