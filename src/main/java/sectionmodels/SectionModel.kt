package sectionmodels

import androidx.compose.runtime.Composable

/** A titled section of a screen and what it shows under its title. */
class SectionModel(val title: String, val content: @Composable () -> Unit)
