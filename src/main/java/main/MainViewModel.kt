package main

/** The main activity's shared ViewModel (event and participant selection, navigation events). */
typealias MainViewModel = app.main.StartupViewModel
