package profilesetup

import androidx.lifecycle.ViewModel

/** The privacy step of the profile setup: it only explains and moves on, so it holds no state. */
class ProfileSetupPrivacyViewModel : ViewModel()
