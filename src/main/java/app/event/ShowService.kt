package app.event

/** A row of the timings table: a data row or an inline header. */
sealed class ShowService
