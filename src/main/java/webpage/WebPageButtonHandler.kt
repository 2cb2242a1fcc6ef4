package webpage

import android.content.Intent
import android.net.Uri
import android.view.View
import model.ChatMessage

/** Kind 1: a web page message's button opens the message's URL. */
class WebPageButtonHandler(val target: Any, val kind: Int, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = (payload as ChatMessage).url ?: return
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
