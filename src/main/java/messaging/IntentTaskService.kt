package messaging

import android.content.Intent

/** A service that handles intents as tasks and is told when the task of an intent is done. */
interface IntentTaskService {
    fun finishTask(intent: Intent)
}
