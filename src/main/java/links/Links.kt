package links

import androidx.fragment.app.Fragment
import app.links.openUrl as openInCustomTab

/** Opens [url] in a custom tab. */
fun Fragment.openUrl(url: String) = openInCustomTab(url)
