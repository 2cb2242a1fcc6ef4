/*
 * Wraps a single target object behind many small interfaces, and kind selects how it was built and
 * which branch some methods take. Each method casts target to the type it needs, so a method only
 * works on a wrapper whose target has that type. The methods cover several kinds of target:
 * list-layout edge queries, window-inset handling, HTTP callbacks that report into an Ob.e_2, and
 * multimap-style edits on an A_2. Those map edits keep either one value or a D_2 collection per
 * key.
 */
package app.media

import Ba.I_2
import Ba.L_2
import Ba.S_2

import D4.H_2

import H.p_2
import H.r_2

import Kd.C_2

import L2.e0_2

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Bundle
import android.view.View

import ch.F_2

import com.google.android.gms.internal.measurement.J1_2

import g0.A_2
import g0.D_2

import g2.x0

import tc.E_2

import java.io.IOException

/**
 * kind is fixed once the wrapper is built, but target is a var and can be replaced later.
 */
open class ValueWrapper(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) :
    G3.g_2,
    L2.G0_2,
    g2.z_2,
    h2.n_2,
    ch.f,
    P.a_2,
    F1.i_2 {

    companion object {
        @JvmField
        @Volatile
        var instance: ValueWrapper? = null

        /**
         * Any kind without its own case here gets a fresh A_2, and kind 20 starts with a null
         * target.
         */
        private fun initialTarget(kind: Int): Any? = when (kind) {
            11 -> H9.a_2.e
            12 -> {
                // Kind 12 stores the adapter that lookupList later casts to JsonAdapter.
                val builder = I_2()
                L_2(builder).adapter<Any>(
                    S_2.f(MutableList::class.java, String::class.java),
                    Da.e_2.a,
                    null,
                )
            }
            15 -> J.k_2.a.e(J.n_2::class.java)
            20 -> null
            29 -> "\"[OBJECT]\"".toByteArray(td.c.a)
            else -> A_2()
        }

        @JvmStatic
        fun fromCameraCharacteristics(r: r_2): ValueWrapper {
            var result: ValueWrapper? = null
            // The method returns I.e_2.a when the API level is below 33 or the camera reports no
            // profiles.
            if (Build.VERSION.SDK_INT >= 33) {
                val profiles = r.a(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES,
                ) as DynamicRangeProfiles?
                if (profiles != null) {
                    // The condition passed here is always true, because the enclosing test already
                    // required API 33.
                    E_2.u("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33)
                    result = ValueWrapper(13, I.d_2(profiles))
                }
            }
            return result ?: I.e_2.a
        }
    }

    constructor(kind: Int) : this(kind, initialTarget(kind))

    /**
     * The argument is handed to k7.A_2.i before it is stored under kind 2.
     */
    constructor(b: r7.b_2?) : this(2, b.also { k7.A_2.i(it) })

    constructor(context: Context) : this(4, E4.l_2(context, null))

    constructor(context: Context, product: String?) : this(4, E4.l_2(context, product))

    constructor(list: ArrayList<*>?, source: N.n_2?) : this(21, source)

    constructor(f1: O3.f) : this(14, (f1.e(J.a_2::class.java) as J.a_2?)?.a)

    constructor(peer: C_2) : this(
        23,
        peer.b as com.google.android.gms.internal.play_billing.d_2?,
    )

    /**
     * On API 28 and above the session goes to p_2; older levels wrap it with a C_2 of kind 7 that
     * holds the handler.
     */
    constructor(session: android.hardware.camera2.CameraCaptureSession, handler: android.os.Handler) : this(
        8,
        if (android.os.Build.VERSION.SDK_INT >= 28)
            p_2(session, null)
        else
            J1_2(session, C_2(7, handler)),
    )

    /**
     * Of these G3 callbacks, only n does any work, by forwarding to target as G3.i_2.
     */
    override fun b(): Long = 0L
    override fun m(l: Long) {}
    override fun n(ad: G3.b_2, s: z3.i_2, str: Map<*, *>, i: Long) {
        (target as G3.i_2).m(ad, s, str, i)
    }

    override fun p(ad: G3.b_2): G3.c? = null

    /**
     * The event is dropped unless H_2.c() returns true.
     */
    fun logEvent(bundle: Bundle?, name: String?) {
        if (H_2.c()) {
            (target as E4.l_2).g(bundle, name)
        }
    }

    /**
     * Kind 19 treats target as an AppBarLayout, and every other kind treats it as a
     * CoordinatorLayout; x is returned unchanged either way.
     */
    override fun J(view: View?, x: x0): x0 {
        when (kind) {
            19 -> {
                val abl = target as AppBarLayout
                // The insets are kept only when the bar fits system windows; otherwise the stored
                // value becomes null.
                val newInsets = if (abl.fitsSystemWindows) x else null
                if (abl.g != newInsets) {
                    abl.g = newInsets
                    abl.setWillNotDraw(!(abl.v != null && abl.topInset > 0))
                    abl.requestLayout()
                }
            }
            else -> {
                val clb = target as CoordinatorLayout
                if (clb.n != x) {
                    clb.n = x
                    // The view skips drawing only when d() is not positive and no background is
                    // set.
                    clb.o = x.d() > 0
                    clb.setWillNotDraw(!clb.o && clb.background == null)
                    val impl = x.a
                    if (!impl.n()) {
                        val count = clb.childCount
                        for (i in 0 until count) {
                            val child = clb.getChildAt(i)
                            // Stops at the first child with a behavior once the insets are consumed.
                            if (child.fitsSystemWindows && (child.layoutParams as O1.e_2).a != null && impl.n()) {
                                break
                            }
                        }
                    }
                    // A relayout is requested only when the insets object actually changed.
                    clb.requestLayout()
                }
            }
        }
        return x
    }

    /**
     * If behavior.w rejects the child, the method returns false and leaves the view alone.
     * Otherwise it moves the child one full width sideways and makes it transparent.
     */
    override fun k(child: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (!behavior.w(child)) return false
        val isRtl = child.layoutDirection == 1
        val direction = behavior.d
        child.offsetLeftAndRight(
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                -child.width
            } else {
                child.width
            },
        )
        child.alpha = 0f
        return true
    }

    /**
     * The result is the decorated top minus the top margin; for example, 40 and 8 give 32.
     */
    override fun l(child: View): Int {
        val lp = child.layoutParams as e0_2
        return (target as androidx.recyclerview.widget.a_2).getDecoratedTop(child) - lp.topMargin
    }

    /**
     * The result is the decorated bottom plus the bottom margin; for example, 500 and 8 give 508.
     */
    override fun t(child: View): Int {
        val lp = child.layoutParams as e0_2
        return (target as androidx.recyclerview.widget.a_2).getDecoratedBottom(child) + lp.bottomMargin
    }

    override fun s(index: Int): View? =
        (target as androidx.recyclerview.widget.a_2).getChildAt(index)

    override fun o(): Int =
        (target as androidx.recyclerview.widget.a_2).paddingTop

    /**
     * For example, height 800 with paddingBottom 16 gives 784.
     */
    override fun q(): Int {
        val rv = target as androidx.recyclerview.widget.a_2
        return rv.height - rv.paddingBottom
    }

    /**
     * The response and its headers are stored first, then either data followed by success, or an
     * error, is reported. The finally block closes the response on every path.
     */
    override fun g(call: gh.h_2, response: F_2) {
        val n = target as Ob.e_2
        n.f_2 = response
        n.P0("responseHeaders", response.headers.toMultimap())
        try {
            if (response.isSuccessful) {
                try {
                    n.P0("data", response.body!!.string())
                    n.P0("success")
                } catch (e: IOException) {
                    n.P0("error", e)
                }
            } else {
                // Any non-success status becomes an IOException whose message is the status code,
                // such as "404".
                n.P0("error", IOException(response.code.toString()))
            }
        } finally {
            response.close()
        }
    }

    override fun r(call: gh.h_2, e: IOException) {
        (target as Ob.e_2).P0("error", e)
    }

    override fun apply(v: Any?): com.google.common.util.concurrent.f = P.f.c((target as D.a_2).apply_2(v))

    /**
     * E_2.u receives the check that no completer is stored yet, and the check runs before the
     * assignment.
     */
    override fun j(completer: F1.h_2): Any? {
        val jv = target as P.j_2
        E_2.u("The result can only set once!", jv.f == null)
        jv.f = completer
        return "ListFuture[$this]"
    }

    /**
     * A null name returns null without calling the adapter; otherwise name is parsed as JSON text.
     */
    fun lookupList(name: String?): List<*>? =
        if (name != null) (target as com.squareup.moshi.JsonAdapter<*>).fromJson(name) as List<*>? else null

    /**
     * A key holds a single value until a different instance arrives, and then both move into a
     * D_2. For example, putting a and then b under k stores D_2[a, b], while putting the same a
     * instance twice leaves a alone. Once a D_2 exists, every later value is added to it.
     */
    fun putValue(key: Any?, newValue: Any?) {
        val map = target as A_2
        val index = map.d(key)
        val isNewKey = index < 0
        val oldValue = if (isNewKey) null else map.c[index]
        val finalValue = if (oldValue != null) {
            if (oldValue is D_2) {
                oldValue.a(newValue)
                oldValue
            } else if (oldValue !== newValue) {
                val values = D_2()
                values.a(oldValue)
                values.a(newValue)
                values
            } else {
                oldValue
            }
        } else {
            newValue
        }

        if (isNewKey) {
            // A negative index from d is the bitwise complement of the free slot, so -4 means slot
            // 3.
            val i = index.inv()
            map.b[i] = key
            map.c[i] = finalValue
        } else {
            map.c[index] = finalValue
        }
    }

    // Removes the value from every entry, dropping entries that end up empty.
    fun removeFromAllScopes(key: Any?) {
        val map = target as A_2
        val metadata = map.a
        var group = 0
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            while (true) {
                var slotsMask = metadata[group]
                // Only groups holding at least one full slot are scanned.
                if ((slotsMask.inv() shl 7) and slotsMask and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 for each group before lastIndex; at lastIndex, 0.inv() ushr
                    // 31 is 1, which gives 7.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until slotCount) {
                        if ((slotsMask and 255L) < 128L) {
                            val slot = (group shl 3) + offset
                            val slotKey = map.b[slot]
                            val slotValue = map.c[slot]
                            val matches: Boolean
                            // A D_2 has key removed, and its entry is dropped only once the D_2 is
                            // empty. A single value is dropped only when it is the same instance
                            // as key.
                            if (slotValue is D_2) {
                                slotValue.j(key)
                                matches = slotValue.g()
                            } else {
                                matches = slotValue === key
                            }
                            if (matches) map.h(slot)
                        }
                        // The shift moves the next slot's state byte into the low eight bits.
                        slotsMask = slotsMask shr 8
                    }
                    if (slotCount != 8) return
                }
                if (group == lastIndex) break
                group++
            }
        }
    }

    /**
     * The result is true only if value was found under key. A single value is compared with ==,
     * while a D_2 relies on j and loses its whole entry once it becomes empty.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = target as A_2
        val oldValue = map.e(key) ?: return false
        if (oldValue is D_2) {
            val removed = oldValue.j(value)
            if (removed && oldValue.g()) map.g(key)
            return removed
        }
        return if (oldValue == value) {
            map.g(key)
            true
        } else {
            false
        }
    }

    /**
     * This method intentionally does nothing.
     */
    override fun clear() {}

}
