package config

import nu.veldezo.event_core.R

/** What the white-label app tells the event library about itself: its name, version, organizer and entry screen. */
class ConfigBridge {
    val appName: String = "eventapp"
    val appVersion: String = "1.0"
    /** The race organizer this build is made for; empty in the general events app. */
    val raceOrganizerId: String = ""
    /** Where "choose another event" leads: the explore screen. */
    val eventSelectorActionId: Int = R.id.exploreFragment
}
