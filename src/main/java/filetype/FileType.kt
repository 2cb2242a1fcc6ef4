package filetype

/** The files a purchased item can carry. */
enum class FileType { PURCHASED_ITEM_PROOF, PURCHASED_ITEM_ARTWORK, TICKET_ARTWORK }
