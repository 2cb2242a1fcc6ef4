/*
 * A selfie overlay image, its type TRACX unless given.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

data class SelfieOverlay(
    val id: Long,
    @Json(name = "image_url") val imageUrl: String,
    val type: DynamicOverlayType = DynamicOverlayType.TRACX
)
