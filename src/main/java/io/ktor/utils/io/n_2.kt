package io.ktor.utils.io

/** The completion handler that closes [channel] with the job's failure, if any ([kind] 2). */
class n_2(private val channel: ByteChannel, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        channel.close(cause)
    }
}
