package app.links

import androidx.fragment.app.Fragment
import app.ui2.openUrlInCustomTab

/** Opens [url] in a custom tab; a detached fragment opens nothing. */
fun Fragment.openUrl(url: String) {
    context?.let { openUrlInCustomTab(it, url) }
}
