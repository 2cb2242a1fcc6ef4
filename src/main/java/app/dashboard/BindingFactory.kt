package app.dashboard

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Small lambdas the screens share, picked by [kind]: 3 is the no-op run on a view binding when its
 * view goes, 5 turns a date of birth into the text shown for it.
 */
class BindingFactory(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> (p1 as LocalDate?)?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        else -> Unit
    }
}
