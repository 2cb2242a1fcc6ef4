package nu.veldezo.event_core.feature.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import nu.veldezo.event_core.databinding.ActivityMainBinding

/**
 * The app's single activity: hosts the navigation host (`nav_host_fragment`) and the bottom
 * navigation. SplashActivity routes here, with a deep link (if any) as extra "extra_deep_link".
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
