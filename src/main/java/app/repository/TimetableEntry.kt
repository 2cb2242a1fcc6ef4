/*
 * Gives the event-core timetable model a local name in this package.
 */
package app.repository

typealias TimetableEntry = nu.veldezo.event_core.data.model.Timetable
