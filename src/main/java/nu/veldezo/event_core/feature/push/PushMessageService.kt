/*
 * Receives Firebase Cloud Messaging messages and token changes, and turns them into stored data or
 * posted notifications. onMessageReceived first offers each message to the Close Channel SDK. A
 * message without a notification part is treated as a silent passing update. One with a
 * notification part is mapped by its "category" data key to a notification whose tap opens
 * MainActivity with an event id and an action. Repository work runs in coroutines on the service's
 * own lifecycleScope, with payload parsing moved to Dispatchers.IO, and onNewToken reports a new
 * token locally, to the backend repository and to the Close Channel SDK.
 */
package nu.veldezo.event_core.feature.push

import timber.log.Timber
import action.OpenArticle
import action.OpenLiveTracking
import action.OpenParticipantResult
import action.TimetableService
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import androidx.camera.core.c
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.thecloseapp.close.channel.sdk.CloseChannelController
import com.thecloseapp.close.channel.sdk.CloseChannelNotification
import dagger.hilt.android.AndroidEntryPoint
import dao.LivePassingDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.data.network.Status
import parsing.PassingParser
import app.preferences.AppPreferences
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantRepository
import app.repository.PushTokenRepository

@AndroidEntryPoint
class PushMessageService : Hilt_PushMessageService(), LifecycleOwner {
    /**
     * The service is a LifecycleOwner only through this registry, and it is the lifecycle that
     * lifecycleScope in both Firebase callbacks resolves to.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val handler = Handler()

    @Inject
    lateinit var passingParser: PassingParser

    @Inject
    lateinit var livePassingDao: LivePassingDao

    @Inject
    lateinit var eventRepository: EventRepository

    @Inject
    lateinit var participantsRepository: ParticipantRepository

    @Inject
    lateinit var preferenceStore: PushTokenRepository

    @Inject
    lateinit var repository: NotificationsRepository

    override fun onMessageReceived(message: RemoteMessage) {
        // Close Channel
        val closeChannelNotification = CloseChannelNotification.from(message)
        // A message the Close Channel SDK recognises is posted by the SDK itself, with
        // MainActivity as its tap target, and never reaches the category handling below.
        if (closeChannelNotification != null) {
            val closeChannelIntent = Intent(this, MainActivity::class.java)
            // NEW_TASK is needed because a service has no task of its own to start an activity in.
            // CLEAR_TOP brings an existing MainActivity forward instead of stacking another one.
            closeChannelIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP

            closeChannelNotification.sendNotification(
                this,
                closeChannelIntent,
                R.drawable.ic_stat_notify,
                1,
                getColor(R.color.colorPrimary)
            )
            return
        }

        // Data-only messages take the silent path. Without a "category" key the message is dropped
        // before any coroutine starts, while a missing "payload" is dropped later in
        // handleSilentPush.
        if (message.getNotification() == null) {
            val category = message.data.get("category") ?: return
            val payload = message.data.get("payload")

            lifecycleScope.launch {
                handleSilentPush(category, payload)
            }
        } else {
            // Handle as a notification; a participant category's participant is that of the passing in its payload.
            lifecycleScope.launch {
                // A payload that is missing, or that the parser rejects, gives a null participant,
                // so the participant categories then post nothing.
                val participant = message.data.get("payload")?.let { withContext(Dispatchers.IO) { passingParser.parse(it) } }?.participant
                // A null result, for example from category "new_passing", posts nothing. The
                // posting id falls back to 0 when "notification_id" is absent or not an integer,
                // so "abc" posts under id 0.
                handleNotificationData(message, participant)?.let { show(it, message.data.get("notification_id")?.toIntOrNull() ?: 0) }
            }
        }
    }

    /**
     * Runs when Firebase issues or rotates the token. Only the backend registration is suspended
     * in a coroutine; the preference write and the Close Channel registration happen directly in
     * this call.
     */
    override fun onNewToken(token: String) {
        AppPreferences.defaultPreferences.edit {
            c.F(this, Pair("push_token", token))
        }

        lifecycleScope.launch {
            preferenceStore.registerToken(token)
        }

        // The current system-wide notification setting is sent along with the token, so it is read
        // afresh on each token change.
        val pushNotificationsEnabled = NotificationManagerCompat
            .from(application)
            .areNotificationsEnabled()

        CloseChannelController.getInstance(application)
            .registerPushInfo(token, pushNotificationsEnabled, {})
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * A null payload and a payload the parser cannot turn into a passing both end here without
     * touching storage.
     */
    private suspend fun handleSilentPush(category: String, jsonPayload: String?) {
        if (jsonPayload == null) {
            return
        }

        Timber.d("SILENT_PUSH_RECEIVED: %s || %s", category, jsonPayload)

        val newPassing = withContext(Dispatchers.IO) {
            passingParser.parse(jsonPayload)
        }

        if (newPassing == null) {
            return
        }

        updateParticipantPassing(newPassing)
    }

    /**
     * Returns the notification to post, or null when the category needs data that is missing. The
     * participant categories store the participant and then build a live_tracking notification.
     * "article" needs a numeric "article_id", so "12a" posts nothing. Here the notification id
     * defaults to -1 when absent.
     */
    private suspend fun handleNotificationData(
        message: RemoteMessage,
        participant: Participant?
    ): Notification? {
        val category = message.data.get("category")
        val eventId = message.data.get("event_id")?.toLongOrNull()
        val notificationId = message.data.get("notification_id")?.toIntOrNull() ?: -1
        // The "official_results" branch yields its PendingIntent as the value of this when and
        // reaches the general notification built after it. Every other branch returns directly.
        val notificationFeedIntent = when (category) {
            "new_passing" -> return null

            "participant_started" -> {
                participant ?: return null

                // The participant is saved before the intent is built, so it stays stored even
                // when the event lookup fails and the notification is then posted without a tap
                // target.
                participantsRepository.updateParticipant(participant)

                val pendingIntent = createEventIntent(
                    eventId = eventId,
                    action = OpenLiveTracking(participant.id, participant.raceId),
                    notificationId = notificationId
                )

                return buildNotification(
                    "live_tracking",
                    message.notification,
                    pendingIntent
                )
            }

            "participant_passed" -> {
                participant ?: return null

                participantsRepository.updateParticipant(participant)

                val pendingIntent = createEventIntent(
                    eventId = eventId,
                    action = OpenLiveTracking(participant.id, participant.raceId),
                    notificationId = notificationId
                )

                return buildNotification(
                    "live_tracking",
                    message.notification,
                    pendingIntent
                )
            }

            "participant_finished" -> {
                participant ?: return null

                participantsRepository.updateParticipant(participant)

                // A finished participant opens the result view rather than live tracking, while
                // the channel stays live_tracking.
                val pendingIntent = createEventIntent(
                    eventId = eventId,
                    action = OpenParticipantResult(participant.id),
                    notificationId = notificationId
                )

                return buildNotification(
                    "live_tracking",
                    message.notification,
                    pendingIntent
                )
            }

            "article" -> {
                val articleId = message.data.get("article_id")?.toLongOrNull() ?: return null

                val pendingIntent = createEventIntent(
                    eventId = eventId,
                    action = OpenArticle(articleId),
                    notificationId = notificationId
                )

                return buildNotification(
                    "general",
                    message.notification,
                    pendingIntent
                )
            }

            "official_results" -> {
                val pendingIntent = createEventIntent(
                    eventId = eventId,
                    action = TimetableService,
                    notificationId = notificationId
                )

                pendingIntent
            }

            "general" -> {
                val pendingIntent = createEventIntent(
                    eventId = eventId,
                    action = null,
                    notificationId = notificationId
                )

                return buildNotification(
                    "general",
                    message.notification,
                    pendingIntent
                )
            }

            else -> {
                // default
                val pendingIntent = PendingIntent.getActivity(
                    /* context = */ this,
                    /* requestCode = */ 0,
                    /* intent = */ Intent(this, MainActivity::class.java),
                    /* flags = */ PendingIntent.FLAG_IMMUTABLE
                )

                // An unknown or missing category opens plain MainActivity without event or action
                // extras. This intent needs no event lookup, so it is always set.
                return buildNotification(
                    "general",
                    message.notification,
                    pendingIntent
                )
            }
        }

        // Only "official_results" reaches this line. A null intent here leaves the notification
        // without a tap action.
        return buildNotification("general", message.notification, notificationFeedIntent)
    }

    /** Posts [notification] on its channel; the channels the notifications name are made on first use. */
    private fun show(notification: Notification, id: Int) {
        val manager = NotificationManagerCompat.from(this)
        // createNotificationChannel runs on every call. For an id that already exists, the
        // platform keeps the user's importance setting and only refreshes the name, so repeated
        // calls leave user choices in place.
        for ((channel, name) in listOf("general" to R.string.notifications_general, "live_tracking" to R.string.notifications_live_tracking)) {
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(channel, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(name)).build()
            )
        }
        // Posting with an id already on screen replaces that notification. Messages that share a
        // "notification_id", or all lack one and get 0, therefore replace each other.
        manager.notify(id, notification)
    }

    private fun buildNotification(
        channel: String,
        notification: RemoteMessage.Notification?,
        intent: PendingIntent?
    ): Notification {
        // Title and body come from the FCM notification part, and a null part leaves both empty.
        // Auto-cancel removes the notification once it is tapped.
        val builder = NotificationCompat.Builder(this, channel)
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setColor(getColor(R.color.colorPrimary))
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        if (intent != null) {
            builder.setContentIntent(intent)
        }

        return builder.build()
    }

    private suspend fun createEventIntent(
        notificationId: Int,
        eventId: Long?,
        action: NotificationAction?
    ): PendingIntent? {
        // Without an event id, or when fetchEvent finds no event, there is no tap intent at all.
        eventId ?: return null

        val event = fetchEvent(eventId) ?: return null

        val intent = Intent(this, MainActivity::class.java).apply {
            // Ids travel as strings, so MainActivity receives "event_id" as text such as "42"
            // rather than a Long. The action extra is null for the "general" category.
            putExtra("event_id", event.id.toString())
            putExtra("notification_id", notificationId.toString())
            putExtra("extra_notification_action", action)
            // CLEAR_TASK empties the task before the new MainActivity starts, so the activity
            // receiving these extras is a fresh one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Each notification id has its own request code, since FLAG_UPDATE_CURRENT makes
        // PendingIntents with equal intents and request codes share extras: a newer notification's
        // event, id and action would replace those of earlier ones still shown.
        return PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ notificationId,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private suspend fun fetchEvent(eventId: Long): Event? {
        // The repository fetch is tried first. getEvent is the fallback when the fetch ends in
        // ERROR, or in SUCCESS with no data.
        val byId = eventRepository.fetch(eventId)

        val event = when (byId.status) {
            Status.SUCCESS -> byId.data
            Status.ERROR -> null
        }

        if (event != null) {
            return event
        }

        return eventRepository.getEvent(eventId)
    }

    private suspend fun updateParticipantPassing(newPassing: LivePassing) {
        // The raw passing is inserted before the participant update, so both the passing table and
        // the participant's last passing come from the same message.
        livePassingDao.insert(newPassing)

        // Store the received passing as the participant's last passing
        val passingParticipant = newPassing.participant.copy(
            lastPassing = LastPassing(newPassing.distance, newPassing.timestamp, newPassing.duration)
        )

        participantsRepository.updateParticipant(passingParticipant)
    }

    companion object {
        /**
         * Same value as the request code of the default tap intent above.
         */
        const val REQUEST_CODE = 0
    }
}
