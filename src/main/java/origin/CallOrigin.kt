package origin

/** What started a Close API call, sent along with it. */
enum class CallOrigin {
    DEEP_LINK,
    EVENT_COPY,
    EVENT_RECOPY,
}
