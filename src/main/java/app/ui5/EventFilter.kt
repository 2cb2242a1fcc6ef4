/*
 * Makes app.model's EventFilter available under this package's name.
 */
package app.ui5

typealias EventFilter = app.model.EventFilter
