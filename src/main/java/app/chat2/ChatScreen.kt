package app.chat2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ChatService
import app.chat.ShowService
import image.ImageKey
import loading.LoadFailure
import model.ImageResult

/** A chat's screen state: whether the chat takes input, and the message images loaded so far. */
class ChatScreen(val chatService: ChatService, val showService: ShowService) : ViewModel() {
    val enabledState = LiveValue(true)
    val imageResults = HashMap<ImageKey, ImageResult>()
    /** The loaded images, handed out again whenever one arrives. */
    val images = MutableLiveData<Map<ImageKey, ImageResult>>(emptyMap())
    /** Bumped when the message list has to be drawn again (an image arrived after its row was bound). */
    val refreshes = MutableLiveData(0)
    val loadFailures = MutableLiveData<LoadFailure?>()

    fun onLoadFailure(failure: LoadFailure) {
        loadFailures.postValue(failure)
    }

    fun updateImages() {
        images.postValue(HashMap(imageResults))
    }

    fun refresh() {
        refreshes.postValue((refreshes.value ?: 0) + 1)
    }

    fun notifyImagesChanged() = updateImages()
}
