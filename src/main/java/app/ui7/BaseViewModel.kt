/*
 * Base for view models, giving each one a state holder and a ViewModelCallback built with this
 * instance.
 */
package app.ui7

import android.app.Application
import androidx.lifecycle.U_2
import androidx.lifecycle.AndroidViewModel
import callbacks.ViewModelCallback

@Suppress("LeakingThis")
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val state = U_2<Any?>()
    val actions = ViewModelCallback(5, this)
}
