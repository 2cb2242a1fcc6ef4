/*
 * Builds the role-editing screen's view binding from its root view by looking up five required
 * child views by ID in a fixed order. Before each lookup, missingId is set to that lookup's ID. If
 * any lookup returns null, the nested checks fall through and the exception names the resource of
 * the ID that failed. The shared BINDER instance exposes the function as a plain (Any?) -> Any for
 * callers.
 */
package ui.factory

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import includes.IncludedViewBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileRoleBinding
import app.viewbinding.ViewBinderUtil as ViewLookup

class ProfileRoleBindingFunction : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The argument must be a View. Any other type throws ClassCastException before any lookup
        // runs.
        val rootView = p1 as View
        var missingId = 2131362062
        val save = ViewLookup.findChildView(2131362062, rootView) as EventActionButton?
        if (save != null) {
            missingId = 2131362257
            val empty = ViewLookup.findChildView(2131362257, rootView) as LinearLayout?
            if (empty != null) {
                missingId = 2131362775
                val loader = ViewLookup.findChildView(2131362775, rootView) as ProgressBar?
                if (loader != null) {
                    missingId = 2131363153
                    val saveButton = ViewLookup.findChildView(2131363153, rootView) as EventButton?
                    if (saveButton != null) {
                        missingId = 2131363531
                        val roleList = ViewLookup.findChildView(2131363531, rootView)
                        if (roleList != null) {
                            // The root is cast to LinearLayout, so a layout with any other root
                            // type throws here. The last view is passed through
                            // IncludedViewBinding.bind rather than stored directly.
                            return FragmentSettingsEditProfileRoleBinding(
                                (rootView as LinearLayout),
                                save,
                                empty,
                                loader,
                                saveButton,
                                IncludedViewBinding.bind(roleList),
                            )
                        }
                    }
                }
            }
        }

        // This is reached only when a lookup returned null. getResourceName turns the last
        // recorded ID into a readable name for the message.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingName))
    }

    companion object {
        val BINDER: (Any?) -> Any = ProfileRoleBindingFunction()
    }
}
