package F2

/**
 * FragmentNavigator's view-lifecycle bookkeeping: [g] the pending operations (pairs whose [ac.h_2.a]
 * is a fragment tag), [i] makes the observer that follows an entry's fragment view.
 */
class f(@JvmField val g: List<Any?>, @JvmField val i: (Any?) -> Any?)
