package I

import android.hardware.camera2.params.DynamicRangeProfiles

/** DynamicRangesCompat's API 33 implementation: the camera's dynamic range profiles. */
class d_2(@JvmField val a: DynamicRangeProfiles)
