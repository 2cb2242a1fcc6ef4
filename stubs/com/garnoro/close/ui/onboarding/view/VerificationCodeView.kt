// Stand-in for the Close chat SDK's verification code view (the SDK is not served): the code's two
// halves of 3 characters, an error line and a retry button.
package com.garnoro.close.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.garnoro.close.ui.view.PasteActionEditText

class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Binding(val firstHalfInput: PasteActionEditText, val secondHalfInput: PasteActionEditText, val error: TextView, val retryButton: Button)

    val d = Binding(PasteActionEditText(context), PasteActionEditText(context), TextView(context), Button(context))

    /** Called with the complete code. */
    var a: ((String) -> Unit)? = null

    init {
        listOf(d.firstHalfInput, d.secondHalfInput, d.error, d.retryButton).forEach(::addView)
    }

    fun setRetryButtonVisible(visible: Boolean) {
        d.retryButton.isVisible = visible
    }

    fun setError(error: String?) {
        d.error.text = error
        d.error.isVisible = error != null
    }
}
