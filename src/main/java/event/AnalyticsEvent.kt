package event

/**
 * Events of the Close chat part. [analyticsName] is the name sent to Firebase Analytics;
 * [analyticsFlag] and [debugFlag] are 2 where the event goes to analytics and to the staging log.
 */
enum class AnalyticsEvent(val debugFlag: Int = 2, val analyticsFlag: Int = 2) {
    APP_START,
    APP_START_FROM_LINK,
    APP_START_WITH_CLIPBOARD,
    APP_RESUME,
    APP_RESUME_FROM_LINK,
    APP_RESUME_WITH_CLIPBOARD,
    IN_APP_NOTIFICATION_OPEN,
    PUSH_NOTIFICATION_OPEN,
    MESSAGE_RECEIVE,
    PURCHASES_OPEN,
    SCREEN_SECTION_OPEN,
    SHOP_PRODUCT_BUY_SUCCESS,
    SHOP_PRODUCT_VALUE_CHANGE,
    SURVEY_VALUE_CHANGE,
    VIDEO_START;

    /** APP_START_FROM_LINK gives "AppStartFromLink". */
    val eventName: String = name.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }

    /** APP_START_FROM_LINK gives "app_start_from_link". */
    val analyticsName: String = name.lowercase()
}
