package recycler;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The drag state of a list's item touch helper that its edge auto-scroll step reads: the selected
 * holder and where it started, the finger's move since, and the scroll distance callback.
 */
public abstract class AppUserService {
    /** How far to scroll when a dragged item of [size] is [outOfBounds] px past the edge after [msSinceStart]. */
    public interface Callback {
        int scrollDistance(RecyclerView recyclerView, int size, int outOfBounds, long msSinceStart);
    }

    public RecyclerView recyclerView;
    public Callback callback;
    public RecyclerView.ViewHolder selected;
    public float selectedStartX;
    public float selectedStartY;
    public float moveX;
    public float moveY;
    public long dragScrollStartTime = Long.MIN_VALUE;
    public Rect tmpRect;
    public Runnable scrollRunnable;

    /** Swaps [holder] with the item under it when it has moved far enough. */
    public abstract void moveIfNecessary(RecyclerView.ViewHolder holder);
}
