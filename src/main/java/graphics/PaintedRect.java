/*
 * PaintBase subclass that may carry a RectF in its rect field.
 */
package graphics;

import drawing.PaintBase;

import android.graphics.Paint;
import android.graphics.RectF;

public class PaintedRect extends PaintBase
{

	public Object rect;

	public PaintedRect(Paint aPaint, canvas.DrawContext aDrawContext)
	{
		super(aPaint, 5, aDrawContext);
		rect = new RectF();
	}

	/**
	 * Forwards the id as given and does not set rect, so rect stays null.
	 */
	public PaintedRect(Object aPaint, int id, Object aDrawContext)
	{
		super(aPaint, id, aDrawContext);
	}
}
