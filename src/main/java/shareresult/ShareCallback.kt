package shareresult

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the share sheet for the saved image; nothing happens when it wasn't saved or the page is gone. */
class ShareCallback(@JvmField val fragment: Fragment, private val id: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null || !fragment.isAdded) return
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
