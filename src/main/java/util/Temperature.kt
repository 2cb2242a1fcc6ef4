package util

/** Fahrenheit to Celsius: 212 gives 100. */
fun Double.fToC(): Double = (this - 32) * 5 / 9

/** Celsius to Fahrenheit: 100 gives 212. */
fun Double.celsiusToFahrenheit(): Double = this * 9 / 5 + 32
