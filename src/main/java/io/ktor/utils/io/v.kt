package io.ktor.utils.io

import kotlinx.coroutines.Job

/** ChannelJob under its R8 name: the job writing to [channel]. */
class v(private val job: Job, override val channel: ByteChannel) : WriterJob, Job by job {
    override fun toString(): String = "ChannelJob[$job]"
}
