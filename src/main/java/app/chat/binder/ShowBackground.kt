/*
 * Gives three chat action views one way to take a show's colour as their background.
 */
package app.chat.binder

import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.chat.detail.view.WebPageActionView
import model.Show

/** Colours the action with the show's background colour. */
fun SurveyActionView.setShowBackgroundColor(show: Show) = setBackgroundColor(show.color)

/**
 * Web page actions take the show colour the same way.
 */
fun WebPageActionView.setShowBackgroundColor(show: Show) = setBackgroundColor(show.color)

fun ShopProductActionBar.setShowBackgroundColor(show: Show) = setBackgroundColor(show.color)
