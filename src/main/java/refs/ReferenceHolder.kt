package refs

/** Holds two references until they are cleared. */
class ReferenceHolder(@JvmField var first: Any?, @JvmField var second: Any?)
