/*
 * Wraps MaterialRegisterFragment as a child fragment in a FrameLayout whose id is generated once
 * and kept in the saved state. A stable id matters because after recreation the child fragment
 * manager restores its fragment into the container with that same id.
 */
package nu.veldezo.sportid.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

/** The register screen in the Veldezo design: the register form, in a container of its own. */
class VeldezoRegisterFragment : Fragment() {
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start there is no saved id, so NO_ID makes onCreateView generate one.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) containerId = View.generateViewId()
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Only on a first creation; after recreation the child manager already restores the
            // form into the same container.
            childFragmentManager.commit { replace(view.id, MaterialRegisterFragment.newInstance(arguments)) }
        }
    }

    companion object {
        private const val KEY_CONTAINER_ID = "container_id"

        fun newInstance(extras: Bundle?) = VeldezoRegisterFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
