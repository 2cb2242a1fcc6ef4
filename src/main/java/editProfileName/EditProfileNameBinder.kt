/*
 * Builds a FragmentSettingsEditProfileNameBinding from an inflated root view by resolving six
 * child views in a fixed order. Each step stores its resource id in id just before its call. If
 * any call returns null, the nesting falls through to the end, and the thrown exception names the
 * first view that was missing. The binding is returned only when all six calls are non-null, and
 * rootView itself is cast to LinearLayout.
 */
package editProfileName

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import databinding.FragmentSettingsEditProfileNameBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

object EditProfileNameBinder {
    fun bind(rootView: View): FragmentSettingsEditProfileNameBinding {
        // id starts at the first id checked, and each later branch overwrites it before its own
        // call, so at the throw it always holds the step that failed.
        var id = R.id.ok_button
        val okButton: EventActionButton? = X.e_2.n(R.id.ok_button, rootView)
        if (okButton != null) {
            id = R.id.r
            val root: LinearLayout? = X.e_2.n(R.id.r, rootView)
            if (root != null) {
                id = R.id.first_name_input
                val firstNameInput: EventInput? = X.e_2.n(R.id.first_name_input, rootView)
                if (firstNameInput != null) {
                    id = R.id.last_name_input
                    val lastNameInput: EventInput? = X.e_2.n(R.id.last_name_input, rootView)
                    if (lastNameInput != null) {
                        id = R.id.loader
                        val loader: ProgressBar? = X.e_2.n(R.id.loader, rootView)
                        if (loader != null) {
                            id = R.id.save_button
                            val saveButton: EventButton? = X.e_2.n(R.id.save_button, rootView)
                            if (saveButton != null) {
                                // The argument order differs from the order of the checks.
                                // rootView is cast rather than checked, so a root that is not a
                                // LinearLayout throws ClassCastException here instead of the
                                // message below.
                                return FragmentSettingsEditProfileNameBinding(
                                    rootView as LinearLayout,
                                    root,
                                    loader,
                                    okButton,
                                    saveButton,
                                    firstNameInput,
                                    lastNameInput
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id is unknown.
        val name = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
