/*
 * Bind function that wraps an inflated view in FragmentEventsListBinding.
 */
package event.filter

import databinding.FragmentEventsListBinding

val EventsListBindingFunction =
    FragmentEventsListBinding::bind
