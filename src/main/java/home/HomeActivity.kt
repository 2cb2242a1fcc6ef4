package home

import android.os.Bundle
import app.ui7.ImmersiveActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController

/** The chat's home: opens the last chat channel (a deep link's "url" extra has been stored by the caller) and closes when there is none. */
class HomeActivity : ImmersiveActivity(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CloseChannelController.getInstance(application).openChannelMessagesView(this, null, {}, { finish() })
    }
}
