package indicator

/** A page indicator's animation controller; indicator() ends the running animation and marks it idle. */
class IndicatorController {
    @JvmField var idle = false

    fun indicator() {
        idle = true
    }
}
