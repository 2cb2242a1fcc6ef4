package nu.veldezo.eventapp

import android.app.Application
import app.config.AppConfig
import app.di.AppComponent2
import app.di.ApplicationContextModule
import app.di.appModules
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.r_2
import dagger.hilt.internal.GeneratedComponentManager
import nl.darkbyte.country_data.World
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** The app's process entry point (named in the manifest); holds the application component of the DI graph. */
class EventApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent2(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        World.init(this)
        Bugsnag.start(this, r_2(""))
        // As DispatchFunction kind 6: the config as a single, loaded together with all app modules.
        startKoin {
            androidContext(applicationContext)
            modules(module { single { AppConfig } }, *appModules.toTypedArray())
        }
    }
}
