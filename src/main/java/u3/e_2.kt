package u3

import android.view.View

/** ViewSizeResolver: the size of [a]. */
class e_2(@JvmField val a: View)
