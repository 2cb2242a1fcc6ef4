/*
 * Acts as a launch trampoline. It installs a splash screen, runs the base onCreate and component
 * setup, then starts MainActivity with the incoming extras and data, and finishes itself.
 * Component access goes through a lazily created ActivityComponentManager guarded by
 * double-checked locking. The view model factory is rebuilt from the entry-point component each
 * time it is read. injectApplication also fetches an ImageService from the retained owner's store
 * and keeps its holder, whose target is cleared again in onDestroy.
 */
package nu.veldezo.event_core.feature.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import builders.ComponentBuilder
import com.google.android.gms.measurement.internal.a_2
import components.ActivityComponentManager
import components.ImageService
import di.ActivityComponentImpl
import entrypoints.EntryPointAccessors
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import dagger.hilt.internal.GeneratedComponentManager
import androidx.activity.ComponentActivity as HostActivity
import nu.veldezo.event_core.feature.main.MainActivity
import provider.StoreViewModelProvider
import splash.SplashScreenApi31
import app.viewmodel.HiltViewModelFactory
import viewmodel.RetainedComponentFactory
import viewmodel.ViewModelEntryPoint
import app.wrapper.MultiAdapter

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Null until injectApplication finds an application that is a GeneratedComponentManager, which
     * is why onDestroy uses a safe call.
     */
    var holder: MultiAdapter? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val lock: Any = Any()

    var injected: Boolean = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    /**
     * Each read builds a new factory from the activity component's view model keys and the
     * superclass's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        val component = EntryPointAccessors.get(ViewModelEntryPoint::class.java, this) as ActivityComponentImpl
        val viewModelKeys = component.viewModelKeys()
        val componentBuilder = ComponentBuilder(26, component.appComponent, component.retainedComponent, false)
        return HiltViewModelFactory(viewModelKeys, defaultFactory, componentBuilder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Install the splash screen
        when {
            // The platform splash API is used on Android 12 (S, API 31) and newer; earlier
            // versions take the other branch.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> SplashScreenApi31(this)
            else -> a_2(this)
        }.apply {
            M()
            P { false }
        }

        // This also calls super.onCreate, so the base activity setup runs here, after the splash
        // screen is installed.
        injectApplication(savedInstanceState)

        // Pass on the intent + forward any deep links
        with(intent) {
            // CLEAR_TOP brings an existing MainActivity to the top instead of stacking another
            // one. All incoming extras are copied, and the intent's data Uri, which may be null,
            // is added under extra_deep_link.
            startActivity(
                Intent(this@SplashActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtras(this)
                    .putExtra("extra_deep_link", data)
            )
        }
        // Finishing right after starting keeps the splash off the back stack, so Back from
        // MainActivity won't return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        holder?.apply { target = null }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * The first volatile read skips the lock once the field is set. The second check inside
     * synchronized stops two threads from each creating a manager.
     */
    fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(lock) {
            componentManager ?: ActivityComponentManager(this)
                .also { componentManager = it }
        }

    fun injectApplication(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val retainedManager = componentManager().parent as ActivityComponentManager
            val owner = retainedManager.owner
            val activity = retainedManager.parent as HostActivity
            val factory = RetainedComponentFactory(1, activity)
            val provider = StoreViewModelProvider(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras
            )
            val modelClass = ImageService::class
            // qualifiedName is null for local and anonymous classes. The key follows
            // ViewModelProvider's default key format, so any default-key lookup gets the same
            // stored instance.
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val savedHolder = (provider.get(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
            ) as ImageService).holder
            holder = savedHolder
            // Only a null target is filled in, so an existing target is kept; onDestroy resets it
            // to null.
            if (savedHolder.target == null) {
                savedHolder.target = defaultViewModelCreationExtras as MutableExtras
            }
        }
    }
}
