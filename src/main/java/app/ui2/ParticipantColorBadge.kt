package app.ui2

import C0.call
import androidx.compose.runtime.Composer
import participant.ParticipantWithColor

/** [ParticipantColorBadge] as the decompiled list items call it, with the composer. */
object ParticipantColorBadge {
    @JvmStatic
    fun content(participantWithColor: ParticipantWithColor, composer: Composer, changed: Int) =
        composer.call { ParticipantColorBadge(participantWithColor) }
}
