/*
 * Static pass-throughs to ExoPlayer's Util that add no logic of their own.
 */
package playerutil

import com.google.android.exoplayer2.util.Util

/** ExoPlayer's Util functions under the names the merged code calls. */
object PlayerUtil {
    @JvmField
    val SDK_INT = Util.SDK_INT

    /**
     * Rounds the quotient up, so 7 over 2 gives 4.
     */
    @JvmStatic
    fun ceilDivide(numerator: Int, denominator: Int): Int = Util.ceilDivide(numerator, denominator)

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = Util.areEqual(a, b)

    @JvmStatic
    fun getErrorCodeFromDiagnosticsInfo(diagnosticsInfo: String?): Int = Util.getErrorCodeFromPlatformDiagnosticsInfo(diagnosticsInfo)

    @JvmStatic
    fun getErrorCodeForDrmErrorCode(mediaDrmErrorCode: Int): Int = Util.getErrorCodeForMediaDrmErrorCode(mediaDrmErrorCode)

    /**
     * Clamps value into the range min to max, so 15 with 0 and 10 gives 10.
     */
    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)
}
