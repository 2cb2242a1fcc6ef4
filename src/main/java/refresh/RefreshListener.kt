/*
 * Gives the swipe-to-refresh listener type a short name in this package.
 */
package refresh

typealias RefreshListener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
