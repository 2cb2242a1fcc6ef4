package ui

import java.text.NumberFormat
import java.util.Currency

/** Formats a price given in the currency's minor unit (cents), e.g. 750 EUR as €7.50. */
object PriceFormatter {
    fun format(amount: Int, currency: String?): String {
        val code = currency?.let { runCatching { Currency.getInstance(it) }.getOrNull() }
            ?: return NumberFormat.getNumberInstance().format(amount / 100.0)
        val format = NumberFormat.getCurrencyInstance().apply { this.currency = code }
        val digits = code.defaultFractionDigits.coerceAtLeast(0)
        return format.format(amount / Math.pow(10.0, digits.toDouble()))
    }
}
