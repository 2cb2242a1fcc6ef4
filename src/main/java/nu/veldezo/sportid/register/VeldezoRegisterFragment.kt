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
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.commit { replace(view.id, MaterialRegisterFragment.newInstance(arguments)) }
        }
    }

    companion object {
        fun newInstance(extras: Bundle?) = VeldezoRegisterFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
