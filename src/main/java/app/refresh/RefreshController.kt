package app.refresh

import android.os.Handler
import android.os.Looper

/** Runs a screen's periodic refresh on the main thread's [handler]. */
class RefreshController(val handler: Handler = Handler(Looper.getMainLooper()))
