package androidx.camera.core

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.U_2
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import C0.call
import androidx.compose.foundation.verticalScroll

/**
 * System bar appearance controller (one implementation per API level); its companion holds the
 * app's small fragment, LiveData, preference and view helpers.
 */
abstract class c {
    /** Dark navigation bar icons on a light bar. */
    abstract fun N(light: Boolean)

    /** Dark status bar icons on a light bar. */
    abstract fun O(light: Boolean)

    companion object {
        /** View binding of a fragment's view, bound on first read and dropped with the view. */
        @JvmStatic
        fun <T> X(fragment: Fragment, bind: (View) -> T, onDestroy: (T) -> Any? = {}): ReadOnlyProperty<Fragment, T> =
            object : ReadOnlyProperty<Fragment, T> {
                private var binding: T? = null

                override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                    binding?.let { return it }
                    val owner = fragment.viewLifecycleOwner
                    val created = bind(fragment.requireView())
                    binding = created
                    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            if (binding === created) binding = null
                            onDestroy(created)
                        }
                    })
                    return created
                }
            }

        /** Observes non-null values. */
        @JvmStatic
        fun <T : Any> A(liveData: LiveData<out T?>, owner: LifecycleOwner, block: (T) -> Any?) =
            liveData.observe(owner) { if (it != null) block(it) }

        @JvmStatic
        fun <T : Any> B(liveData: LiveData<out T?>, owner: LifecycleOwner, block: (T) -> Any?) = A(liveData, owner, block)

        @JvmStatic
        fun <T : Any> C(liveData: LiveData<out T?>, owner: LifecycleOwner, block: (T) -> Any?) = A(liveData, owner, block)

        @JvmStatic
        fun <T : Any> z(liveData: LiveData<out T?>, owner: LifecycleOwner, block: (T) -> Any?) = A(liveData, owner, block)

        /** Read-only view of a mutable LiveData. */
        @JvmStatic
        fun <T> e(liveData: MutableLiveData<T>): LiveData<T> = liveData

        @JvmStatic
        fun <T> f(liveData: MutableLiveData<T>): LiveData<T> = liveData

        /** Fires a Unit event. */
        @JvmStatic
        fun i(event: MutableLiveData<Unit>) {
            event.value = Unit
        }

        /** Fires a Unit event from any thread. */
        @JvmStatic
        fun U(event: MutableLiveData<Unit>) = event.postValue(Unit)

        /** Hands on the latest value of [source] once it has rested for [timeoutMs]. */
        @JvmStatic
        fun <T> k(source: LiveData<T>, scope: CoroutineScope, timeoutMs: Long): U_2<T> {
            val result = U_2<T>()
            var job: Job? = null
            result.addSource(source) { value ->
                job?.cancel()
                job = scope.launch {
                    delay(timeoutMs)
                    result.value = value
                }
            }
            return result
        }

        /** Puts one key/value pair; a null value removes the key. */
        @JvmStatic
        fun F(editor: SharedPreferences.Editor, pair: Pair<String, Any?>): SharedPreferences.Editor {
            val (key, value) = pair
            when (value) {
                null -> editor.remove(key)
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Double -> editor.putFloat(key, value.toFloat())
                is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
                else -> throw IllegalArgumentException("Unsupported type for key $key: ${value.javaClass.name}")
            }
            return editor
        }

        /** dp to px. */
        @JvmStatic
        fun m(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

        /** A colour from the theme attribute [attr]. */
        @JvmStatic
        fun q(context: Context, attr: Int): Int = MaterialColors.getColor(context, attr, 0)

        /** [text] set in [typeface]. */
        @JvmStatic
        fun v(context: Context, text: String, typeface: Typeface?): CharSequence {
            if (typeface == null) return text
            val span = object : MetricAffectingSpan() {
                override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
                override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
            }
            return SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }

        /** Hides the keyboard and takes focus off [textView]. */
        @JvmStatic
        fun w(fragment: Fragment, textView: TextView) {
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textView.windowToken, 0)
            textView.clearFocus()
        }

        /** A date as yyyy-MM-dd. */
        @JvmStatic
        fun p(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

        /** Modifier.verticalScroll with [state]. */
        @JvmStatic
        fun W(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
            modifier.verticalScroll(state)

        /** rememberScrollState() at 0. */
        @JvmStatic
        fun H(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState =
            composer.call { androidx.compose.foundation.rememberScrollState() }
    }
}
