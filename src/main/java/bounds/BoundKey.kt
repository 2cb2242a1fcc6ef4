package bounds

/** The key an erased upper bound is cached under: the type parameter, whether the use is raw, and the type attributes. */
data class BoundKey(val typeParameter: Any, val isRaw: Boolean, val typeAttributes: Any?)
