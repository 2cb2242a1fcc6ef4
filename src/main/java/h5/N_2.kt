package h5

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import base.graphViewModelFactory

/** Static holder: [f] is HiltViewModelFactory(context, delegateFactory), the graph's ViewModel factory over the given one. */
object N_2 {
    @JvmStatic
    fun f(context: Context, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        graphViewModelFactory(context.applicationContext as Application, delegateFactory)
}
