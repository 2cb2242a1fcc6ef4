package forgotparams

import androidx.lifecycle.ViewModelStoreOwner

/** Where the forgot-password screen's ViewModel is kept: the owner of its store. */
typealias ForgotPasswordParams = () -> ViewModelStoreOwner
