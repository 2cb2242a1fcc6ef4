package J6

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle

/**
 * ExoPlayer's Subtitle under its R8 name: subclasses give d = getNextEventTimeIndex,
 * f = getEventTime, h = getCues and k = getEventTimeCount.
 */
abstract class h_2 : Subtitle {
    abstract fun d(timeUs: Long): Int
    abstract fun f(index: Int): Long
    abstract fun h(timeUs: Long): List<Any?>
    abstract fun k(): Int

    override fun getNextEventTimeIndex(timeUs: Long): Int = d(timeUs)
    override fun getEventTime(index: Int): Long = f(index)
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> = h(timeUs) as List<Cue>
    override fun getEventTimeCount(): Int = k()
}
