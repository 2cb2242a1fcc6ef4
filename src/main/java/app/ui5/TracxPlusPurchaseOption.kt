/*
 * Holds one purchasable product: id, purchase type, name, description and price.
 */
package app.ui5

import purchases.PurchaseType

data class TracxPlusPurchaseOption(
    val productId: String,
    val type: PurchaseType,
    val name: String,
    val description: String,
    val price: String
)
