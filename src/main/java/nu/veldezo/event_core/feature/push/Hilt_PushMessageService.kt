package nu.veldezo.event_core.feature.push

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.MembersInjector
import entrypoints.EntryPointAccessors

/** Base of [PushMessageService]: the DI graph sets its members when the service is created. */
abstract class Hilt_PushMessageService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        @Suppress("UNCHECKED_CAST")
        (EntryPointAccessors.get(MembersInjector::class.java, application) as MembersInjector<Any>).injectMembers(this)
    }
}
