package app.eventfilter

import nu.veldezo.event_core.feature.settings.SettingsFragment

/** Hands out, when called, what a screen passes on for later; [kind] picks which. 4: the settings screen's StartupViewModel. */
class ProviderFactory(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> (target as SettingsFragment).startupViewModel
        else -> throw IllegalArgumentException("kind $kind")
    }
}
