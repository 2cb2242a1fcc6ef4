/*
 * Shows the event's contact details in a bottom sheet and refills them each time the contact
 * repository's LiveData emits. The website and social buttons pass their clicks to ClickHandler
 * along with the fragment and the item.
 */
package nu.veldezo.event_core.feature.contact

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.click.ClickHandler
import app.countdown.ProviderLambda
import base.BaseBottomSheetFragment
import com.google.android.material.button.MaterialButton
import contacts.ContactListViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentContactBottomSheetBinding

/**
 * The event's contact details, as the explore screen loaded them: the website, e-mail, phone and
 * social links; the website and the links open in a custom tab (ClickHandler kinds 14 and 13).
 */
class ContactBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_contact_bottom_sheet) {

    /**
     * The owner lambda is cast to the type that viewModels expects, and the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: ContactListViewModel by viewModels(ProviderLambda(2, this) as () -> ViewModelStoreOwner)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentContactBottomSheetBinding.bind(view)
        viewModel.contactRepository.observeContactInfo().observe(viewLifecycleOwner) { contact ->
            contact ?: return@observe
            // A null emission is skipped just above, which leaves the previous content on screen.
            binding.website.text = contact.url
            binding.website.setOnClickListener(ClickHandler(this, 14, contact))
            binding.email.text = contact.email
            // The e-mail and phone rows are hidden when their value is null.
            binding.email.isVisible = contact.email != null
            binding.phone.text = contact.phone
            binding.phone.isVisible = contact.phone != null
            // The container is cleared on every emission so that repeated updates don't stack
            // duplicate buttons.
            binding.socialLinks.removeAllViews()
            contact.socialLinks.forEach { link ->
                binding.socialLinks.addView(MaterialButton(view.context).apply {
                    text = link.name
                    // The outer fragment is passed here, not the button, which is what this refers
                    // to inside apply.
                    setOnClickListener(ClickHandler(this@ContactBottomSheetFragment, 13, link))
                })
            }
        }
    }
}
