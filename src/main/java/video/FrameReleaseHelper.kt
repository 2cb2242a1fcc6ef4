package video

/** A video frame release helper's display timing: the vsync period and the release offset in it (ns; C.TIME_UNSET when unknown). */
class FrameReleaseHelper {
    @JvmField var vsyncDurationNs = -9223372036854775807L
    @JvmField var vsyncOffsetNs = -9223372036854775807L
}
