package app.chat.survey

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.ui.chat.ChatHost

/** A chat message row; its taps on links and images go to [chatHost]. */
class MessageViewHolder(view: View, val chatHost: ChatHost) : RecyclerView.ViewHolder(view)
