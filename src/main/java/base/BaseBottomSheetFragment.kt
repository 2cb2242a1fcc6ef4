package base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets: the DI graph sets their members when they first attach and creates their ViewModels. */
abstract class BaseBottomSheetFragment(@LayoutRes contentLayoutId: Int = 0) : BottomSheetDialogFragment(contentLayoutId) {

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
