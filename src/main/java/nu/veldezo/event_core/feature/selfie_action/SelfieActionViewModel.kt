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
 * remove closes the sheet once the selfie is removed.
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

    private val selfieId: String get() = handle["selfieId"] ?: ""

    fun onActionClicked(action: SelfieAction) {
        when (action) {
            SelfieAction.SHARE -> shareCommand.value = Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, selfieId),
                null,
            )
            SelfieAction.REMOVE -> removeCommand.value = Unit
            SelfieAction.NEW -> Unit
        }
    }

    suspend fun removeSelfie(selfieId: String) {
        selfieRepository.removeSelfie(selfieId)
    }
}
