// Stand-in for Bugsnag's Notifier: names the library in payloads.
package com.bugsnag.android

class Notifier(@JvmField val name: String = "Android Bugsnag Notifier", @JvmField val version: String = "5.31.3")
