/*
 * Lists the chat's analytics events. Each has a display name for the debug log, a snake_case name
 * for Firebase, and one flag per channel.
 */
package event

/**
 * The chat's analytics events: [eventName] for the debug event log, [analyticsName] as sent to
 * Firebase; a flag of 2 switches the event on for that channel.
 */
enum class AnalyticsEvent(val eventName: String, val analyticsName: String, val debugFlag: Int, val analyticsFlag: Int) {
    /**
     * All sixteen entries use 2 for both flags, so each one is switched on for both channels. A
     * new entry needs both names and both flags.
     */
    APP_START("AppStart", "app_start", 2, 2),
    APP_START_FROM_LINK("AppStartFromLink", "app_start_from_link", 2, 2),
    APP_START_WITH_CLIPBOARD("AppStartWithClipboard", "app_start_with_clipboard", 2, 2),
    APP_RESUME("AppResume", "app_resume", 2, 2),
    APP_RESUME_FROM_LINK("AppResumeFromLink", "app_resume_from_link", 2, 2),
    APP_RESUME_WITH_CLIPBOARD("AppResumeWithClipboard", "app_resume_with_clipboard", 2, 2),
    MESSAGE_RECEIVE("MessageReceive", "message_receive", 2, 2),
    IN_APP_NOTIFICATION_OPEN("InAppNotificationOpen", "in_app_notification_open", 2, 2),
    PUSH_NOTIFICATION_OPEN("PushNotificationOpen", "push_notification_open", 2, 2),
    SCREEN_SECTION_OPEN("ScreenSectionOpen", "screen_section_open", 2, 2),
    PURCHASES_OPEN("PurchasesOpen", "purchases_open", 2, 2),
    SHOP_PRODUCT_VALUE_CHANGE("ShopProductValueChange", "shop_product_value_change", 2, 2),
    SHOP_PRODUCT_BUY_SUCCESS("ShopProductBuySuccess", "shop_product_buy_success", 2, 2),
    SURVEY_VALUE_CHANGE("SurveyValueChange", "survey_value_change", 2, 2),
    VIDEO_START("VideoStart", "video_start", 2, 2),
    /**
     * Because of the trailing comma, any member added below the entries needs a semicolon after
     * the last entry first.
     */
    SHOP_PRODUCT_BUY_FAILURE("ShopProductBuyFailure", "shop_product_buy_failure", 2, 2),
}
