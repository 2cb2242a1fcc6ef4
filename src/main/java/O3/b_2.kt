package O3

import billing.BillingProduct

/** One product of a purchase: the product [a] and the offer [b] (its token) bought of it. */
class b_2(@JvmField val a: BillingProduct, @JvmField val b: String)
