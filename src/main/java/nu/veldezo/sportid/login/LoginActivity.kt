/*
 * Shows the login screen: it reads the theme's sportid_design attribute to pick the Material or
 * the Veldezo login fragment, hands that fragment the launching intent's extras, and then follows
 * the RegistrationViewModel's events. A navigation event finishes the activity with RESULT_OK, a
 * password event finishes it without setting a result, and toast events show a long toast. The
 * activity passes itself as the view model's owner, and both fragments pass requireActivity(),
 * which is this same activity.
 */
package nu.veldezo.sportid.login

import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import base.BaseActivity
import app.registration.RegistrationViewModel
import registration.RegisterStyle as TransitionAnimations
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding
import kotlin.LazyThreadSafetyMode
import ui.factory.FragmentProviderLambda

class LoginActivity : BaseActivity() {

    /**
     * Inflated on first use in onCreate. NONE skips locking, and every use shown here is in
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { FragmentProviderLambda(this, 16, { this }).invoke() as RegistrationViewModel }
    private val loginExtras by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { intent.extras ?: Bundle.EMPTY }
    /**
     * Built from intent.extras as it stands, which may be null here. The fragments instead get
     * Bundle.EMPTY for null extras.
     */
    private val transitionAnimations by lazy { TransitionAnimations(intent.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before chooseFragment, because that transaction commits into
        // R.id.fragment_container inside this layout.
        setContentView(binding.root)

        // Only an enter/exit pair is applied
        transitionAnimations.animations?.takeIf { it.size == 2 }?.let {
            overridePendingTransition(it[0], it[1])
        }

        val typedValue = TypedValue()
        // resolveAttribute returns false when the theme leaves sportid_design undefined;
        // DEFAULT_DESIGN_VALUE 0 then selects VELDEZO.
        if (theme.resolveAttribute(R.attr.sportid_design, typedValue, true)) {
            // With resolveRefs true, a reference is followed to its final value, so
            // typedValue.data holds the integer that selects the design.
            chooseFragment(typedValue.data)
        } else {
            chooseFragment(DEFAULT_DESIGN_VALUE)
        }

        // The caller sees RESULT_OK only here. After a password event, Android's default
        // RESULT_CANCELED stands unless a result was set earlier.
        viewModel.navigationEvent.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.passwordEvent.observe(this) {
            finish()
        }
        // A failed login or reset mail tells why (a string resource).
        viewModel.toastEvent.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    private fun chooseFragment(value: Int) {
        // Any value other than 1 falls back to VELDEZO, so an unknown design value still shows
        // a login screen.
        val design = when (value) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Example: a theme value of 1 gives MATERIAL and MaterialLoginFragment, while 0 or 7 gives
        // VeldezoLoginFragment.
        val fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialLoginFragment.newInstance(intent.extras)
            else -> VeldezoLoginFragment.newInstance(intent.extras)
        }

        // This runs on every onCreate, including after recreation. Any fragment restored into the
        // container is replaced by a fresh one built from the extras.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    companion object {
        private const val DEFAULT_DESIGN_VALUE = 0
    }
}
