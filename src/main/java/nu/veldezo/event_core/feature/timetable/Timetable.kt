/*
 * Lets the timetable feature refer to the data model's Timetable by a short local name.
 */
package nu.veldezo.event_core.feature.timetable

typealias Timetable = nu.veldezo.event_core.data.model.Timetable
