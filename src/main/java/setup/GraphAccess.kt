package setup

import android.app.Application
import app.di.AppComponent2
import app.repository.ProfileRepository
import entrypoints.EntryPointAccessors

/**
 * The application graph's profile repository, for the setup steps' view models that the graph's
 * ViewModel map doesn't create (the default factory hands them only a SavedStateHandle).
 */
object GraphAccess {
    private val application: Application
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    fun profileRepository(): ProfileRepository =
        EntryPointAccessors.get(AppComponent2::class.java, application).profileRepositoryProvider.get()
}
