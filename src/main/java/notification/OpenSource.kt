package notification

/** Where a chat notification was opened from: the in-app banner or a push notification. */
enum class OpenSource {
    IN_APP,
    PUSH,
}
