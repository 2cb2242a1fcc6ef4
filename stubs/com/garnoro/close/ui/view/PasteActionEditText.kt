// Stand-in for the Close chat SDK's text field that takes pasted text (the SDK is not served).
package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PasteActionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
