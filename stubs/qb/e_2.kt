// Stands in for Ktor's OkHttp client engine (not served): only its coroutine dispatcher (a).
package qb

import kotlin.coroutines.CoroutineContext

class e_2(@JvmField val a: CoroutineContext)
