package base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

/** Base of the app's screens: the DI graph sets their members when they first attach and creates their ViewModels. */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            injectMembers(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = graphViewModelFactory(requireActivity().application, super.defaultViewModelProviderFactory)
}
