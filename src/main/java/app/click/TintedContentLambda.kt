package app.click

import androidx.compose.runtime.Composer

/** A screen whose Compose content is drawn under a header tinted with the theme's accent. */
interface TintedContentHost {
    /** Draws the content; [headerColor] is the header's packed colour. */
    fun TintedContent(headerColor: Long, composer: Composer, changed: Int)
}

/** Content of [host] under a header of [headerColor] (a packed colour). */
class TintedContentLambda(private val headerColor: Long, private val host: TintedContentHost) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        host.TintedContent(headerColor, composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
