package app.dispatch3

import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/** Where the Veldezo register screen finds its view model: the activity's store, shared with RegisterActivity. */
class VeldezoRegisterViewModelParams(private val fragment: VeldezoRegisterFragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
