package types

/** The kinds of Close chat messages. */
enum class MessageType {
    TEXT,
    PHOTO,
    TIMETABLE,
    SURVEY,
    PURCHASED_ITEM_COLLECTION,
    SHOP_PRODUCT,
}
