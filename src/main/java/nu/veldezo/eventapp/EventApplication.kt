package nu.veldezo.eventapp

import android.app.Application
import app.config.AppConfig
import app.di.appModules
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.r_2
import nl.darkbyte.country_data.World
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** The app's process entry point (named in the manifest). */
class EventApplication : Application() {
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
