package legacy

/** The pre-API 28 form of a definition with the same [id]. */
class LegacyDefinition(@JvmField val id: Int)
