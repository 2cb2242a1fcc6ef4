package barcode

import com.google.zxing.BarcodeFormat
import matrix.BitGrid
import java.util.AbstractMap

/** Encodes contents as a barcode of the given format and size. */
interface BarcodeWriter {
    fun E(s: String?, format: BarcodeFormat?, width: Int, height: Int, hints: AbstractMap<*, *>?): BitGrid
}
