package viewer

import android.view.View

/** An image load callback of the big-image viewer [imageView]. */
class ViewerCallback(@JvmField val imageView: View)
