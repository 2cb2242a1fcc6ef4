/*
 * Hosts the registration flow and chooses between the Material and Veldezo form fragments based on
 * a theme attribute. Intent extras pass through to the fragment, and an optional style can supply
 * the transition animations. The activity observes the view model it shares with the fragment, so
 * that it can set a result and finish, hand a new account to a callback, or show a failure toast.
 */
package nu.veldezo.sportid.register

import analytics.AnalyticsEvent
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.LazyThreadSafetyMode
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityRegisterBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseActivity
import app.dispatch3.RegisterActivityCallback
import registration.RegisterStyle
import registration.RegisterViewModel
import steps.StepHandler
import analytics.AnalyticsSender as AnalyticsTracker

class RegisterActivity : BaseActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, which is enough because the binding is only touched
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRegisterBinding.inflate(layoutInflater) }
    private val viewModel: RegisterViewModel by viewModel()

    private val themeFlag: Boolean by lazy { intent.getBooleanExtra("theme_flag", false) }
    private val layoutFlag: Boolean by lazy { intent.getBooleanExtra("layout_flag", false) }
    /**
     * inject returns a Lazy, so the tracker is resolved on first use of analytics.value.
     */
    val analytics = inject<AnalyticsTracker>()
    val designFlag = inject<SportIdDesign>()
    /** The registration's two steps: registering, and going to sign in instead. */
    val firstStepHandler: Lazy<StepHandler> = lazy { StepHandler { viewModel.register() } }
    /**
     * Both handlers are lazy, so a StepHandler is only created when it is first read.
     */
    val secondStepHandler: Lazy<StepHandler> = lazy { StepHandler { viewModel.login() } }
    private val transitionAnimations: RegisterStyle by lazy { RegisterStyle.fromBundle(intent.extras) }

    init {
        // Result launchers must be registered before the activity starts, which is why this sits
        // in init.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val anim = transitionAnimations.animations
        // The animations are applied only when exactly two resource ids are given, read as the
        // enter and then the exit animation.
        if (anim != null && anim.size == 2) {
            overridePendingTransition(anim[0], anim[1])
        }

        // The view event is sent on every onCreate, including after a configuration change.
        analytics.value.track(AnalyticsEvent("registration_view"))

        // The design is chosen by a theme attribute; anything unknown falls back to the default design
        val typedValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.registerDesign, it, true) }
        // A missing attribute reads as 0, the Veldezo design.
        val designValue = typedValue?.data ?: 0
        val design = when (designValue) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        val fragment: Fragment = when (design) {
            // Every design except MATERIAL gets the Veldezo fragment; both receive the intent
            // extras, so flags and legal links reach the form.
            SportIdDesign.MATERIAL -> MaterialRegisterFragment.newInstance(intent.extras)
            else -> VeldezoRegisterFragment.newInstance(intent.extras)
        }
        // savedInstanceState is not checked, so after recreation any restored fragment is replaced
        // by a new one.
        supportFragmentManager.commit { replace(R.id.fragment_container_view, fragment) }

        viewModel.onRegisterPressed.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        // A created account: signed up, and its e-mail handed back for validation (extra_email).
        viewModel.registered.observe(this) { RegisterActivityCallback(this, 2)(it) }

        // A failed registration only shows the error text; the activity stays open so the form can
        // be resubmitted.
        viewModel.onRegisterFailed.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_LONG).show()
        }

        viewModel.onLoginPressed.observe(this) {
            // Finishing without setResult leaves the caller with the default cancelled result.
            finish()
        }
    }

    companion object {

        const val REQUEST_NONE = 0
    }
}
