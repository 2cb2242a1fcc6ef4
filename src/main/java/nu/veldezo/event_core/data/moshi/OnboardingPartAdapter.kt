package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.OnboardingPart

/** OnboardingPart by its key ("none", "first", "second", "done"); unknown keys read as None. */
class OnboardingPartAdapter {
    @ToJson
    fun toJson(value: OnboardingPart): String = value.key

    @FromJson
    fun fromJson(value: String?): OnboardingPart = OnboardingPart.fromKey(value)
}
