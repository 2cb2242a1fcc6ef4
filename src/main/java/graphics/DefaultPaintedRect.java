/*
 * Final PaintedRect that only forwards to the Paint-typed constructor, so it gets id 5 and a
 * RectF.
 */
package graphics;

import android.graphics.Paint;

public final class DefaultPaintedRect extends PaintedRect
{

	public DefaultPaintedRect(Paint aPaint, canvas.DrawContext aDrawContext)
	{
		super(aPaint, aDrawContext);
	}
}
