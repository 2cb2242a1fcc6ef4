/*
 * Whether a filter's button row opens its choices as a list or on a map.
 */
package nu.veldezo.event_core.data.model

enum class FilterScreenType { LIST, MAP }
