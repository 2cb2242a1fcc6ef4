package app.chat.binder

import model.Show
import nu.veldezo.event_core.databinding.SurveyActionBinding
import nu.veldezo.event_core.databinding.WebPageActionBinding

/** Colours the action with the show's background colour. */
fun SurveyActionBinding.setShowBackgroundColor(show: Show) = root.setBackgroundColor(show.color)

fun WebPageActionBinding.setShowBackgroundColor(show: Show) = root.setBackgroundColor(show.color)
