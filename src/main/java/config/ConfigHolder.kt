package config

import com.bugsnag.android.r_2

/** Holds the crash reporter's configuration (Bugsnag's Configuration); its persistence directory falls back to the cache directory. */
class ConfigHolder(val config: r_2)
