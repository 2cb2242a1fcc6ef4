/*
 * A FrameLayout that carries its own window manager and window layout params, so it can be added
 * as a separate panel window.
 */
package popup

import android.content.Context
import android.graphics.PixelFormat
import android.view.WindowManager
import android.widget.FrameLayout

/** A view shown in its own window above the screen (a popup). */
class OverlayView(context: Context) : FrameLayout(context) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * The window wraps its content, never takes key focus, allows transparent pixels, and uses the
     * panel type that sits over an application window.
     */
    val windowParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT,
    )
}
