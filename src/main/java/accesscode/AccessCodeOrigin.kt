package accesscode

/** How the user came to a Close access code (deep link): opened as a link, or found on the clipboard. */
enum class AccessCodeOrigin {
    LINK,
    CLIPBOARD,
}
