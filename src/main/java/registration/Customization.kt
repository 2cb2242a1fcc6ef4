package registration

import android.os.Bundle
import java.io.Serializable

/** The host app's look for the sign-in screens: a theme colour and the enter/exit animations. */
class Customization(val color: Int?, val animations: IntArray?) : Serializable

/** Host-app replacements for the default terms-of-use and privacy links. */
class UrlOverrides(val termsUrl: String?, val privacyUrl: String?) : Serializable

/** The [Customization] that came with a screen's extras or arguments. */
class RegisterStyle(extras: Bundle?) {
    private val customization = extras?.getSerializable(EXTRA_CUSTOMIZATION) as? Customization
    val color: Int? get() = customization?.color
    val animations: IntArray? get() = customization?.animations

    companion object {
        const val EXTRA_CUSTOMIZATION = "extra_customization"
        fun fromBundle(extras: Bundle?) = RegisterStyle(extras)
    }
}

/** The [UrlOverrides] that came with a screen's extras or arguments. */
class LegalLinks(extras: Bundle?) {
    private val overrides = extras?.getSerializable(EXTRA_URL_OVERRIDES) as? UrlOverrides
    val termsUrl: String? get() = overrides?.termsUrl
    val privacyUrl: String? get() = overrides?.privacyUrl

    companion object {
        const val EXTRA_URL_OVERRIDES = "extra_url_overrides"
        fun fromBundle(extras: Bundle?) = LegalLinks(extras)
    }
}
