package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import image.ImageKey
import javax.inject.Inject

class ImageApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** Image data by key, as the Close backend keeps it. */
    val images = HashMap<ImageKey, ByteArray>()

    /** Hands [onSuccess] the data of those [keys] the backend holds. */
    fun loadImages(keys: List<ImageKey>, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
        onSuccess(synchronized(images) { keys.mapNotNull { key -> images[key]?.let { key to it } }.toMap() })
    }
}
