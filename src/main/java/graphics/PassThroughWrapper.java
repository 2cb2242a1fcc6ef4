/*
 * Final PaintBase subclass that passes paint, id and context through unchanged.
 */
package graphics;

import drawing.PaintBase;

public final class PassThroughWrapper extends PaintBase
{

	public PassThroughWrapper(Object aPaint, int id, Object aDrawContext)
	{
		super(aPaint, id, aDrawContext);
	}
}
