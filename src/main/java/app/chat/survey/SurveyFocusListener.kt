/*
 * Handles focus on a survey answer field: focus gain sets the window to pan for the keyboard, and
 * focus loss restores resizing and reports the typed text to the chat host.
 */
package app.chat.survey

import android.view.View
import android.widget.EditText
import com.garnoro.close.ui.chat.ChatHost
import message.ChatMessageContent
import questions.SurveyQuestion
import surveys.SurveyFull

class SurveyFocusListener(
    val owner: ChatFragment,
    val messageContent: ChatMessageContent,
    val surveyFull: SurveyFull,
    val question: SurveyQuestion,
    val editTextField: EditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val chatHost: ChatHost = owner.chatHost
        if (hasFocus) {
            // 32 = SOFT_INPUT_ADJUST_PAN
            chatHost.getActivity()?.getWindow()?.setSoftInputMode(32)
            // Focus gain reports nothing.
            return
        }

        // 16 = SOFT_INPUT_ADJUST_RESIZE
        chatHost.getActivity()?.getWindow()?.setSoftInputMode(16)

        val txt = editTextField.getText().toString()
        // Sent on every focus loss, even when the text is empty or unchanged.
        chatHost.surveyTextUnfocusedTracker(
            messageContent.messageId, surveyFull, question, txt
        )
    }
}
