package I

import app.media.ValueWrapper

/** DynamicRangesCompat below API 33 (or without profiles): standard dynamic range only, so no profiles are wrapped. */
object e_2 {
    @JvmField val a: ValueWrapper = ValueWrapper(13, null)
}
