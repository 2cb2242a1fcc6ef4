/*
 * Lists shortcuts in a RecyclerView fed by the view model's shortcuts LiveData, and swaps the list
 * and a progress indicator according to isLoading. Tapping any item opens a new
 * ShortcutDetailBottomSheetFragment on the parent fragment manager. The adapter is created inside
 * onViewCreated before the observers are registered, and the lateinit field depends on that order.
 * Keyboard insets and toolbar taps both scroll the root back to its top.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.participant.ClickHandler
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import notifications.SpacingItemDecoration
import navigation.FragmentLazy
import nu.veldezo.event_core.databinding.FragmentShortcutListBinding
import app.event2.ShortcutAdapter
import shortcuts.ShortcutsViewModel as ShortcutListViewModel
import nu.veldezo.event_core.util.AppColors

class ShortcutListFragment : Hilt_ShortcutListFragment() {

    val binding by c.X(this, FragmentShortcutListBinding::bind) { }

    val viewModel: ShortcutListViewModel by viewModels()
    val navArgs = FragmentLazy.of(this)
    val navigatorLazy = navigation.NavControllers.lazyNavController(this)

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ShortcutAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log view event
        viewModel.analytics.logViewEvent("shortcuts_view")

        with(binding) {
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                // If the keyboard is shown, reset the scroll position of the root view
                if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    root.scrollTo(0, 0)
                }
                // Returning the insets unchanged lets dispatch continue as normal; the listener
                // only adds the scroll reset.
                insets
            }

            toolbar.setOnClickListener { root.scrollTo(0, 0) }

            progress.indeterminateTintList = AppColors.primaryColor()
            back.backgroundTintList = AppColors.navigationTint()
            backImage.imageTintList = AppColors.navigationTint()
            back.setOnClickListener(ClickHandler(17, this@ShortcutListFragment))

            action.apply {
                iconTint = AppColors.primaryColor()
                setTextColor(AppColors.buttonTextColor())
            }

            // Set up adapter
            adapter = ShortcutAdapter {
                // The sheet gets no arguments here, so the tapped item is not passed through this
                // call; the sheet shows whatever its own view model provides.
                ShortcutDetailBottomSheetFragment()
                    .show(parentFragmentManager, null)
            }

            // Set up recyclerview
            list.addItemDecoration(SpacingItemDecoration(1, this@ShortcutListFragment))
            list.adapter = adapter
        }

        // Set up observers
        viewModel.shortcuts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            with(binding) {
                // isInvisible keeps both views' layout space, so swapping them does not shift the
                // layout. For example, isLoading true hides the list and shows the progress
                // indicator.
                progress.isInvisible = !it
                list.isInvisible = it
            }
        }
    }
}
