package status

/** The stages of a shop purchase: started, paid, failed, or to be confirmed and paid offline. */
enum class PurchaseStatus {
    STARTED,
    SUCCESS,
    FAILURE,
    CONFIRM_OFFLINE,
}
