package push

/** The ViewModel that registers the FCM token with the chat SDK once the token task completes. */
typealias PushRegistration = app.main.StartupViewModel
