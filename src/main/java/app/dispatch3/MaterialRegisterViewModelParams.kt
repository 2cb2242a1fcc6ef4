package app.dispatch3

import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.sportid.register.MaterialRegisterFragment

/** Where the Material register form finds its view model: the activity's store, shared with RegisterActivity. */
class MaterialRegisterViewModelParams(private val fragment: MaterialRegisterFragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
