package purchases

/** How a Play product is bought, with its Play Billing product type. */
enum class PurchaseType(val productType: String) {
    SUBSCRIPTION("subs"),
    ONE_TIME("inapp"),
}
