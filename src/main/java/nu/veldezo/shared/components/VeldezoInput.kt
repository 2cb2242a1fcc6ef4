/*
 * Wraps an inflated layout in a vertical LinearLayout and passes most setters and listeners on to
 * the inner EditText; that layout holds a title, an edit text, an icon, clear and info buttons and
 * an error area. The init block reads the styled attributes once, then recycles the array. It
 * applies title, error, focusability, icon, hint, text, IME options, input type, colours and text
 * appearances. Optional behaviours are added on demand: setClearable adds a watcher that shows the
 * clear button, setInputType turns password types into a show/hide toggle on the icon, and
 * setOnDelayedAfterTextChangedListener delays text callbacks through the shared handler.
 */
package nu.veldezo.shared.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import databinding.ComponentInputBinding
import resources.Styleables

open class VeldezoInput @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	/**
	 * Inflated and attached to this view as its parent while properties are initialised, so every
	 * child view exists before the init block runs.
	 */
	val binding = ComponentInputBinding.inflate(
		LayoutInflater.from(context),
		this,
		true
	)

	/**
	 * Kept as one instance so that setClearable can remove exactly the watcher it added.
	 */
	private val textWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

		override fun afterTextChanged(s: Editable?) {
			// Only show the clear button while there is text to clear
			binding.clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
		}
	}
	private val handler = Handler()
	/**
	 * Remembers the current setting so that setClearable can return early and never adds the
	 * watcher twice.
	 */
	private var clearable = false
	private var editTextStyled = false
	/**
	 * Makes sure the delay watcher is attached only once; later calls only replace
	 * delayedAfterTextChangedListener.
	 */
	private var delayedListenerAttached = false
	private var delayedAfterTextChangedListener: (() -> Unit)? = null

	/**
	 * The init block always assigns text, so this is already true when construction finishes.
	 */
	var initialized = false

	lateinit var editText: EditText
	lateinit var iconImageView: ImageView

	/**
	 * editText and iconImageView are assigned only here, after inflation from XML; reading them
	 * before that throws.
	 */
	override fun onFinishInflate() {
		super.onFinishInflate()
		editText = binding.editText
		iconImageView = binding.icon

		// Turns on CHANGING transitions, so bounds changes inside inputLayout animate as well as
		// views being added or removed.
		binding.inputLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
	}

	init {
		orientation = VERTICAL
		// Gives each instance's inner EditText its own generated id.
		binding.editText.id = View.generateViewId()

		// Values resolve from the XML first, then the veldezoInputStyle theme attribute, then the
		// Widget_Veldezo_Input default style.
		val a: TypedArray = context.obtainStyledAttributes(
			attrs,
			Styleables.VeldezoInput,
			nu.veldezo.event_core.R.attr.veldezoInputStyle,
			nu.veldezo.event_core.R.style.Widget_Veldezo_Input
		)

		// Title
		if (a.hasValue(24)) {
			setTitle(a.getString(24))
		}

		// Info visibility
		if (a.hasValue(22)) {
			val visibility = if (a.getBoolean(22, false)) {
				View.VISIBLE
			} else {
				View.GONE
			}
			binding.infoButton.visibility = visibility
		}

		// Error
		if (a.hasValue(11)) {
			// A string that is present but unresolvable becomes empty, which hides the error
			// views.
			setError(a.getString(11) ?: "")
		}

		setEditTextStyle(a.getBoolean(21, true))

		// Defaults to false, so the edit text takes no focus unless the attribute enables it.
		setEditTextFocusable(a.getBoolean(4, false))
		// Icon
		val icon = a.getDrawable(0)
		// Only a non-null drawable goes through the icon setter, so without the attribute the
		// padding stays as inflated.
		icon?.let { this.icon = it }

		// Hint
		val hint = a.getString(6)
		hint?.let { this.hint = it }

		// Text
		let { it.text = a.getString(5) }

		// Input options
		setImeOptions(a.getInt(10, EditorInfo.IME_NULL))

		// Input type
		setInputType(a.getInt(9, InputType.TYPE_CLASS_TEXT))

		// Input color
		a.getColorStateList(2)?.let { setTextColor(it) }

		// Text style
		binding.editText.setTextAppearance(
			a.getResourceId(
				1,
				nu.veldezo.event_core.R.style.TextAppearance_Veldezo_Input
			)
		)

		// Title style
		binding.titleTextView.setTextAppearance(
			a.getResourceId(
				25,
				nu.veldezo.event_core.R.style.TextAppearance_Veldezo_InputTitle
			)
		)

		// Applied after the title text appearance, so an explicit title colour overrides the
		// appearance's colour.
		a.getColorStateList(26)?.let { binding.titleTextView.setTextColor(it) }

		// Icon tint
		a.getColorStateList(16)?.let { setIconTint(it) }

		// Text background
		a.getDrawable(19)?.let {
			binding.editText.background = it
		}

		binding.errorTextView.setTextAppearance(
			a.getResourceId(
				12,
				0
			)
		)

		// Returns the TypedArray for reuse; no attribute may be read after this.
		a.recycle()
	}

	private fun setEditTextStyle(light: Boolean) {
	}

	/**
	 * The start padding stays 20.dp, while the end padding grows from 20.dp to 60.dp when an icon
	 * is set; top and bottom padding are set to 0.
	 */
	var icon: Drawable?
		get() = binding.icon.drawable
		set(icon) {
			// Make room for the icon at the end
			if (icon == null) {
				binding.editText.setPadding(20.dp, 0, 20.dp, 0)
			} else {
				binding.editText.setPadding(20.dp, 0, 60.dp, 0)
			}
			binding.icon.setImageDrawable(icon)
		}

	fun setTitle(title: String?) {
		binding.titleTextView.text = title
		// Null or empty titles hide the whole title layout, not just the text.
		binding.titleLayout.visibility =
			if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
	}


	fun setError(@StringRes error: Int?) {
		// A null resource id becomes an empty message, which clears the error.
		val message = error?.let(context::getString) ?: ""
		setError(message)
	}

	fun setError(error: String?) {
		// The validation background and the error text appear together for any non-empty message
		// and hide together otherwise.
		val hasError = !error.isNullOrEmpty()

		binding.validationBackground.visibility = if (hasError) View.VISIBLE else View.GONE

		binding.errorTextView.apply {
			visibility = if (hasError) View.VISIBLE else View.GONE
			text = error
		}
	}

	fun setErrorBackgroundColor(@ColorInt color: Int) {
		binding.validationBackground.imageTintList = ColorStateList.valueOf(color)
	}

	/**
	 * The getter returns an empty string instead of null when no hint is set.
	 */
	var hint: String?
		get() = binding.editText.hint?.toString() ?: ""
		set(hint) {
			binding.editText.hint = hint
		}

	fun setIcon(@DrawableRes drawable: Int) {
		this.icon = context.getDrawable(drawable)
	}

	fun setIconTint(@ColorInt color: Int) {
		val colorStateList = ColorStateList.valueOf(color)
		setIconTint(colorStateList)
	}

	fun setIconTint(colorStateList: ColorStateList) {
		binding.icon.imageTintList = colorStateList
		// The clear button always shares the icon's tint.
		binding.clearButton.imageTintList = colorStateList
	}

	/**
	 * The getter never returns null; assigning text, even null, sets initialized.
	 */
	var text: String?
		get() = binding.editText.text.toString()
		set(text) {
			binding.editText.setText(text)
			initialized = true
		}

	fun setSelection(index: Int) {
		binding.editText.setSelection(index)
	}

	fun setInfoOnClickListener(onClick: () -> Unit) {
		binding.infoButton.setOnClickListener {
			onClick()
		}
	}

	fun setMaxLength(length: Int) {
		// Replaces every existing input filter with a single length cap.
		binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
	}

	private fun setEditTextFocusable(focusable: Boolean) {
		binding.editText.isFocusable = focusable
	}

	fun setClearable(enabled: Boolean) {
		// Repeat calls with the same value do nothing. Disabling installs a no-op click and
		// removes the shared watcher.
		if (clearable == enabled) return

		clearable = enabled

		if (enabled) {
			// Setup clear button
			binding.clearButton.setOnClickListener {
				// Clears through the text property, which also sets initialized, after a 1 ms post
				// on the handler.
				handler.postDelayed({ text = "" }, 1)
			}

			// Add change listener
			binding.editText.addTextChangedListener(textWatcher)
		} else {
			binding.clearButton.setOnClickListener{}
			binding.editText.removeTextChangedListener(textWatcher)
		}
	}

	fun setTypeFace(typeface: Typeface) {
		binding.editText.typeface = typeface
	}

	fun setImeOptions(imeOptions: Int) {
		binding.editText.imeOptions = imeOptions
	}

	fun setInputType(inputType: Int) {
		// Matches the password variations, e.g. 0x81 and the variation mask 0xff0 = 0x80; masking then comes
		// from the transformation method.
		val variation = inputType and InputType.TYPE_MASK_VARIATION
		// Both password variations switch the EditText to the visible-password type, set the
		// toggle icon and force a single line.
		if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
			binding.editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
			setIcon(nu.veldezo.event_core.R.drawable.ic_password_toggle)
			binding.icon.setOnClickListener {
				// Toggle between showing and hiding the password, keeping the cursor in place
				binding.editText.apply {
					val cursorPosition = selectionStart

					// A null transformation means the text is showing, so the click masks it;
					// otherwise the click reveals it.
					transformationMethod = if (transformationMethod == null) {
						PasswordTransformationMethod.getInstance()
					} else {
						null
					}

					setSelection(cursorPosition)
				}
			}
			// Starts masked, so the first icon click reveals the password.
			binding.editText.apply {
				setSingleLine(true)
				transformationMethod = PasswordTransformationMethod.getInstance()
			}
		} else {
			// Input types that are not passwords are passed through unchanged.
			binding.editText.inputType = inputType
		}
	}

	fun setTextColor(stateList: ColorStateList) {
		binding.editText.setTextColor(stateList)
	}

	fun setTextColor(@ColorInt color: Int) {
		binding.editText.setTextColor(color)
	}

	fun setTitle(@StringRes title: Int) {
		setTitle(context.getString(title))
	}

	fun setText(@StringRes text: Int) {
		this.text = context.getString(text)
	}

	fun setHint(@StringRes hint: Int) {
		this.hint = context.getString(hint)
	}

	override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
		// The listener is registered on both this layout and the inner EditText, so focus changes
		// on either view reach it.
		super.setOnFocusChangeListener(listener)
		binding.editText.onFocusChangeListener = listener
	}

	override fun setOnClickListener(listener: OnClickListener?) {
		// Not passed to super: only the inner EditText gets the click listener.
		binding.editText.setOnClickListener(listener)
	}

	fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
		binding.editText.setOnEditorActionListener(onEditorActionListener)
	}

	override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
		// Focus requests on the wrapper go to the EditText, and its result is returned.
		return binding.editText.requestFocus(direction, previouslyFocusedRect)
	}

	fun setHighlightColor(@ColorInt color: Int) {
		// Alpha 130 of 255, about 51% opacity, is applied to the selection highlight.
		binding.editText.highlightColor = ColorUtils.setAlphaComponent(color, 130)
	}

	/**
	 * Each text change clears the pending handler posts and posts the callback again 200 ms later.
	 * For example, three keystrokes 100 ms apart fire it once, 200 ms after the last.
	 */
	fun setOnDelayedAfterTextChangedListener(onDelayedAfterTextChangedListener: () -> Unit) {
		delayedAfterTextChangedListener = onDelayedAfterTextChangedListener

		if (!delayedListenerAttached) {
			delayedListenerAttached = true

			// Restart the delay on every change so the listener only fires once typing pauses
			val restartDelay = {
				handler.removeCallbacksAndMessages(null)

				handler.postDelayed({
					// Reads the field when the post runs, so a callback replaced during the delay
					// is the one called.
					delayedAfterTextChangedListener?.invoke()
				}, 200)
			}

			binding.editText.addTextChangedListener(
				object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

					override fun afterTextChanged(s: Editable?) {
						restartDelay()
					}
				}
			)
		}
	}
}
