package com.journeyapps.barcodescanner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import lookup.ScanSession

/**
 * The scan screen's manager (zxing-embedded CaptureManager, R8 name h): [a] the activity, [b] its
 * barcode view, [i] the beep-and-vibrate session, [j] the main-thread handler.
 */
class h_2(@JvmField val a: Activity, @JvmField val b: DecoratedBarcodeView) {
    @JvmField
    val i = ScanSession()

    @JvmField
    val j = Handler(Looper.getMainLooper())
}
