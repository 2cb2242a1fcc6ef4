package codec

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

object CodecUtil {
    /** The MIME type a decoder of another type may also play [format] as (e.g. Dolby Vision as HEVC); null if none. */
    fun alternativeMimeType(format: Format): String? = MediaCodecUtil.getAlternativeCodecMimeType(format)
}
