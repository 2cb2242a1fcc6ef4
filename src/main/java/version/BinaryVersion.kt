/*
 * Models a version as integers: the first three are major, minor and patch, and any further ones
 * are extra parts. isAtLeast compares only the first three, while equality and hashing also
 * include the extra parts.
 */
package version

abstract class BinaryVersion(vararg val numbers: Int) {

    /**
     * These are the parts after the third. The size check runs during construction, so more than
     * 1024 numbers throws IllegalArgumentException.
     */
    val extraNumbers = numbers.drop(3).also {
        require(numbers.size <= 1024) {
            "BinaryVersion with length more than 1024 are not supported. " +
                    "Provided length ${numbers.size}."
        }
    }

    // Using 'getOrElse' to gracefully handle lengths less than required version parts.
    protected val major: Int = numbers.getOrElse(0) { -1 }
    protected val minor: Int = numbers.getOrElse(1) { -1 }
    protected val patch: Int = numbers.getOrElse(2) { -1 }

    /**
     * Compares major, then minor, then patch, and decides at the first part that differs, so 1.4.0
     * against 1.3.9 returns true at minor. Missing parts are -1 and rank below any non-negative
     * request.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        return this.patch >= patch
    }

    /**
     * Both objects must have the same runtime class, so two different subclasses are never equal,
     * even with equal numbers.
     */
    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != javaClass) return false
        other as BinaryVersion
        return (major == other.major &&
                minor == other.minor &&
                patch == other.patch &&
                extraNumbers == other.extraNumbers)
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        // Parts are shown up to the first one coded as -1
        return numbers.takeWhile { it != -1 }.let { versionNumbers ->
            if (versionNumbers.isEmpty()) {
                "unknown"
            } else {
                // For example, numbers 1, 9, 0 give "1.9.0", while a leading -1 leaves nothing and
                // gives "unknown".
                versionNumbers.joinToString(".")
            }
        }
    }

}
