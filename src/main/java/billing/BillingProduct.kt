package billing

import com.android.billingclient.api.ProductDetails
import org.json.JSONObject

/**
 * A product as the purchase request sends it: its JSON [b], id [c] and type [d], Play's details
 * token [h] and serialized doc id [i] (Play-internal, which the app is not given: empty).
 */
class BillingProduct(
    @JvmField val b: JSONObject,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val h: String = "",
    @JvmField val i: String = "",
) {
    companion object {
        fun of(details: ProductDetails) = BillingProduct(
            JSONObject().put("productId", details.productId).put("type", details.productType)
                .put("title", details.title).put("name", details.name).put("description", details.description),
            details.productId,
            details.productType,
        )
    }
}
