package calls

/** The bearer token a call is authorised with. */
class CallToken(val value: String)
