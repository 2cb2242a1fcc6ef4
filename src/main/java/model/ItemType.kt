package model

/** View types of the chat's message list. */
enum class ItemType(@JvmField val value: Int) {
    MESSAGE(0),
    SHOP_PRODUCT(1),
    SURVEY(2),
}
