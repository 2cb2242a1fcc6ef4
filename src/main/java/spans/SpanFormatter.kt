package spans

import android.text.SpannableStringBuilder

/** String.format for styled text: each %n$s of [format] is replaced by the n-th argument, spans kept. */
object SpanFormatter {
    fun format(format: CharSequence, vararg args: CharSequence): CharSequence {
        val out = SpannableStringBuilder(format)
        args.forEachIndexed { index, arg ->
            val token = "%${index + 1}\$s"
            var at = out.indexOf(token)
            while (at >= 0) {
                out.replace(at, at + token.length, arg)
                at = out.indexOf(token, at + arg.length)
            }
        }
        return out
    }
}
