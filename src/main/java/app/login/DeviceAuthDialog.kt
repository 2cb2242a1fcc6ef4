package app.login

import android.app.Dialog
import android.view.View
import com.facebook.login.LoginClient

/**
 * Facebook's device-login dialog with the members that the app's merged click code reaches under
 * their R8 names (the library keeps them protected or private).
 */
open class DeviceAuthDialog : com.facebook.login.DeviceAuthDialog() {

    /** The login request last started; cancelling the confirmation starts it again. */
    var A: LoginClient.Request? = null

    val l: Dialog? get() = dialog

    fun r(isSmartLogin: Boolean): View = initializeContentView(isSmartLogin)

    fun y(request: LoginClient.Request) = startLogin(request)

    fun s() = onCancel()

    override fun startLogin(request: LoginClient.Request) {
        A = request
        super.startLogin(request)
    }
}
