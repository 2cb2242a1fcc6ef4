package app.screen

import androidx.lifecycle.ViewModel
import app.graph.RetainedGraph
import app.state.ExtrasHolder

/** Keeps an activity's retained graph and its creation-extras holder across configuration changes. */
class ScreenViewModel(val retainedGraph: RetainedGraph, val holder: ExtrasHolder) : ViewModel()
