package definitions

import key.CacheKey

/** A definition looked up by its [id]; the API 28+ form. */
open class Definition(@JvmField val id: Int) : CacheKey
