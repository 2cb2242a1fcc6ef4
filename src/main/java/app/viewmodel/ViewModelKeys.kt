package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** Creation-extras keys read by the ViewModel factories. */
object ViewModelKeys {
    /** The callback that builds an assisted ViewModel from its factory (Hilt's own key, so `withCreationCallback` fills it). */
    val CREATION_CALLBACK: CreationExtras.Key<Function1<Any, androidx.lifecycle.ViewModel>> = HiltViewModelFactory.CREATION_CALLBACK_KEY
}
