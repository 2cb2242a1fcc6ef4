package nu.veldezo.event_core.feature.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import navigation.ParticipantNavigation
import profile.edit.mainActivity
import androidx.navigation.fragment.NavHostFragment
import app.banner.Banner
import app.directions.DetailDirections
import app.extensions.Destinations
import app.main.MainActivityViews
import base.BaseActivity
import app.appupdate.AppUpdateManager
import app.main.CompleteUpdateCoroutine
import app.main.DestinationChangedListener
import app.callbacks.ActivityCallback
import app.main.MainActivityCallbacks
import app.main.MainActivityMenuListener
import app.main.StartupViewModel
import app.ranking.ReplayUiStateHolder
import androidx.activity.viewModels
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.thecloseapp.close.channel.sdk.CloseChannelController
import com.thecloseapp.close.channel.sdk.CloseChannelNotification
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import logging.LogTrees
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.databinding.ActivityMainBinding
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors

/**
 * The app's single activity: hosts the navigation host (`nav_host_fragment`) and the bottom
 * navigation. SplashActivity routes here, with a deep link (if any) as extra "extra_deep_link".
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    /** The activity-scoped startup state, created by the graph's factory (BaseActivity). */
    val viewModel: StartupViewModel by viewModels()

    /** The replay's UI state; the followed participants are handed to it. */
    val replayUiState: Lazy<ReplayUiStateHolder> = viewModels()

    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /** The destinations that show the bottom navigation: the ones its menu items lead to. */
    val bottomNavDestinations: Set<Int> by lazy { binding.bottomNavigation.menu.children.map { it.itemId }.toSet() }

    /** Google Play in-app updates; set up in onCreate. A downloaded flexible update is completed. */
    lateinit var appUpdateManager: AppUpdateManager

    /** The update type the flow is started with and the result is judged by. */
    var updateType: Int = AppUpdateType.FLEXIBLE

    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { MainActivityMenuListener(this, 0).onResult(it) }

    /** Asks for the notification permission (Android 13+); granted, push registration goes ahead. */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { MainActivityMenuListener(this, 1).onResult(it) }

    /** Created (and the review asked for) on first use. */
    val inAppReviewDelegate: InAppReviewDelegate by lazy { InAppReviewDelegate(this) }

    /** Banner for errors that don't need a dialog. */
    val errorBanner: Lazy<Banner> = lazy { Banner.make(binding.offlineBanner) }

    /** The persistent banner shown while the device is offline. */
    val offlineBanner: Lazy<Banner> = lazy { MainActivityViews(this, 1).invoke() as Banner }

    /** Whether a GPS live-tracking session is running (shown by the live-tracking bar). */
    var liveTrackingActive = false
        set(value) {
            field = value
            Feature.LIVE_TRACKING.applyIfEnabled(MainActivityViews(this, 0))
        }

    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) completeUpdate()
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { if (offlineBanner.isInitialized()) offlineBanner.value.dismiss() }
        }

        override fun onLost(network: Network) {
            runOnUiThread { offlineBanner.value.show() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The profile syncs of the edit-profile screens refresh the profile through this screen.
        ParticipantNavigation.mainActivity = this
        appUpdateManager = AppUpdateManager(this)
        appUpdateManager.registerListener(installStateListener)
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback)
        updateEvent(AppColors.currentEvent.value)

        binding.bottomNavigation.setOnItemSelectedListener(MainActivityMenuListener(this, 0))
        // The startup ViewModel's events: the selected event, onboarding, the profile for analytics,
        // notification actions and a selected participant.
        viewModel.eventSelectedEvent.observe(this) { MainActivityCallbacks(this, 1)(it) }
        viewModel.selectedOnboardingPart.observe(this) { MainActivityCallbacks(this, 5)(it) }
        viewModel.profileLiveData.observe(this) { MainActivityCallbacks(this, 7)(it) }
        viewModel.notificationDismissEvent.observe(this) { MainActivityCallbacks(this, 10)(it) }
        viewModel.participantSelectedEvent.observe(this) { MainActivityCallbacks(this, 11)(it) }
        // The followed participants go to the replay (2) and, once settled, to the review prompt (13);
        // live tracking on or off (12); a profile that can't be followed with yet gets the prompt (3);
        // a failed fetch of the profile's events shows its error (8); the selected event shows its tabs (6).
        viewModel.participantsFlow.observe(this) { MainActivityCallbacks(this, 2)(it) }
        viewModel.startupLiveData.observe(this) { MainActivityCallbacks(this, 13)(it) }
        viewModel.participantsLiveData.observe(this) { MainActivityCallbacks(this, 12)(it) }
        viewModel.eventDetailsEvent.observe(this) { MainActivityCallbacks(this, 3)(it) }
        viewModel.eventsLiveData.observe(this) { it?.error?.let(MainActivityCallbacks(this, 8)) }
        viewModel.notificationActionEvent.observe(this) { viewModel.onNotificationAction(it.first.id, it.second) }
        lifecycleScope.launch { AppColors.currentEvent.collect { MainActivityCallbacks(this@MainActivity, 6)(it) } }
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        MainActivityCallbacks(this, 14)(binding.liveTracking)
        // The saved startup state opens where it points (15); a tapped push makes its event the current one (as a
        // list's tap on it does), then runs its action; a chat push's tap opens its channel's chat, as the timeline's
        // chat entry opens the last one.
        viewModel.startupState?.let { MainActivityCallbacks(this, 15)(it) }
        ActivityCallback(this).let { push ->
            push.eventId?.let(viewModel::selectEvent)
            push.action?.let { action ->
                lifecycleScope.launch {
                    push.eventId?.let { id -> AppColors.currentEvent.first { it?.id == id } }
                    viewModel.onNotificationAction(push.notificationId, action)
                }
            }
        }
        intent.getStringExtra(CloseChannelNotification.EXTRA_CHANNEL_ID)?.let {
            CloseChannelController.getInstance(application).openChannelMessagesView(this, it, {}, {})
        }
        // A new version on Play starts the update flow (MainActivityCallbacks' default branch).
        appUpdateManager.appUpdateInfo.addOnSuccessListener { MainActivityCallbacks(this, 16)(it) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onResume() {
        super.onResume()
        // An update flow that was under way is taken up again (type 0).
        appUpdateManager.appUpdateInfo.addOnSuccessListener { MainActivityCallbacks(this, 0)(it) }
    }

    override fun onDestroy() {
        appUpdateManager.unregisterListener(installStateListener)
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /** Installs a downloaded flexible update (CompleteUpdateCoroutine asks Play after 5 s). */
    fun completeUpdate() {
        lifecycleScope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
                CompleteUpdateCoroutine(this@MainActivity, completion).invoke(this, completion)
            }
        }
    }

    /** The live-tracking bar shows on the bottom-navigation screens while a session runs. */
    fun shouldShowLiveTracking(): Boolean =
        liveTrackingActive && Feature.LIVE_TRACKING.isEnabled() &&
            navController.currentDestination?.id.let { it == null || it in bottomNavDestinations }

    /** Makes [event] the selected one; the event tabs show only while an event is selected. */
    fun updateEvent(event: Event?) {
        if (AppColors.currentEvent.value != event) AppColors.currentEvent.value = event
        binding.bottomNavigation.menu.findItem(R.id.timelineFragment)?.isVisible = event != null
    }

    /** Opens where the saved startup state points: a participant of its event, else the event. */
    fun onStartupStateChanged(state: StartupState) {
        val participantId = state.participantId
        val eventId = state.eventId
        when {
            participantId != null -> navController.navigate(Destinations.create(4, eventId ?: AppColors.eventId(), participantId))
            eventId != null -> navController.navigate(DetailDirections(eventId))
        }
    }
}
