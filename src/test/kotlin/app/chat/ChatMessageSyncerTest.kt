/*
 * Drives ChatMessageSyncer with in-memory API facades and a message DAO that appends every
 * inserted row to a list. The one test walks three stages in order: adding an outgoing message,
 * fetching what received messages need, then filling a message's template and condition from the
 * chat's show flow storage. The facades are plain objects whose fields (surveys, receivedUuids,
 * showFlowStorage) the test seeds before a stage or reads after it. Any Koin context is stopped
 * after each test.
 */
package app.chat

import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import com.garnoro.close.api.facade.ChatApiFacade
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.api.facade.ImageApiFacade
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.ShowApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import com.garnoro.close.api.facade.TimetableApiFacade
import com.garnoro.close.model.transfer.ChatMessageUuid
import com.garnoro.close.sa.api.facade.SmartAccessApiFacade
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import dao.ChatDao
import dao.ChatMessageDao
import dao.LocalChatStateDao
import dao.UserDao
import entity.Chat
import entity.ChatMessage
import entity.Link
import java.util.Date
import jb.SurveyQuestion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sync.ChatMessageChange.MessageChangeType
import types.MessageOrigin
import types.MessageType

/** Chat message sync: sending a message, fetching what a received message needs and marking it received, filling templates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatMessageSyncerTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every list passed to insertAll is appended here, so the test can check what the syncer
     * stored and in which order.
     */
    private val saved = ArrayList<Link>()
    private val messageDao = object : ChatMessageDao {
        override fun insertAll(messages: List<Link>) { saved += messages }
    }
    private val chatApi = ChatApiFacade()
    private val messageApi = ChatMessageApiFacade()
    private val surveyApi = SurveyApiFacade()
    /**
     * The same chatApi backs TemplateService and ChatService, so the show flow storage seeded
     * later is what template filling reads.
     */
    private val templates = TemplateService(chatApi)
    private val images = ImageService(ImageApiFacade())
    private val purchases = PurchasedItemCollectionService(PurchasedItemCollectionApiFacade())
    /**
     * The syncer and its ChatService share messageDao and the images and purchases services. The
     * inline ChatDao finds no chat for any id and ignores inserts.
     */
    private val syncer = ChatMessageSyncer(
        app, messageDao, messageApi,
        ChatService(app, object : ChatDao {
            override fun get(id: Long): Chat? = null
            override fun insert(chat: Chat) {}
        }, chatApi, object : LocalChatStateDao {}, messageDao, purchases, images),
        images, purchases, ShopProductService(ShopProductApiFacade()), ShowService(ShowApiFacade()),
        SurveyService(surveyApi), TimetableService(TimetableApiFacade()), AppUserService(object : UserDao {}),
        SmartAccessService(SmartAccessApiFacade()), SocketService(CloseChannelConfig("")), templates,
        ConditionService(templates), AnalyticsTracker(app),
    )

    @After
    fun stop() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun sendsReceivesAndFillsMessages() {
        val createdAt = Date(1_700_000_000_000)
        var done = false
        // The flag is checked right after the call, so the success callback has to run before
        // addChatMessage returns.
        syncer.addChatMessage(7, "hello", "m0", createdAt, { done = true }, null)
        assertTrue(done)
        assertEquals(listOf("hello"), saved.map { it.title })
        // The stored row keeps the creation time in milliseconds, here 1700000000000.
        assertEquals(createdAt.time, saved[0].time)

        surveyApi.surveys["m1"] = listOf(SurveyQuestion(1, "Seat", "text"))
        val survey = ChatMessage("m1", 7, MessageType.SURVEY, MessageOrigin.SHOW, createdAt)
        val others = ArrayList<ChatMessageUuid>()
        // m1 is a survey with questions seeded for its uuid and ends up in receivedUuids. m2 is a
        // text message and its uuid goes into others instead.
        ChatMessageSyncer.fetchRelated(syncer, survey, MessageChangeType.INSERTED, { it }, others)
        ChatMessageSyncer.fetchRelated(syncer, survey.copy(uuid = "m2", type = MessageType.TEXT), MessageChangeType.INSERTED, { it }, others)
        assertEquals(setOf("m1"), messageApi.receivedUuids)
        assertEquals(listOf(ChatMessageUuid("m2")), others)

        chatApi.showFlowStorage[7] = mutableMapOf("name" to "Anna", "seat" to "12")
        // The condition asks that the show flow key seat equal 12, which the seeded storage holds.
        val text = survey.copy(uuid = "m3", type = MessageType.TEXT, text = "Hi {{name}}", conditionJson = """{"key":"seat","value":"12"}""")
        ChatMessageSyncer.resolveTemplates(syncer, text)
        // {{name}} becomes the stored value Anna. The result is read from the same object, so
        // resolveTemplates changes the message's text itself.
        assertEquals("Hi Anna", text.text)
        assertTrue(ChatMessageSyncer.evaluateCondition(syncer, text))
    }
}
