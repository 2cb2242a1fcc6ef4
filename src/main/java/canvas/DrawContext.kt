package canvas

import android.graphics.Canvas

/** Where recorded drawing operations draw: the target canvas. */
class DrawContext(@JvmField val canvas: Canvas)
