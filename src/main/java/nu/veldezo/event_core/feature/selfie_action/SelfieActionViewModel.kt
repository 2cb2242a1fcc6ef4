package nu.veldezo.event_core.feature.selfie_action

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.event.LiveEvent
import app.repository.SelfieRepository
import dagger.MembersInjector
import entrypoints.EntryPointAccessors
import javax.inject.Inject

/**
 * The actions on one of the user's selfies ([SelfieAction]): share hands the sheet an Intent,
 * remove asks first and closes the sheet once the selfie is removed, new opens the selfie screen.
 */
class SelfieActionViewModel(application: Application, private val handle: SavedStateHandle) : AndroidViewModel(application) {

    @Inject
    lateinit var selfieRepository: SelfieRepository

    init {
        @Suppress("UNCHECKED_CAST")
        (EntryPointAccessors.get(MembersInjector::class.java, application) as MembersInjector<Any>).injectMembers(this)
    }

    val shareCommand = LiveEvent<Intent>(1)

    val removeCommand = LiveEvent<Unit>(1)

    /** Remove was tapped: the sheet asks before removing. */
    val confirmRemoveCommand = LiveEvent<Unit>(1)

    /** "Add selfie to profile" was tapped: the sheet opens the selfie screen. */
    val newCommand = LiveEvent<Unit>(1)

    private val selfieId: Long get() = handle["selfieId"] ?: -1L

    fun onActionClicked(action: SelfieAction) {
        when (action) {
            SelfieAction.SHARE -> shareCommand.value = Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, selfieId.toString()),
                null,
            )
            SelfieAction.REMOVE -> confirmRemoveCommand.value = Unit
            SelfieAction.NEW -> newCommand.value = Unit
        }
    }

    suspend fun removeSelfie(selfieId: Long) {
        selfieRepository.removeSelfie(selfieId)
        removeCommand.value = Unit
    }
}
