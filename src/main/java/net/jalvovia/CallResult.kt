package net.jalvovia

/** A call's HTTP status code and body text. */
class CallResult(val code: Int, val body: String?)
