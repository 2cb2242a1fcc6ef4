package app.utils.timing

/** The replay's time source (one merged class; [variant] says which, [flags] as R8 passed it). */
class TimeSource(val variant: Int, val flags: Byte)
