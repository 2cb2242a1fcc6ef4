// Stand-in for Bugsnag's Connectivity (R8 name s): M registers for network changes, W tells whether there is a connection, j0 names the network.
package com.bugsnag.android

interface s_2 {
    fun M()
    fun W(): Boolean
    fun j0(): String
}
