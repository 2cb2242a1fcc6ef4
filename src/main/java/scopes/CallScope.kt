package scopes

/** Where a call goes: the path under the service's base URL. */
class CallScope(val path: String)
