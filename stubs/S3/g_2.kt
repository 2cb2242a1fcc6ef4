// Stand-in for Bugsnag's ImmutableConfig (R8 name g): the client's configuration as the stand-ins read it.
package S3

typealias g_2 = com.bugsnag.android.r_2
