package contacts

import androidx.lifecycle.ViewModel
import app.repository.ContactRepository
import profile.edit.ModuleAccessor

/** The event's contacts. Created by the DI graph (SwitchingProvider). */
class ContactListViewModel(
    val contactRepository: ContactRepository,
    val analytics: ModuleAccessor,
) : ViewModel()
