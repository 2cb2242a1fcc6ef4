/*
 * Puts a link on the system clipboard, registers a channel user and brings a ChatActivity for
 * channel 42 to the front. The focus change must store the link in the app preferences and start
 * HomeActivity with the link as its url extra. A separate ChatService then applies the deep link
 * parameters to chat 42. Only the ctm_seat parameter must end up in that chat's show flow storage.
 */
package app.ui7

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatService
import app.chat.ImageService
import app.chat.PurchasedItemCollectionService
import com.garnoro.close.api.facade.ChatApiFacade
import com.garnoro.close.api.facade.ImageApiFacade
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade
import com.garnoro.close.ui.chat.ChatActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import dao.ChatDao
import dao.ChatMessageDao
import dao.LocalChatStateDao
import entity.Chat
import entity.Link
import home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.getAppPreferences

/** A Close link copied to the clipboard is picked up when the chat comes to the front; its "ctm_" parameters go to the chat's show flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClipboardDeepLinkTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun stop() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun clipboardLinkOpensHomeAndFillsShowFlow() {
        val link = "https://example.org/join?ctm_seat=12&other=1"
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", link))
        CloseChannelController.getInstance(app).registerUser("u1", "Anna", {}, {})
        val screen = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("channel_id", "42"))
        screen.setup()
        // The clipboard is read when the window gains focus, so the test calls
        // onWindowFocusChanged(true) itself.
        screen.get().onWindowFocusChanged(true)

        assertEquals(link, app.getAppPreferences().getString("com.garnoro.close.DEEPLINK_URL", null))
        // nextStartedActivity takes the next intent started through the application that hasn't
        // been checked yet, here the one to HomeActivity.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(link, home.getStringExtra("url"))

        val chatApi = ChatApiFacade()
        // applyDeepLinkParams receives only the chat, so the link it reads comes from state set
        // earlier in this test.
        ChatService(app, NoChats, chatApi, object : LocalChatStateDao {}, object : ChatMessageDao {
            override fun insertAll(messages: List<Link>) {}
        }, PurchasedItemCollectionService(PurchasedItemCollectionApiFacade()), ImageService(ImageApiFacade())).applyDeepLinkParams(Chat(42, 7, emptyList()))
        // Of ctm_seat=12 and other=1, only the ctm_ parameter is kept, stored under the chat's id
        // 42.
        assertEquals(mapOf("ctm_seat" to "12"), chatApi.showFlowStorage[42L])
    }

    /**
     * Finds no chat for any id and ignores inserts.
     */
    private object NoChats : ChatDao {
        override fun get(id: Long): Chat? = null
        override fun insert(chat: Chat) {}
    }
}
