package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/** Base of the app's plain activities (splash, SportID login and registration): the DI graph creates their ViewModels. */
open class BaseActivity : AppCompatActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = graphViewModelFactory(application, super.defaultViewModelProviderFactory)
}
