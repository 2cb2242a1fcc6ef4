package app.onboarding

/** The onboarding create-profile screen's ViewModel: the graph's profile completion ViewModel. */
typealias CreateProfileViewModel = app.viewmodel2.ProfileCompletionViewModel
