package app.dispatch3

import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.sportid.register.RegisterActivity

/** Where RegisterActivity finds its view model: its own store. */
class RegisterActivityViewModelParams(private val activity: RegisterActivity) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = activity
}
