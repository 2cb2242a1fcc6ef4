package types

/** What a stored Close image belongs to. */
enum class ImageOwnerType {
    CHAT_MESSAGE,
}
