package barchart

import W9.h_2
import Y9.w_2

class ValueFormatter(private val mode: Int) : w_2 {
    override fun a(context: h_2, value: Double): String =
        when (mode) {
            // toInt truncates. Example: 42.7 prints "42 km/h", and in other modes 7.0 prints "07".
            0 -> "${value.toInt()} km/h"
            else -> String.format("%02d", value.toInt())
        }
}
