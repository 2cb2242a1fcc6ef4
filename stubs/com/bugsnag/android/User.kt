// Stand-in for Bugsnag's User (crash reporting is not rebuilt): the user that reports carry.
package com.bugsnag.android

data class User(val id: String?, val email: String?, val name: String?)

/** R8 name under which the code constructs a User from its JSON form. */
typealias b1_2 = User
