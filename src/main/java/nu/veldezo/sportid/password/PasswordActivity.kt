/*
 * Hosts one password step: it picks the Veldezo or Material fragment from the theme, shares its
 * RegistrationViewModel with that fragment, and turns the view model's events into a result or a
 * toast. Subclasses only pass the two fragment factories. The fragment is added only on a first
 * start, because after recreation the fragment manager restores it.
 */
package nu.veldezo.sportid.password

import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.registration.RegistrationViewModel
import base.BaseActivity
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.RegisterStyle

/** A password screen: shows the design's fragment; a done password step reports RESULT_OK and closes the screen. */
abstract class PasswordActivity(
    private val materialFragment: (Bundle?) -> Fragment,
    private val veldezoFragment: (Bundle?) -> Fragment,
) : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }
    private val viewModel: RegistrationViewModel by viewModel()
    private val transitionAnimations by lazy { RegisterStyle(intent.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Applies the style's transition only when it holds exactly two animations, the enter and
        // the exit one.
        transitionAnimations.animations?.takeIf { it.size == 2 }?.let { overridePendingTransition(it[0], it[1]) }

        // An unresolved attribute falls back to 0, the Veldezo design; only the value 1 picks
        // Material.
        val value = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportid_design, it, true) }?.data ?: 0
        if (savedInstanceState == null) {
            val fragment = when (if (value == 1) SportIdDesign.MATERIAL else SportIdDesign.VELDEZO) {
                SportIdDesign.MATERIAL -> materialFragment(intent.extras)
                else -> veldezoFragment(intent.extras)
            }
            supportFragmentManager.commit { replace(R.id.fragment_container, fragment) }
        }

        viewModel.passwordEvent.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.toastEvent.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
}
