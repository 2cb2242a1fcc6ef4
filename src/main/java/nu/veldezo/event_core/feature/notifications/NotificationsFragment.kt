/*
 * Shows notifications and section headers in one list of Any, inside a RecyclerView built in code.
 * The view model's notificationList is submitted to the adapter as a whole. Each row is a plain
 * TextView; the view type only decides which holder class wraps it.
 */
package nu.veldezo.event_core.feature.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import diffing.ItemDiffCallback
import notificationlist.HeaderViewHolder
import notifications.NotificationsViewModel
import notifications.SpacingItemDecoration
import nu.veldezo.event_core.data.model.Notification
import recycler.ListAdapterBase
import recycler.ViewHolderBase

/** The event's notifications, newest first, with section headers between them. */
class NotificationsFragment : BaseFragment() {

    val viewModel: NotificationsViewModel by viewModels()

    fun navigator() = findNavController()

    val adapter = object : ListAdapterBase<Any>(ItemDiffCallback(0)) {
        // View type 1 marks a NotificationHeader and 0 marks everything else. onCreateViewHolder
        // relies on the same numbers, so the two must change together.
        override fun getItemViewType(position: Int) = if (getItem(position) is NotificationHeader) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
            val text = TextView(parent.context)
            return if (viewType == 1) HeaderViewHolder(text) else ViewHolderBase(text)
        }

        override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
            // A notification shows its title and body on separate lines and skips whichever is
            // null. For example, a title "Start" with a null body shows just "Start". Any other
            // item falls back to toString.
            val item = getItem(position)
            (holder.itemView as TextView).text = when (item) {
                is NotificationHeader -> item.title
                is Notification -> listOfNotNull(item.title, item.body).joinToString("\n")
                else -> item.toString()
            }
        }
    }

    /**
     * The RecyclerView is the fragment's whole view, which is why onViewCreated can cast the view
     * straight to RecyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as RecyclerView
        list.addItemDecoration(SpacingItemDecoration(0, this))
        list.adapter = adapter
        // Each emission replaces the adapter's whole list through submitList.
        viewModel.notificationList.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
