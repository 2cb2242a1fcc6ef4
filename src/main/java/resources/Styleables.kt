package resources

import nu.veldezo.event_core.R

/** The attribute arrays the app's custom views read their XML attributes with. */
object Styleables {
    val VeldezoInput: IntArray get() = R.styleable.VeldezoInput
}
