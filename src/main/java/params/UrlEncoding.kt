package params

import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter

/** URL component coding of parameter names and values. */
object UrlEncoding {
    @JvmStatic
    fun encodeComponent(s: String, spaceToPlus: Boolean): String = s.encodeURLParameter(spaceToPlus)

    /**
     * [defaults] marks the arguments left at their defaults: 1 start, 2 end, 4 plus-as-space, 8
     * charset. A defaulted start or end is the whole string; '+' decodes to a space only when
     * bit 4 is clear.
     */
    @JvmStatic
    fun decodeComponent(s: String, start: Int, end: Int, defaults: Int): String = s.decodeURLQueryComponent(
        start = if (defaults and 1 != 0) 0 else start,
        end = if (defaults and 2 != 0) s.length else end,
        plusIsSpace = defaults and 4 == 0,
    )
}
