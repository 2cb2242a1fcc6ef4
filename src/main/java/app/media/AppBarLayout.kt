package app.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import g2.x0

/** Material's AppBarLayout with the state ValueWrapper's insets listener keeps: g = last insets, v = status bar foreground. */
open class AppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.appbar.AppBarLayout(context, attrs) {
    @JvmField var g: x0? = null

    val v: Drawable? get() = statusBarForeground

    val topInset: Int get() = g?.d() ?: 0
}
