// Stand-in for com.ryanjeffreybrooks:indefinitepagerindicator IndefinitePagerIndicator (dots that follow a ViewPager2, at most a few shown).
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The attrs go only to View; dot count, radius, spacing and colours stay fixed here, while the
 * library reads them from XML attributes such as dotCount and dotRadius.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 10 * resources.displayMetrics.density
    private val dotCount = 5
    private var pager: ViewPager2? = null
    private var position = 0
    private var offset = 0f

    var selectedDotColor = Color.BLACK
    private val dotColor = Color.LTGRAY

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@IndefinitePagerIndicator.position = position
            offset = positionOffset
            invalidate()
        }
    }
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = invalidate()
    }

    fun attachTo(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager?.adapter?.unregisterAdapterDataObserver(dataObserver)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        viewPager.adapter?.registerAdapterDataObserver(dataObserver)
        position = viewPager.currentItem
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (dotCount * 2 * radius + (dotCount - 1) * spacing).toInt() + paddingLeft + paddingRight
        val h = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    /** Draws a window of at most [dotCount] dots around the current page; dots near the window's edges are smaller. */
    override fun onDraw(canvas: Canvas) {
        val count = pager?.adapter?.itemCount ?: 0
        if (count == 0) return
        val shown = minOf(count, dotCount)
        val first = (position - shown / 2).coerceIn(0, count - shown)
        val step = 2 * radius + spacing
        val startX = (width - (shown * 2 * radius + (shown - 1) * spacing)) / 2f + radius
        val y = height / 2f
        for (i in 0 until shown) {
            val page = first + i
            val edge = count > shown && ((i == 0 && page > 0) || (i == shown - 1 && page < count - 1))
            val current = page == position && offset < 0.5f || page == position + 1 && offset >= 0.5f
            paint.color = if (current) selectedDotColor else dotColor
            canvas.drawCircle(startX + i * step, y, if (edge) radius / 2 else radius, paint)
        }
    }
}
