/*
 * Runs a fragment action chosen by kind. Case 21 saves PNG bytes to the cache and offers them
 * through the system share chooser. Any other kind throws IllegalStateException.
 */
package actions

import android.content.Intent
import app.files.FileUtils
import java.io.File
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment

/** A fragment's action under its case number. */
class FragmentAction(val kind: Int, val receiver: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The captured result card (PNG bytes) goes out through the share sheet.
            21 -> {
                // The receiver must be the share-result fragment, or the cast throws
                // ClassCastException.
                val fragment = receiver as ScreenSlideShareResultEventFragment
                // requireContext throws if the fragment is no longer attached.
                val context = fragment.requireContext()
                // mkdirs creates the images folder on the first share. Every share writes the same
                // file name, so each one overwrites the previous image.
                val file = File(context.cacheDir, "images").apply { mkdirs() }.resolve("share_result.png")
                file.writeBytes(value as ByteArray)
                val uri = FileUtils.getUri(file)
                // The read-grant flag lets the app the user picks open the stream URI.
                val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A null title leaves the chooser with its default heading.
                fragment.startActivity(Intent.createChooser(send, null))
            }
            else -> error("FragmentAction: no case $kind")
        }
        return Unit
    }
}
