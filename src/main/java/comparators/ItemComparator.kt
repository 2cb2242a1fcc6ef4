package comparators

import fullmodel.PurchasedItemFull

/** Orders of lists; [kind] 3: purchased items, the latest bought first. */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (b as PurchasedItemFull).entry.item().purchasedAt.compareTo((a as PurchasedItemFull).entry.item().purchasedAt)
}
