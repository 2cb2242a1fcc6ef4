package tasks

import android.app.Activity
import app.wrapper.MultiAdapter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.h_2

/** A task posted to run later; [kind] says which. 21: a scan result goes back to the scan screen's caller, which closes. */
class DeferredTask(private val owner: Any, private val kind: Int, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            21 -> {
                val activity = ((owner as MultiAdapter).target as h_2).a
                activity.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(arg as BarcodeResult, null))
                activity.finish()
            }
        }
    }
}
