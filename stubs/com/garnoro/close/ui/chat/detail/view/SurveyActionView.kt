// Stand-in for the Close chat SDK's survey action view (the SDK is not served): a survey's options in a spinner and a submit button.
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jb.SurveyQuestion
import nu.veldezo.event_core.databinding.SurveyActionBinding

class SurveyActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = SurveyActionBinding.inflate(LayoutInflater.from(context), this)
    /** The options the spinner shows, in its order (the spinner's last entry is the prompt). */
    val options = mutableListOf<SurveyQuestion>()
    var selectedOption: SurveyQuestion? = null
        private set
    private var onOptionSelect: ((SurveyQuestion) -> Unit)? = null
    private var onSubmit: ((SurveyQuestion) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /** Selects the option at [position] of the spinner; the prompt (or any other entry) selects none. */
    fun selectAt(position: Int) {
        val option = options.getOrNull(position)
        selectedOption = option
        if (option != null) onOptionSelect?.invoke(option)
        refresh()
    }

    /** The submit button's action (R8 name). */
    val v: (() -> Unit)? = ::submit

    /** Submits the selected option; nothing without one. */
    fun submit() {
        selectedOption?.let { onSubmit?.invoke(it) }
    }

    /** The submit button is enabled only while an option is selected. */
    fun refresh() {
        binding.submitButton.isEnabled = selectedOption != null
    }

    fun setOnSurveyQuestionOptionSelectListener(listener: ((SurveyQuestion) -> Unit)?) {
        onOptionSelect = listener
    }

    fun setOnSubmitSurveyClickListener(listener: ((SurveyQuestion) -> Unit)?) {
        onSubmit = listener
    }
}
