package app.viewbinding

import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.SwitchItem

/** A toggle row: the switch item is the whole row. */
class SwitchBinding(private val rootView: SwitchItem, val switchItem: SwitchItem, @Suppress("UNUSED_PARAMETER") kind: Int) : ViewBinding {
    override fun getRoot(): SwitchItem = rootView
}
