package extract

/** An extractor reading a media stream; release frees it. */
interface StreamReader {
    fun release()
}
