package image

/** Names a stored Close image: the kind of owner (such as "CHAT_MESSAGE") and the owner's uuid. */
data class ImageKey(val ownerType: String, val uuid: String) {
    constructor(ownerType: Enum<*>, uuid: String) : this(ownerType.name, uuid)
}
