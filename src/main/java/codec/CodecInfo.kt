package codec

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo

typealias CodecInfo = MediaCodecInfo

/** Whether the codec decodes [format]; with [checkCapabilities] also at the format's size and rate. */
fun MediaCodecInfo.supportsFormat(format: Format, checkCapabilities: Boolean): Boolean =
    if (checkCapabilities) runCatching { isFormatSupported(format) }.getOrDefault(false) else isFormatFunctionallySupported(format)
