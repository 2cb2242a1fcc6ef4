// Stands in for Capturable's CaptureController.CaptureRequest (dev.shreyaspatil.capturable, R8 name bb.a_2).
package bb

import kotlinx.coroutines.CompletableDeferred

/** One capture request: [a] is completed with the captured ImageBitmap, or exceptionally. */
class a_2(@JvmField val a: CompletableDeferred<Any?>)
