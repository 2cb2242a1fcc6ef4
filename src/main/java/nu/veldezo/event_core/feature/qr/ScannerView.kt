package nu.veldezo.event_core.feature.qr

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeView

/** The camera preview that decodes QR codes; each code read goes to the callback given to [start]. */
class ScannerView(context: Context, attrs: AttributeSet?) : BarcodeView(context, attrs) {
    fun start(callback: BarcodeCallback) {
        decodeContinuous(callback)
        resume()
    }
}
