package sdk

/** Which platform value a library-version component reports ([kind]: 22 target SDK, 23 min SDK, 24 device type, other: installer). */
class VersionExtractor(@JvmField val kind: Int) {
    companion object {
        /** The value with spaces and slashes made underscores, as user-agent values need. */
        @JvmStatic
        fun safeValue(value: String): String = value.replace(' ', '_').replace('/', '_')
    }
}
