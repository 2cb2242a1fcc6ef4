package app.tasks;

import android.content.Context;
import android.util.AttributeSet;

/** A ViewPager keeping the scroll state its end-of-scroll task sets; q() lays the pages out again. */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public int scrollState = SCROLL_STATE_IDLE;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void q() {
        requestLayout();
    }
}
