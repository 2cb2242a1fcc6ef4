// Stands in for Capturable's Modifier.capturable (dev.shreyaspatil.capturable).
package bb

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** Makes the content capturable by [controller]: a request gets a software bitmap of exactly this content. */
fun Modifier.capturable(controller: b_2): Modifier = this then CapturableElement(controller)

private data class CapturableElement(val controller: b_2) : ModifierNodeElement<CapturableNode>() {
    override fun create() = CapturableNode(controller)
    override fun update(node: CapturableNode) {
        node.controller = controller
    }
}

private class CapturableNode(var controller: b_2) :
    Modifier.Node(), GlobalPositionAwareModifierNode, CompositionLocalConsumerModifierNode {
    private var bounds = Rect.Zero

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        bounds = coordinates.boundsInRoot()
    }

    override fun onAttach() {
        coroutineScope.launch {
            controller.b.flow.collect { request ->
                runCatching { capture() }
                    .onSuccess { request.a.complete(it) }
                    .onFailure { request.a.completeExceptionally(it) }
            }
        }
    }

    /** Draws the host view, shifted so that this node's bounds land on the bitmap. */
    private fun capture(): Any {
        val view = currentValueOf(LocalView)
        val bitmap = Bitmap.createBitmap(bounds.width.roundToInt().coerceAtLeast(1), bounds.height.roundToInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-bounds.left, -bounds.top)
        // This draws the whole host view, so anything drawn over this node's bounds also lands in
        // the bitmap, unlike Capturable, which records only the content this modifier wraps.
        view.draw(canvas)
        return bitmap.asImageBitmap()
    }
}
