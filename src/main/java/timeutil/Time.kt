package timeutil

import java.time.ZonedDateTime

/** The current time in the system zone. */
fun currentTime(): ZonedDateTime = ZonedDateTime.now()

fun ZonedDateTime.toEpochMillis(): Long = toInstant().toEpochMilli()
