package nu.veldezo.event_core.feature.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.ActivityMainBinding

/**
 * The app's single activity: hosts the navigation host (`nav_host_fragment`) and the bottom
 * navigation. SplashActivity routes here, with a deep link (if any) as extra "extra_deep_link".
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /** The destinations that show the bottom navigation: the ones its menu items lead to. */
    val bottomNavDestinations: Set<Int> by lazy { binding.bottomNavigation.menu.children.map { it.itemId }.toSet() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
