package drm

import com.google.android.exoplayer2.drm.DrmInitData

/** A format's DRM init data: its scheme data in order. */
class DrmData(init: DrmInitData) {
    @JvmField
    val schemeCount = init.schemeDataCount

    @JvmField
    val schemes: Array<DrmInitData.SchemeData> = Array(schemeCount) { init.get(it) }
}
