package androidx.camera.core.impl.utils.executor

import android.view.View
import android.widget.EditText
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged

/** Lazy values, text-change and window-insets listeners. */
object g_2 {
    @JvmStatic
    fun <T> q(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> p(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /** Hands on the text of [editText] after each change. */
    @JvmStatic
    fun w(editText: EditText?, onChanged: (String) -> Any?) {
        editText?.doAfterTextChanged { onChanged(it.toString()) }
    }

    /** Hands on the system bar insets of [view] each time they are applied. */
    @JvmStatic
    fun D(view: View, block: (Insets) -> Any?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            block(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
    }
}
