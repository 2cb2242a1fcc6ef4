package android.support.v4.media.session

import network.json.Resource

/** Runs an API call and hands back its result or failure as a [Resource] (see [b_2.h]). */
object h {
    suspend operator fun <T> invoke(call: suspend () -> T): Resource<T> = b_2.h(call)
}
