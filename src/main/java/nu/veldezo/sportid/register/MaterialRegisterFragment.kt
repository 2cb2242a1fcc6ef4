/*
 * Shows a registration form bound to a view model that it shares with its host activity. Each
 * field and checkbox is first filled from the view model, and from then on edits are written back
 * to it. The date of birth comes from a date picker, and country and gender come from popup menus.
 * The form is tinted with an optional theme colour and shows terms text with clickable links
 * chosen by argument flags. The view model's error and value streams are then observed to update
 * the layouts and fields for as long as the view exists.
 */
package nu.veldezo.sportid.register

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.camera.core.O_2
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.Fragment
import di.IsolatedKoinComponent
import java.text.SimpleDateFormat
import java.util.Calendar
import koincontext.IsolatedKoinContext
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import registration.LegalLinks
import registration.RegisterStyle
import registration.RegisterViewModel
import spans.SpanFormatter

class MaterialRegisterFragment :
    Fragment(R.layout.fragment_material_register),
    DatePickerDialog.OnDateSetListener,
    IsolatedKoinComponent {
    private val binding: FragmentMaterialRegisterBinding by c.X(this, FragmentMaterialRegisterBinding::bind) {}

    /**
     * activityViewModel scopes the instance to the hosting activity, so RegisterActivity's own
     * viewModel() sees the same state and reacts to the register() call made here.
     */
    private val viewModel: RegisterViewModel by activityViewModel()
    private val themeColorHolder: RegisterStyle by lazy { RegisterStyle.fromBundle(arguments) }
    private val dateFormatter: SimpleDateFormat by inject()
    /**
     * requireArguments throws if no arguments were set; newInstance always sets them, and a
     * missing key reads as false.
     */
    private val showPrivacyText: Boolean by lazy { requireArguments().getBoolean("show_privacy_text") }
    private val usesDropdownMenus: Boolean by lazy { requireArguments().getBoolean("uses_dropdown_menus") }
    private val legalLinks: LegalLinks by lazy { LegalLinks.fromBundle(arguments) }

    /**
     * month is zero-based, as in Calendar, and set keeps the current time of day, so the stored
     * date carries today's time fields.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        viewModel.formState.store(c.p(calendar.time), "date_of_birth")
        // Clearing focus keeps the date layout from staying highlighted after the picker closes.
        binding.dateOfBirthLayout.clearFocus()
    }

    /**
     * Injections in this fragment, such as dateFormatter, resolve from IsolatedKoinContext and not
     * from any global container.
     */
    override fun getKoin(): O_2 = IsolatedKoinContext.koin()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no colour in the style, every widget keeps its default tint.
        themeColorHolder.color?.let { themeColor ->
            ColorStateList.valueOf(themeColor).let { stateList ->
                binding.backButton.imageTintList = stateList
                binding.title.setTextColor(themeColor)
                binding.dateOfBirth.compoundDrawableTintList = ColorStateList.valueOf(themeColor)
                binding.password.compoundDrawableTintList = ColorStateList.valueOf(themeColor)
                binding.newsletterCheckbox.backgroundTintList = stateList
                binding.termsCheckbox.backgroundTintList = stateList
                binding.termsText.setLinkTextColor(themeColor)
                binding.ageCheckbox.backgroundTintList = stateList
                binding.submitButton.backgroundTintList = stateList
                binding.progressBar.indeterminateTintList = stateList
            }
        }

        // Routing through the dispatcher makes this button behave exactly like the system back
        // action.
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Firstname
        binding.firstname.setText(viewModel.firstname)
        // The lambda writes each value it is given into the view model; the same pattern follows
        // for the last name, e-mail and password.
        g_2.w(binding.firstname) { viewModel.firstname = it }

        // Lastname
        binding.lastname.setText(viewModel.lastname)
        g_2.w(binding.lastname) { viewModel.lastname = it }

        // Email
        binding.email.setText(viewModel.email)
        g_2.w(binding.email) { viewModel.email = it }

        // Password
        binding.password.setText(viewModel.password)
        g_2.w(binding.password) { viewModel.password = it }

        // Newsletter
        binding.newsletterCheckbox.isChecked = viewModel.newsletter
        // The checked state is set before the listener is attached, so seeding it does not write
        // back to the view model; the same holds for the terms and age checkboxes.
        binding.newsletterCheckbox.setOnCheckedChangeListener { _, isChecked -> viewModel.newsletter = isChecked }

        // Terms
        binding.termsCheckbox.isChecked = viewModel.termsConditions
        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked -> viewModel.termsConditions = isChecked }

        // Age
        binding.ageCheckbox.isChecked = viewModel.agePermission
        binding.ageCheckbox.setOnCheckedChangeListener { _, isChecked -> viewModel.agePermission = isChecked }

        // The outcome is not handled here; the activity observes onRegisterPressed, registered and
        // onRegisterFailed.
        binding.submitButton.setOnClickListener { viewModel.register() }

        // Country
        if (!usesDropdownMenus) {
            // Each menu item id is its index in viewModel.countries, so picking the third country
            // passes 2 to selectCountry.
            PopupMenu(requireContext(), binding.countrySelectLayout).apply {
                viewModel.countries.forEachIndexed { index, country ->
                    menu.add(0, index, index, c.v(requireContext(), country.displayName, getTypeface()))
                }
                setOnMenuItemClickListener {
                    viewModel.selectCountry(it.itemId)
                    // Returning true marks the click as handled.
                    true
                }
                binding.countrySelect.setOnClickListener { show() }
            }
        }
        // When dropdown menus are used, no popup is built and the country field is hidden.
        binding.countrySelect.visibility = if (!usesDropdownMenus) View.VISIBLE else View.GONE

        // Date
        binding.dateOfBirth.setOnClickListener {
            // The picker always opens on today's date, not on a date already stored.
            val calendar = Calendar.getInstance()

            DatePickerDialog(
                requireContext(),
                this@MaterialRegisterFragment,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).apply {
                setOnCancelListener { binding.dateOfBirthLayout.clearFocus() }
                // Dismiss also fires after a date is set, so focus is cleared on every way the
                // dialog closes.
                setOnDismissListener { binding.dateOfBirthLayout.clearFocus() }
            }.show()
        }

        // Gender
        PopupMenu(requireContext(), binding.genderSelectLayout).apply {
            // Unlike the country menu, the gender menu is always built, and its item ids are
            // indices into viewModel.genders.
            viewModel.genders.forEachIndexed { index, gender ->
                menu.add(0, index, index, c.v(requireContext(), getString(gender.translatedName), getTypeface()))
            }
            setOnMenuItemClickListener {
                viewModel.selectGender(it.itemId)
                true
            }
            binding.genderSelect.setOnClickListener { show() }
        }

        // General
        binding.headerTitle.typeface = getTypeface()
        binding.password.transformationMethod = PasswordTransformationMethod()
        // Without LinkMovementMethod, the ClickableSpans in the terms text would not react to
        // taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        if (showPrivacyText) {
            val baseText = getString(R.string.auth_register_terms)

            // A URL passed in the arguments wins; otherwise the bundled resource URL is used.
            val privacyUrl = legalLinks.privacyUrl ?: getString(R.string.privacy_url)
            // The span covers the whole appended text, so any tap on it opens the privacy URL in a
            // viewer.
            val privacyText = SpannableStringBuilder().append(
                baseText,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )

            val termsLabel = getString(R.string.auth_register_terms_2)
            val termsUrl = legalLinks.termsUrl ?: getString(R.string.terms_url)
            val termsText = SpannableStringBuilder().append(
                termsLabel,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )

            // The two linked pieces are handed to SpanFormatter.format together with the
            // auth_register_terms_flag template.
            binding.termsText.text =
                SpanFormatter.format(getText(R.string.auth_register_terms_flag), privacyText, termsText)
        } else {
            binding.termsText.text = getText(R.string.auth_register_terms_no_privacy)
        }
        // The button label is built from a format string filled with the app name.
        binding.button.text = getString(R.string.auth_register_button, getString(R.string.app_name))

        // Observers
        viewModel.firstnameError.observe(viewLifecycleOwner) {
            // A null error removes any error shown on the layout; the other error observers below
            // work the same way.
            binding.firstnameLayout.error = if (it.hasError) getString(it.errorReason) else null
        }

        viewModel.lastnameError.observe(viewLifecycleOwner) {
            binding.lastnameLayout.error = if (it.hasError) getString(it.errorReason) else null
        }

        viewModel.emailError.observe(viewLifecycleOwner) {
            binding.emailLayout.error = if (it.hasError) getString(it.errorReason) else null
        }

        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.passwordLayout.error = if (it.hasError) getString(it.errorReason) else null
        }

        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            // A null date empties the field; otherwise the date is shown in the injected
            // formatter's pattern.
            binding.dateOfBirth.setText(it?.let { date -> dateFormatter.format(date) })
        }

        viewModel.dateOfBirthError.observe(viewLifecycleOwner) {
            binding.dateOfBirthLayout.error = if (it.hasError) getString(it.errorReason) else null
        }

        viewModel.nationality.observe(viewLifecycleOwner) {
            // A null nationality empties the country field.
            binding.countrySelect.setText(it?.displayName)
        }

        viewModel.countryError.observe(viewLifecycleOwner) {
            binding.countrySelectLayout.error = if (it.hasError) getString(it.errorReason) else null
        }

        viewModel.gender.observe(viewLifecycleOwner) {
            binding.genderSelect.setText(it?.let { gender -> getString(gender.translatedName) })
        }

        viewModel.genderError.observe(viewLifecycleOwner) {
            binding.genderSelectLayout.error = if (it.hasError) getString(it.errorReason) else null
        }
    }

    /**
     * Resolves the theme's regularFontFamily attribute to a text appearance, applies it to a
     * throwaway TextView and returns the typeface that view ends up with.
     */
    fun getTypeface(): Typeface = with(requireContext()) {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.regularFontFamily, typedValue, true)
        val typeface = typedValue.resourceId
        val font = TextView(this)
        font.setTextAppearance(typeface)

        font.typeface
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so requireArguments never throws and both flags read as
         * false.
         */
        fun newInstance(extras: Bundle?): MaterialRegisterFragment =
            MaterialRegisterFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
