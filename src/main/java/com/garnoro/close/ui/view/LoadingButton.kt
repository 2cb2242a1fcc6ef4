package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton

/** A button that, once tapped, stays disabled until [enableRunnable] runs again. */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The views of this button. */
    class Binding(val button: MaterialButton)

    val binding = Binding(MaterialButton(context, attrs).also { addView(it) })

    val enableRunnable = Runnable { binding.button.isEnabled = true }
}
