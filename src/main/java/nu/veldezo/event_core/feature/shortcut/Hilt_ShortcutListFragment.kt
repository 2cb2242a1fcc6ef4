package nu.veldezo.event_core.feature.shortcut

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [ShortcutListFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ShortcutListFragment : BaseFragment(R.layout.fragment_shortcut_list)
