package nu.veldezo.event_core.feature.contact

import base.BaseBottomSheetFragment

/** The event's contact details; its links open in a custom tab. */
class ContactBottomSheetFragment : BaseBottomSheetFragment()
