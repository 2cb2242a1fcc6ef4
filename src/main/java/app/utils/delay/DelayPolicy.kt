package app.utils.delay

/** The replay's delay policy (one merged class; [variant] says which). */
class DelayPolicy(val variant: Int)
