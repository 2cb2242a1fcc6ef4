/*
 * Gathers Android view and fragment helpers, Compose screen pieces, and small numeric, HTTP-header
 * and Facebook SDK utilities, mostly as static companion methods. The two transitional-alpha
 * methods and setViewFlags rely on companion fields that hold, for the whole process, whether
 * ViewAlphaApi works and which reflective field to use, so the first failure changes the behaviour
 * of every later call. collectWithLifecycle and collectStateWithLifecycle both funnel into
 * collectFlowWithLifecycle, which keeps a collector, a state and an effect in the composition and
 * returns the state. Each composable starts with S(key), folds its argument changes into bitmasks,
 * runs its body or calls L(), then sets a restart object on the scope from r(). actionsBar
 * remembers one HazeState, which its background image carries and which it passes to the switcher
 * and action content.
 */
package app.ui3

import app.weather.DispatchAction
import actionsbar.ActionsContent
import actionsbar.EventSwitcherContent
import actionsbar.HazeIconContent
import app.event2.PartScreenContent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import apputils.AppUtils
import autofill.AutofillTarget
import autofillcompat.AutofillIds
import bars.BarComponents
import kotlin.Lazy
import kotlin.Pair
import brushes.GradientBrush
import cache.EntryCache
import chartdata.ChartEntry
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.SettingsAPIFields
import com.garnoro.close.utils.LogForCrashlyticsException
import composelambdas.ComposableLambdas
import coroutines.EmptyContext
import dev.chrisbanes.haze.HazeNodeElement
import facebook.FacebookContext
import facebook.RequestCallback
import facebook.SdkAccessToken
import facebook.SdkRequest
import favouritegraph.FavouritesGraph
import favouritelist.FavouritesList
import favourites.FavouriteResult
import favourites.FinishTimeRestart
import flows.DataStream
import flows.StateStream
import functions.FinishCallback
import functions.OneArgFunction
import functions.TwoArgFunction
import futures.CompleterFuture
import futures.FutureCompleter
import futures.FutureResolver
import futures.ResolvableResult
import graphics.ColorUtil
import graphics.ColorValue
import groups.GroupHelper
import handlers.NoOpAction
import haze.BlurSettings
import haze.HazeState
import haze.HazeStyle
import app.ui3.ComposeUtils as CommonUtilsKt
import helpers.UrlOpener
import http.HeaderList
import imaging.ImageRequestBuilder
import images.RemoteImage
import java.lang.reflect.Field
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import layouts.Arrangements
import layouts.BoxLayout
import layouts.ColumnLayout
import layouts.FlowLayout
import layouts.LayoutHelpers
import layouts.RowContent
import layouts.RowLayout
import lifecyclestate.LifecycleCollector
import lifecyclestate.LifecycleLocals
import listutils.CollectionUtils
import listutils.EmptyItems
import measure.ConstraintsFactory
import menus.EventSwitcher
import permissions.PermissionChecker
import reflection.CachedEntry
import reflection.Declaration
import reflection.EntryFactory
import requests.RequestFactory
import restart.IconButtonRestart
import results.FinishTimeData
import runtime.ComposeOps
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.CompositionValues
import runtime.HeaderListBuilder
import runtime.MutableState
import runtime.ProduceStateAction
import screens.RestartCallback
import screens.StatRow
import sdklogging.SdkLogger
import session.DeviceSession
import session.MathUtils
import shapes.RoundedShapes
import strings.StringMatching
import strings.StringTrimming
import textlayout.TextAlignment
import nu.veldezo.event_core.util.AppColors
import app.theme.TypographySet as AppTypography
import theme.IconColors
import app.theme.LocalTypography
import toggles.StateToggle
import transition.ViewAlphaApi
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import ui.ModifierRoot
import unit.ConstraintsUtil

/**
 * The instance methods are open so subclasses can override them, but their fallback flags live in
 * the companion, so a failure seen through one instance switches every instance.
 */
abstract class ViewUtils {

    /**
     * Tries ViewAlphaApi first. The first NoSuchMethodError clears the shared
     * transitionalAlphaAvailable flag, so this call and every later call on any instance use plain
     * View.setAlpha and never retry the missing method.
     */
    open fun setTransitionalAlpha(view: View, alpha: Float) {
        if (transitionalAlphaAvailable) {
            try {
                ViewAlphaApi.setTransitionAlpha(view, alpha)
            } catch (e: NoSuchMethodError) {
                transitionalAlphaAvailable = false
                view.setAlpha(alpha)
            }
        } else {
            view.setAlpha(alpha)
        }
    }

    /**
     * Writes visibility bits straight into View's private mViewFlags field by reflection,
     * bypassing setVisibility. The field is looked up once per process. viewFlagsLookedUp is set
     * even when the lookup fails, so a missing field is not searched for again, and the method
     * then does nothing.
     */
    open fun setViewFlags(view: View, newVisibility: Int) {
        if (!viewFlagsLookedUp) {
            try {
                val flagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = flagsField
                flagsField.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsLookedUp = true
        }
        val field = viewFlagsField
        if (field != null) {
            // An IllegalAccessException leaves the view unchanged and is not reported to the
            // caller.
            try {
                val oldFlags = field.getInt(view)
                // 0xc.inv() clears bits 0x4 and 0x8, the bits Android uses for INVISIBLE (4) and
                // GONE (8). All other flag bits are kept and newVisibility is ORed in. Example:
                // old flags 0x18 with newVisibility 0x4 gives (0x18 and ~0xC) = 0x10, then 0x10 or
                // 0x4 = 0x14.
                field.setInt(view, newVisibility or (oldFlags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Uses the same fallback as setTransitionalAlpha. After a NoSuchMethodError the shared flag is
     * cleared and the plain alpha is returned, both on this call and on all later ones.
     */
    open fun getTransitionalAlpha(view: View): Float {
        if (transitionalAlphaAvailable) {
            try {
                return ViewAlphaApi.getTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                transitionalAlphaAvailable = false
            }
        }
        return view.getAlpha()
    }

    companion object {
        const val FLAG_NONE: Int = 0x0
        const val MODE_NONE: Int = 0x0
        const val STATE_NONE: Int = 0x0

        @JvmField
        var VALUE: Boolean = false

        /**
         * Shared by both transitional-alpha methods; it starts true and is only ever switched to
         * false.
         */
        @JvmField
        var transitionalAlphaAvailable: Boolean = true

        /**
         * Cached reflective handle for mViewFlags. It is null both before the lookup and after a
         * failed one; viewFlagsLookedUp tells those two cases apart.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsLookedUp: Boolean = false

        /**
         * isAtLeast compares by enum order, so this is true for STARTED and RESUMED and false for
         * INITIALIZED, CREATED and DESTROYED.
         */
        @JvmStatic
        fun isLifecycleStarted(lifecycleOwner: Fragment): Boolean {
            return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

        @JvmStatic
        fun lifecycleFlow(fragment: Fragment): Lazy<*> {
            return androidx.camera.core.impl.utils.executor.g_2.q(DispatchAction(2, fragment))
        }

        /**
         * A fragment with no context (not attached) opens nothing; otherwise the URL, possibly
         * null, goes to UrlOpener.openUrlInCustomTab.
         */
        @JvmStatic
        fun openUrlFromFragment(fragment: Fragment, url: String?) {
            val context = fragment.context
            if (context != null) {
                UrlOpener.openUrlInCustomTab(context, url)
            }
        }

        /**
         * requireActivity throws IllegalStateException when the fragment is not attached. The
         * window token is passed on as given, with hide flags 0.
         */
        @JvmStatic
        fun hideKeyboard(fragment: Fragment, view: IBinder?) {
            (fragment.requireActivity().getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view, 0)
        }

        /**
         * The long holds two floats as raw bits, the first in the high 32 bits, which is the
         * layout packFloats produces. Each float is halved and both are passed to
         * CommonUtilsKt.sizeOf. Example: packFloats(100f, 40f) passes 50f and 20f.
         */
        @JvmStatic
        fun halfSize(size: Long): Long {
            // 9205357640488583168 is the packed marker of an unspecified size
            if (size != 9205357640488583168L) {
                return CommonUtilsKt.sizeOf(
                    Float.fromBits((size shr 32).toInt()) / 2.0f,
                    Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
                )
            }
            throw IllegalStateException("Size is unspecified")
        }

        /**
         * Reads the LifecycleOwner from LifecycleLocals.lifecycleOwner through the composer and
         * collects while the lifecycle is at least STARTED, starting from EmptyItems.INSTANCE. The
         * flags value 48 has no bits under 0x1c00, so inside collectFlowWithLifecycle the f call
         * decides whether minActiveState counts as changed.
         */
        @JvmStatic
        fun collectWithLifecycle(flow: DataStream?, composer: Composer?): MutableState {
            val initialValue = EmptyItems.INSTANCE
            val lifecycleOwner = (composer as ComposerImpl).k(LifecycleLocals.lifecycleOwner) as LifecycleOwner
            val state = Lifecycle.State.STARTED
            return collectFlowWithLifecycle(flow, initialValue, lifecycleOwner.lifecycle, state, composer, 48)
        }

        /**
         * Keeps three remembered objects, taken through G and stored with a0 in a fixed order: the
         * LifecycleCollector producer, the MutableState holding the latest value, and the
         * ProduceStateAction effect. It then passes the effect to ComposeOps.launchEffect with
         * four keys. The returned state is what callers read. The producer and effect are rebuilt
         * when their inputs change, but the state object is created only once, with initialValue.
         */
        @JvmStatic
        fun collectFlowWithLifecycle(
            flow: DataStream?,
            initialValue: Any?,
            lifecycle: Lifecycle?,
            minActiveState: Lifecycle.State?,
            composer: Composer?,
            i: Int
        ): MutableState {
            // These are the four keys for launchEffect: flow, lifecycle, minActiveState and
            // EmptyContext. copyOf(4) passes a separate array.
            val objArr = arrayOfNulls<Any?>(4)
            objArr[0] = flow
            objArr[1] = lifecycle
            objArr[2] = minActiveState
            val context = EmptyContext.INSTANCE
            objArr[3] = context
            val composerImpl = composer as ComposerImpl
            val lifecycleChanged = composerImpl.h(lifecycle)
            // minActiveState counts as changed in two cases. The first is when (i and 0x1c00) xor
            // 0xc00 exceeds 2048 and f reports a change. The second is when (i and 0xc00) equals
            // 2048. With i = 0 or 48 the xor gives 3072, so f decides. With i = 0x800 the xor
            // gives 1024, f is skipped, and the second test is true. The h calls on context and
            // flow always run, because `or` does not short-circuit.
            val changed = (((((i and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(minActiveState)) || (i and 0xc00) == 2048)
                    or lifecycleChanged or composerImpl.h(context) or composerImpl.h(flow))
            var producer = composerImpl.G()
            val empty = ComposerConstants.EMPTY
            // A new LifecycleCollector replaces the stored one when any input changed, or when
            // nothing is stored yet.
            if (changed || producer == empty) {
                producer = LifecycleCollector(lifecycle, minActiveState, flow, null)
                composerImpl.a0(producer)
            }
            val collector = producer as TwoArgFunction
            var holder = composerImpl.G()
            // The holder is created only when nothing is stored, never because an input changed. A
            // new flow or lifecycle therefore keeps writing into the same state object, and the
            // current value stays until a new one arrives.
            if (holder == empty) {
                holder = ComposeOps.stateOf(initialValue, CompositionValues.policy)
                composerImpl.a0(holder)
            }
            val scopeHolder = holder as MutableState
            val keys = objArr.copyOf(4)
            val collectorChanged = composerImpl.h(collector)
            var effect = composerImpl.G()
            // The effect is rebuilt when h(collector) is true or no effect is stored, so it always
            // wraps the current collector and the same state holder.
            if (collectorChanged || effect == empty) {
                effect = ProduceStateAction(collector, scopeHolder, null)
                composerImpl.a0(effect)
            }
            ComposeOps.launchEffect(keys, effect as TwoArgFunction, composerImpl)
            return scopeHolder
        }

        /**
         * Uses stateFlow.value as the initial value, so the first composition shows the flow's
         * current value rather than a placeholder. Flags 0 behave like 48 here: f decides whether
         * minActiveState changed.
         */
        @JvmStatic
        fun collectStateWithLifecycle(stateFlow: StateStream, composer: Composer?): MutableState {
            val lifecycleOwner = (composer as ComposerImpl).k(LifecycleLocals.lifecycleOwner) as LifecycleOwner
            val state = Lifecycle.State.STARTED
            return collectFlowWithLifecycle(stateFlow, stateFlow.value, lifecycleOwner.lifecycle, state, composer, 0)
        }

        /**
         * Sends ACTION_VIEW for the parsed URI with no explicit target. When no activity can
         * handle it, the stack trace is printed, a LogForCrashlyticsException carrying the URL is
         * constructed, and nothing is thrown to the caller.
         */
        @JvmStatic
        fun openUrlInBrowser(context: Context, url: String) {
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                LogForCrashlyticsException("Cannot open url $url")
            }
        }

        /**
         * On a cache miss the entry comes from EntryFactory.create. This method does not put the
         * result into EntryCache.entries itself.
         */
        @JvmStatic
        fun getCachedInstance(declaration: Declaration): CachedEntry {
            val cachedInstance = EntryCache.entries.get(declaration) as CachedEntry?
            return cachedInstance ?: EntryFactory.create(declaration)
        }

        /**
         * Builds a request on the path "<appIdentifier>/app_indexing", formatted with Locale.US.
         * It reuses the request's parameter Bundle when there is one, otherwise it makes a new
         * one. It then adds the tree, app version, platform, request type and current device
         * session id before setting the Bundle back and attaching RequestCallback(2).
         */
        @JvmStatic
        fun buildAppIndexingRequest(tree: String?, accessToken: SdkAccessToken?, appIdentifier: String?): SdkRequest {
            val request =
                RequestFactory.create(accessToken, String.format(Locale.US, "%s/app_indexing", appIdentifier), null, null)
            var parameters = request.parameters
            if (parameters == null) {
                parameters = Bundle()
            }
            parameters.putString("tree", tree)
            val context = FacebookContext.getApplicationContext()
            var versionName: String
            try {
                // If the package cannot be found, app_version falls back to an empty string and
                // the request is still built.
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                versionName = ""
            }
            parameters.putString("app_version", versionName)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", DeviceSession.currentId())
            request.parameters = parameters
            request.callback = RequestCallback(2)
            return request
        }

        @JvmStatic
        fun hasCameraPermission(fragment: Fragment): Boolean {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result gives false.
            // requireActivity throws if the fragment is detached.
            return PermissionChecker.check(fragment.requireActivity(), "android.permission.CAMERA") == 0
        }

        // Compares two longs as unsigned values
        @JvmStatic
        fun compareUnsigned(a: Long, b: Long): Int {
            // Adding Long.MIN_VALUE flips the sign bit, which maps unsigned order onto signed
            // order. Example: with a = -1 (2^64 - 1 unsigned) and b = 1, aPlus = Long.MAX_VALUE
            // and bPlus = Long.MIN_VALUE + 1, so the result is 1.
            val aPlus = a + Long.MIN_VALUE
            val bPlus = b + Long.MIN_VALUE
            return if (aPlus < bPlus) -1 else (if (aPlus > bPlus) 1 else 0)
        }

        // Remainder of an unsigned division of two longs
        @JvmStatic
        fun remainderUnsigned(a: Long, b: Long): Long {
            // A negative b is at least 2^63 as an unsigned value, so a is below 2 * b and the
            // quotient is 0 or 1. The result is a when a is below b, and a - b otherwise.
            return if (b < 0) {
                if (compareUnsigned(a, b) < 0) a else a - b
            } else {
                // When both values are non-negative, ordinary % already gives the unsigned
                // remainder. b = 0 throws ArithmeticException here and in the branch below.
                if (a >= 0) {
                    a % b
                } else {
                    // For a negative a, ushr 1 halves it into a non-negative value that signed
                    // division can handle. Doubling that quotient leaves the result at most one b
                    // short, so the last step subtracts b once if needed. Example: a = -1
                    // (18446744073709551615) and b = 10 give quotient 1844674407370955160 and rem
                    // 15; 15 is not below 10, so the result is 5.
                    val quotient = (a ushr 1) / b shl 1
                    val rem = a - quotient * b
                    rem - if (compareUnsigned(rem, b) < 0) 0L else b
                }
            }
        }

        @JvmStatic
        fun saveCloudBridgeSettings(hashMap: HashMap<*, *>) {
            val str = "com.facebook.sdk.CloudBridgeSavedCredentials"
            val sharedPreferences = FacebookContext.getApplicationContext().getSharedPreferences(str, 0) ?: return
            val settingsAPIFieldsDATASETID = SettingsAPIFields.DATASETID
            val value1 = hashMap[settingsAPIFieldsDATASETID.rawValue]
            val settingsAPIFieldsURL = SettingsAPIFields.URL
            val value2 = hashMap[settingsAPIFieldsURL.rawValue]
            val settingsAPIFieldsACCESSKEY = SettingsAPIFields.ACCESSKEY
            val value3 = hashMap[settingsAPIFieldsACCESSKEY.rawValue]
            if (value1 == null || value2 == null || value3 == null) return
            val editor = sharedPreferences.edit()
            editor.putString(settingsAPIFieldsDATASETID.rawValue, value1.toString())
            editor.putString(settingsAPIFieldsURL.rawValue, value2.toString())
            editor.putString(settingsAPIFieldsACCESSKEY.rawValue, value3.toString())
            // apply updates the in-memory preferences at once, writes to disk in the background,
            // and reports no failure.
            editor.apply()
            // The access key itself is not written to the log
            SdkLogger.log(
                LoggingBehavior.APP_EVENTS,
                "G4.c",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                value1,
                value2,
                "****"
            )
        }

        @JvmStatic
        fun toTypeVariance(variance: Variance): TypeVariance {
            // The when covers all three Variance constants, so it needs no else branch. A new
            // constant would stop this from compiling until it is mapped.
            return when (variance) {
                Variance.INVARIANT -> TypeVariance.INV
                Variance.IN_VARIANCE -> TypeVariance.IN
                Variance.OUT_VARIANCE -> TypeVariance.OUT
            }
        }

        // True when current equals expected, possibly wrapped in one pair of outer parentheses
        @JvmStatic
        fun matchesWrappedText(current: String, expected: String?): Boolean {
            // Examples: ("(abc)", "abc") closes at the last index and then compares "abc". For
            // "(a)(b)", the first close is at index 2, not at the end, so the result is false.
            // ("((x))", "x") strips only one pair and compares "(x)", so it is false. ")a(" fails
            // on its first character.
            if (current == expected) return true
            if (current.isEmpty()) return false
            var depth = 0
            for ((i, c) in current.withIndex()) {
                if (i == 0 && c != '(') return false
                if (c == '(') {
                    depth++
                } else if (c == ')' && --depth == 0) {
                    if (i != current.length - 1) return false
                }
            }
            // A non-zero depth means an unclosed "(" remains, as in "(a". When depth is zero, the
            // text between the outer pair goes through StringTrimming.trim before the comparison.
            return if (depth == 0) {
                val trimmed = current.substring(1, current.length - 1)
                StringTrimming.trim(trimmed).toString() == expected
            } else {
                false
            }
        }

        @JvmStatic
        fun createConstraints(
            constraints: Long,
            singleLine: Boolean,
            maxLines: Int,
            density: Float
        ): Long {
            // maxWidth stays bounded only for a single line, or when maxLines equals 2, and only
            // if the incoming constraints have a bounded width; every other case uses
            // Int.MAX_VALUE.
            val maxWidth = if (singleLine || intEquals(maxLines, 2)) {
                if (ConstraintsUtil.hasBoundedWidth(constraints)) ConstraintsUtil.maxWidth(constraints) else Int.MAX_VALUE
            } else {
                Int.MAX_VALUE
            }
            // When the min and max width differ, the width becomes ceil(density) clamped into that
            // range. For example, density 2.4 with minWidth 0 and maxWidth 200 gives 3. When they
            // are equal, maxWidth is used as is.
            val width = if (ConstraintsUtil.minWidth(constraints) != maxWidth) {
                MathUtils.coerceIn(kotlin.math.ceil(density).toInt(), ConstraintsUtil.minWidth(constraints), maxWidth)
            } else maxWidth
            val height = ConstraintsUtil.maxHeight(constraints)
            val minHeight = 0
            // A finite width is capped at 0x3FFFE, and an unbounded width stays Int.MAX_VALUE. In
            // the unbounded case, maxHeightFor receives minHeight (0) instead.
            val maxHeight = if (width == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(width, 0x3FFFE)
            val h2 = ConstraintsFactory.maxHeightFor(if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight)
            // The incoming max height only lowers the result when it is bounded; Int.MAX_VALUE
            // passes through as unbounded.
            val boundedHeight = if (height != Int.MAX_VALUE) Math.min(h2, height) else Int.MAX_VALUE
            return ConstraintsFactory.create(minHeight, maxHeight, Math.min(h2, 0), boundedHeight)
        }

        @JvmStatic
        fun intEquals(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun intsAreEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun isNotHopByHopHeader(name: String?): Boolean {
            // Compares the name case-insensitively against the eight listed header names and
            // returns false on any match. A null name matches none of them and gives true.
            return !"Connection".equals(name, ignoreCase = true) &&
                    !"Keep-Alive".equals(name, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                    !"TE".equals(name, ignoreCase = true) &&
                    !"Trailers".equals(name, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                    !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        fun createAutofillInfo(view: View): AutofillTarget? {
            // AutofillId exists only from API 26, so older devices get null. From API 26 on, the
            // view's autofill id is wrapped in an AutofillTarget.
            if (Build.VERSION.SDK_INT < 26) return null
            val autofillId = AutofillIds.autofillIdOf(view)
            return AutofillTarget(autofillId)
        }

        // Packs two floats into one long, the first in the high 32 bits
        @JvmStatic
        fun packFloats(v1: Float, v2: Float): Long {
            // Raw bits keep NaN payloads unchanged. The low half is masked with 0xFFFFFFFF because
            // toLong sign-extends a negative int. Example: packFloats(1f, -1f) =
            // 0x3F800000BF800000; without the mask, the sign extension of 0xBF800000 would fill
            // the high half with ones.
            return (java.lang.Float.floatToRawIntBits(v1).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(v2).toLong() and 0xFFFFFFFFL)
        }

        /**
         * Puts start in the high 32 bits and end in the low 32 bits; for example (3, 7) gives
         * 0x0000000300000007. A negative value throws IllegalArgumentException with both values in
         * the message.
         */
        @JvmStatic
        fun packTextRange(start: Int, end: Int): Long {
            if (start < 0) {
                throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
            }
            if (end < 0) {
                throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
            }
            return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun mergeHeaders(fromCloud: HeaderList, existingMock: HeaderList): HeaderList {
            val builder = HeaderListBuilder(4)
            for (i in 0 until fromCloud.size) {
                val key = fromCloud.name(i)
                val value = fromCloud.value(i)
                if ((!"Warning".equals(key, ignoreCase = true) || !StringMatching.startsWith(value, "1", false)) &&
                    ("Content-Length".equals(key, ignoreCase = true) ||
                            "Content-Encoding".equals(key, ignoreCase = true) ||
                            "Content-Type".equals(key, ignoreCase = true) ||
                            !isNotHopByHopHeader(key) ||
                            existingMock.get(key) == null)
                ) {
                    builder.add(key, value)
                }
            }
            for (i in 0 until existingMock.size) {
                val key = existingMock.name(i)
                if (!"Content-Length".equals(key, ignoreCase = true) &&
                    !"Content-Encoding".equals(key, ignoreCase = true) &&
                    !"Content-Type".equals(key, ignoreCase = true) &&
                    isNotHopByHopHeader(key)
                ) {
                    builder.add(key, existingMock.value(i))
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun disclaimerText(
            modifier: ModifierRoot?,
            composer: Composer?,
            i: Int
        ) {
            // (i or 6) always sets bit 1, so ((i or 6) and 3) equals 2 exactly when bit 0 of i is
            // clear. With i = 0, the else branch is taken whenever x() returns true; with i = 1
            // the body always runs.
            val composerImpl = composer as ComposerImpl
            composerImpl.S(229123094)
            val modifier2: ModifierRoot?
            if (((i or 6) and 3) != 2 || !composerImpl.x()) {
                modifier2 = ModifierRoot.INSTANCE
                val modifierC = androidx.compose.foundation.layout.c.c(modifier2, 1.0f)
                // Q(-1062247169) and p(false) bracket the read of AppTypography; the text uses its
                // subtitle2 style and AppColors.subtleText.
                composerImpl.Q(-1062247169)
                val typography = composerImpl.k(LocalTypography) as AppTypography
                composerImpl.p(false)
                val textStyle = typography.subtitle2
                androidx.compose.material.f0_2.b(
                    "All data is unofficial and based on gun times. (from official start) and not chip times. No rights may be derived.",
                    modifierC, AppColors.subtleText, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, 390, 0, 65016
                )
            } else {
                composerImpl.L()
                modifier2 = modifier
            }
            // r() can return null, and then no restart block is set. Otherwise RestartCallback
            // captures modifier2 and the original i. modifier2 is ModifierRoot.INSTANCE when the
            // body ran, and the passed modifier when it was skipped.
            val scope = composerImpl.r()
            if (scope == null) {
                return
            }
            scope.block = RestartCallback(modifier2, i, 0)
        }

        @JvmStatic
        fun finishTimeScreen(
            onBackButtonClick: FinishCallback,
            recentEvents: ArrayList<FavouriteResult>,
            finishTimeData: FinishTimeData,
            onAverageClick: FinishCallback?,
            onFinishClick: OneArgFunction?,
            composer: Composer?,
            i: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.S(-2105390671)
            // Each of the first four parameters adds two bits to changed: the higher bit when h
            // reports a change, the lower bit otherwise. The pairs are onBackButtonClick 4/2,
            // recentEvents 0x20/0x10, finishTimeData 0x100/0x80 and onAverageClick 0x800/0x400.
            val changed = i or (if (composerImpl.h(onBackButtonClick)) 4 else 2) or
                    (if (composerImpl.h(recentEvents)) 0x20 else 0x10) or
                    (if (composerImpl.h(finishTimeData)) 0x100 else 0x80) or
                    (if (composerImpl.h(onAverageClick)) 0x800 else 0x400)
            // 0x492 is all four lower bits together, and the mask 0x493 also tests bit 0 of i.
            // With i = 0 and no reported change, the masked value is 0x492 and the body is skipped
            // when x() returns true. Any reported change sets a higher bit and forces the body to
            // run.
            if ((changed and 0x493) != 0x492 || !composerImpl.x()) {
                val empty = ComposerConstants.EMPTY
                val modifierC = androidx.camera.core.c.W(
                    androidx.compose.foundation.a_2.b(
                        LayoutHelpers.applyInsets(androidx.compose.foundation.layout.c.c),
                        (composerImpl.k(androidx.compose.material.k_2.a) as androidx.compose.material.i_2).c(),
                        ColorUtil.rectangle
                    ),
                    androidx.camera.core.c.H(composerImpl)
                )
                val padding = 16f
                val modifierF = androidx.compose.foundation.layout.a_2.f(modifierC, padding)
                val columnPolicy = ColumnLayout.measurePolicy(
                    Arrangements.columnArrangement, Alignments.columnAlignment, composerImpl, 0
                )
                // Emits the column node in a fixed order. U() starts it, then either
                // l(nodeFactory) or d0() runs depending on O_3. Next come the measure policy, the
                // composition locals, the key hash (only when O_3 is true or the stored value
                // differs) and the materialized modifier. p(true) further down closes the node.
                // hazeIconButton and actionsBar repeat this sequence.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = ModifierMaterializer.materialize(composerImpl, modifierF)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                composerImpl.U()
                if (composerImpl.O_3) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                ComposeOps.set(composerImpl, columnPolicy, androidx.compose.ui.node.j_2.g)
                ComposeOps.set(composerImpl, localMap, androidx.compose.ui.node.j_2.f)
                val setKeyHash = androidx.compose.ui.node.j_2.j
                if (composerImpl.O_3 || composerImpl.G() != keyHash) {
                    AppUtils.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeOps.set(composerImpl, materialized, androidx.compose.ui.node.j_2.d)
                // (changed shl 6) and 0x380 moves onBackButtonClick's bits up, so 4 becomes 0x100
                // and 2 becomes 0x80. 0x30 is ORed in for the constant title.
                BarComponents.backBar(
                    null, "Compare to my favourites", onBackButtonClick, composerImpl,
                    ((changed shl 6) and 0x380) or 0x30
                )
                // The chart list is built from each result's label and value, with
                // CollectionUtils.sizeOrDefault as the capacity. The graph below builds its own
                // list the same way.
                val chartEntries = ArrayList<ChartEntry>(CollectionUtils.sizeOrDefault(recentEvents))
                for (result in recentEvents) {
                    chartEntries.add(ChartEntry(result.label, result.value))
                }
                FavouritesList.show(null, chartEntries, composerImpl, 0)
                val root = ModifierRoot.INSTANCE
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, padding))
                composerImpl.Q(-90618067)
                // The NoOpAction is stored once between Q(-90618067) and p(false), so the graph's
                // click modifier calls the same object on every recomposition.
                var remembered = composerImpl.G()
                if (remembered == empty) {
                    remembered = NoOpAction(0)
                    composerImpl.a0(remembered)
                }
                val onGraphClick = remembered as FinishCallback
                composerImpl.p(false)
                val graphModifier = androidx.compose.foundation.a_2.e(root) { onGraphClick() }
                val graphEntries = ArrayList<ChartEntry>(CollectionUtils.sizeOrDefault(recentEvents))
                for (result in recentEvents) {
                    graphEntries.add(ChartEntry(result.label, result.value))
                }
                FavouritesGraph.show(graphModifier, graphEntries, composerImpl, 48)
                val gap = 24f
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, gap))
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, gap))
                // changed and 0x380 passes finishTimeData's bits and changed and 0x1c00 passes
                // onAverageClick's bits, both without shifting, because the two values are the
                // third and fourth arguments here too. 0x30 covers the constant label.
                StatRow.show(
                    null, "Finish time", finishTimeData, onAverageClick, composerImpl,
                    (changed and 0x380) or 0x30 or (changed and 0x1c00), 1
                )
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, gap))
                // The remaining rows pass only a label, with null data and a null click handler,
                // flags 48 and 13 as the last argument.
                StatRow.show(null, "Average speed", null, null, composerImpl, 48, 13)
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, gap))
                StatRow.show(null, "Fastest split", null, null, composerImpl, 48, 13)
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, gap))
                StatRow.show(null, "Followers", null, null, composerImpl, 48, 13)
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, gap))
                disclaimerText(null, composerImpl, 0)
                LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, padding))
                composerImpl.p(true)
            } else {
                composerImpl.L()
            }
            val scope = composerImpl.r()
            if (scope == null) {
                return
            }
            // FinishTimeRestart captures all five arguments and the original i.
            scope.block = FinishTimeRestart(onBackButtonClick, recentEvents, finishTimeData, onAverageClick, onFinishClick, i)
        }

        @JvmStatic
        fun getViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
            // viewLifecycleOwner throws IllegalStateException when the fragment has no view, such
            // as before onCreateView or after onDestroyView. The scope is tied to the view's
            // lifecycle, not the fragment's.
            return fragment.viewLifecycleOwner.lifecycleScope
        }

        @JvmStatic
        fun getFuture(resolver: FutureResolver): CompleterFuture {
            // Completer and future are linked both ways before attachCompleter runs, so a resolver
            // that completes synchronously inside that call already has a future to complete. The
            // tag defaults to the resolver's class and is replaced only by a non-null return
            // value. An exception from attachCompleter fails the returned future instead of
            // propagating.
            val completer = FutureCompleter()
            completer.cancellationFuture = ResolvableResult()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = resolver.javaClass
            try {
                val tag = resolver.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                }
            } catch (e: Exception) {
                future.delegate.setException(e)
            }
            return future
        }

        @JvmStatic
        fun hazeIconButton(
            hazeState: HazeState,
            iconRes: Int,
            onClick: FinishCallback,
            composer: Composer?,
            i: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.S(-1658974881)
            // iconRes adds 0x20 or 0x10 and onClick adds 0x100 or 0x80, while hazeState adds
            // nothing, so the 0x2 bit in 0x92 can only come from i. With i = 2 and neither
            // argument reported changed, the masked value is 0x92 and the body is skipped when x()
            // returns true. With i = 0 the body always runs.
            if ((((if (composerImpl.d(iconRes)) 0x20 else 0x10) or i or
                        (if (composerImpl.h(onClick)) 0x100 else 0x80)) and 0x93) != 0x92 || !composerImpl.x()
            ) {
                val root = ModifierRoot.INSTANCE
                val radius = 5f
                // The box is clipped to a rounded shape of radius 5, and the same shape goes to
                // the haze modifier together with hazeState, so the blurred area matches the clip.
                val hazedModifier = dev.chrisbanes.haze.a_2.a(
                    BarComponents.clipTo(root, RoundedShapes.rounded(radius)),
                    hazeState,
                    RoundedShapes.rounded(radius),
                    4
                )
                val boxPolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = ModifierMaterializer.materialize(composerImpl, hazedModifier)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                composerImpl.U()
                if (composerImpl.O_3) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                ComposeOps.set(composerImpl, boxPolicy, androidx.compose.ui.node.j_2.g)
                ComposeOps.set(composerImpl, localMap, androidx.compose.ui.node.j_2.f)
                val setKeyHash = androidx.compose.ui.node.j_2.j
                if (composerImpl.O_3 || composerImpl.G() != keyHash) {
                    AppUtils.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeOps.set(composerImpl, materialized, androidx.compose.ui.node.j_2.d)
                // The content comes from HazeIconContent(onClick, iconRes), remembered under key
                // 1556558553, with LocalContentColor provided as IconColors.tint.
                ComposeOps.provide(
                    androidx.compose.material.LocalContentColor provides IconColors.tint,
                    ComposableLambdas.remember(1556558553, HazeIconContent(onClick, iconRes), composerImpl),
                    composerImpl,
                    56
                )
                composerImpl.p(true)
            } else {
                composerImpl.L()
            }
            val scope = composerImpl.r()
            if (scope == null) {
                return
            }
            // IconButtonRestart captures the three arguments and the original i.
            scope.block = IconButtonRestart(hazeState, iconRes, onClick, i, 2)
        }

        @JvmStatic
        fun actionsBar(
            modifier: Modifier?,
            primaryText: String?,
            secondaryText: String?,
            onNotificationsClick: FinishCallback,
            onFavouritesClick: FinishCallback,
            onSwitchEventClick: FinishCallback,
            onCloseMessagesClicked: FinishCallback,
            onSettingsClicked: FinishCallback,
            notificationsHighlighted: Boolean,
            showEventSwitcher: Boolean,
            eventSwitcherOpen: Boolean,
            favouritesHighlighted: Boolean,
            messagesHighlighted: Boolean,
            settingsHighlighted: Boolean,
            composer: Composer?,
            i: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.S(54982478)
            // changed forces 6 into the modifier's two bits, so the modifier argument is never
            // compared. changedFirst gets two bits per parameter from primaryText through
            // showEventSwitcher, and changedSecond gets two bits for each of the last four
            // booleans. The body is skipped only when both values show every lower bit (0x12492492
            // and 0x492) with bit 0 of i clear and x() returns true.
            val changed = i or 6 or (if (composerImpl.f(primaryText)) 32 else 16) or
                    (if (composerImpl.f(secondaryText)) 256 else 128)
            val changedFirst = changed or (if (composerImpl.h(onNotificationsClick)) 2048 else 1024) or
                    (if (composerImpl.h(onFavouritesClick)) 16384 else 8192) or
                    (if (composerImpl.h(onSwitchEventClick)) 131072 else 65536) or
                    (if (composerImpl.h(onCloseMessagesClicked)) 1048576 else 524288) or
                    (if (composerImpl.h(onSettingsClicked)) 8388608 else 4194304) or
                    (if (composerImpl.g(notificationsHighlighted)) 67108864 else 33554432) or
                    (if (composerImpl.g(showEventSwitcher)) 536870912 else 268435456)
            val changedSecond = (if (composerImpl.g(eventSwitcherOpen)) 4 else 2) or
                    (if (composerImpl.g(favouritesHighlighted)) 32 else 16) or
                    (if (!composerImpl.g(messagesHighlighted)) 128 else 256) or
                    (if (composerImpl.g(settingsHighlighted)) 2048 else 1024)
            val modifier2: Modifier?
            if ((changedFirst and 0x12492493) != 0x12492492 || (changedSecond and 0x493) != 0x492 || !composerImpl.x()) {
                val root = ModifierRoot.INSTANCE
                // One HazeState is stored on the first composition and reused. The background
                // image carries it through HazeNodeElement, and EventSwitcherContent and
                // ActionsContent receive the same object.
                composerImpl.Q(1931790522)
                var remembered = composerImpl.G()
                val empty = ComposerConstants.EMPTY
                if (remembered == empty) {
                    remembered = HazeState()
                    composerImpl.a0(remembered)
                }
                val hazeState = remembered as HazeState
                // switcherState is seeded from eventSwitcherOpen only while nothing is stored;
                // later values of eventSwitcherOpen do not replace the stored state.
                var switcherValue = GroupHelper.nextRememberedValue(composerImpl, false, 1931792154)
                if (switcherValue == empty) {
                    switcherValue = ComposeOps.stateOf(eventSwitcherOpen, CompositionValues.policy)
                    composerImpl.a0(switcherValue)
                }
                val switcherState = switcherValue as MutableState
                composerImpl.p(false)
                val isLight = (composerImpl.k(androidx.compose.material.k_2.a) as androidx.compose.material.i_2).g()
                val boxPolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = ModifierMaterializer.materialize(composerImpl, root)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                composerImpl.U()
                if (composerImpl.O_3) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                ComposeOps.set(composerImpl, boxPolicy, androidx.compose.ui.node.j_2.g)
                ComposeOps.set(composerImpl, localMap, androidx.compose.ui.node.j_2.f)
                val setKeyHash = androidx.compose.ui.node.j_2.j
                if (composerImpl.O_3 || composerImpl.G() != keyHash) {
                    AppUtils.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeOps.set(composerImpl, materialized, androidx.compose.ui.node.j_2.d)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val backgroundBuilder =
                    ImageRequestBuilder(composerImpl.k(LocalContext) as Context)
                // primaryText is the image data for the background, and secondaryText plays the
                // same role for the logo further down. Both requests are built again on every run
                // of the body.
                backgroundBuilder.data = primaryText
                val backgroundRequest = backgroundBuilder.build()
                val imageModifier = androidx.compose.foundation.layout.c.d(root, 300f)
                val tintBase = ColorValue.TINT_BASE
                val tint = if (tintBase != tintBase) {
                    ColorValue.copy(tintBase, ColorValue.alpha(tintBase) * 0.7f, 14)
                } else tintBase
                val hazeStyle = HazeStyle(BlurSettings.radius, 0.15f, tint)
                val hazedModifier = imageModifier.k(HazeNodeElement(hazeState, hazeStyle))
                RemoteImage.show(
                    backgroundRequest, hazedModifier, CommonUtilsKt.loadPainter(composerImpl, 2131231739),
                    androidx.compose.ui.layout.ContentScale.Crop, composerImpl, 64496
                )
                // The gradient runs from topColor at offset 0 to a copy of OVERLAY_BASE at
                // gradientEnd, which is 0.4 when isLight is true and 0.8 otherwise.
                val gradientEnd = if (isLight) 0.4f else 0.8f
                val topColor = if (isLight) {
                    ColorValue.copy(ColorValue.OVERLAY_BASE, 0.8f, 14)
                } else {
                    ColorValue.copy(ColorValue.OVERLAY_BASE, 0.0f, 7)
                }
                val overlayModifier = boxScope.b()
                val stops = arrayOf(
                    Pair(0.0f, ColorValue(topColor)),
                    Pair(gradientEnd, ColorValue(ColorValue.copy(ColorValue.OVERLAY_BASE, 0.0f, 14)))
                )
                // The two fixed loops split the two stop pairs into parallel color and offset
                // lists in the same order, and GradientBrush takes them in that form.
                val colors = ArrayList<ColorValue>(2)
                for (index in 0 until 2) {
                    colors.add(ColorValue((stops[index].second as ColorValue).value))
                }
                val offsets = ArrayList<Float>(2)
                for (index in 0 until 2) {
                    offsets.add((stops[index].first as Number).toFloat())
                }
                BoxLayout.box(
                    androidx.compose.foundation.a_2.a(overlayModifier, GradientBrush(colors, offsets)),
                    composerImpl,
                    0
                )
                val rowModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.a_2.h(root, 16f, 0.0f, 2),
                    0.0f, 42f, 0.0f, 0.0f, 13
                )
                val rowAlignment = Alignments.rowAlignment
                val rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement, rowAlignment, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val rowNodeFactory = androidx.compose.ui.node.j_2.b
                composerImpl.U()
                if (composerImpl.O_3) {
                    composerImpl.l(rowNodeFactory)
                } else {
                    composerImpl.d0()
                }
                ComposeOps.set(composerImpl, rowPolicy, androidx.compose.ui.node.j_2.g)
                ComposeOps.set(composerImpl, rowLocalMap, androidx.compose.ui.node.j_2.f)
                val rowSetKeyHash = androidx.compose.ui.node.j_2.j
                if (composerImpl.O_3 || composerImpl.G() != rowKeyHash) {
                    AppUtils.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                }
                ComposeOps.set(composerImpl, rowMaterialized, androidx.compose.ui.node.j_2.d)
                val rowScope = RowContent.INSTANCE
                composerImpl.Q(1151652128)
                // The switcher and its 8 spacer appear only when showEventSwitcher is true. Its
                // open state is read from switcherState, not from the eventSwitcherOpen argument.
                if (showEventSwitcher) {
                    val booleanValue = switcherState.value as Boolean
                    composerImpl.Q(1151656612)
                    // The StateToggle is stored once around switcherState and handed to
                    // EventSwitcher as its toggle callback; EventSwitcherContent gets the shared
                    // HazeState and onSwitchEventClick.
                    var toggle = composerImpl.G()
                    if (toggle == empty) {
                        toggle = StateToggle(switcherState, 4)
                        composerImpl.a0(toggle)
                    }
                    val onToggle = toggle as FinishCallback
                    composerImpl.p(false)
                    EventSwitcher.show(
                        booleanValue, onToggle, null, true,
                        ComposableLambdas.remember(1990349780, EventSwitcherContent(hazeState, onSwitchEventClick), composerImpl),
                        composerImpl, 27696
                    )
                    LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(root, 8f))
                }
                composerImpl.p(false)
                // The flow row takes weight 1.0f in the row scope, with spacing 8. ActionsContent
                // receives the four highlight flags, the four action callbacks and the shared
                // HazeState.
                val weighted = rowScope.weight(1.0f)
                val spacing = 8f
                FlowLayout.row(
                    weighted,
                    Arrangements.spacedByAligned(spacing, Alignments.flowAlignment),
                    Arrangements.spacedBy(spacing),
                    0, 0, null,
                    ComposableLambdas.remember(
                        511442589,
                        ActionsContent(
                            settingsHighlighted, hazeState, onSettingsClicked, messagesHighlighted,
                            onCloseMessagesClicked, favouritesHighlighted, onFavouritesClick,
                            onNotificationsClick, notificationsHighlighted
                        ),
                        composerImpl
                    ),
                    composerImpl, 1573296, 56
                )
                composerImpl.p(true)
                // The logo is aligned with Alignments.logoAlignment in the outer box and comes
                // after the background, gradient and row, so it is drawn over them.
                val logoModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.a_2.a(
                        androidx.compose.foundation.layout.c.c(boxScope.a(root, Alignments.logoAlignment), 0.45f),
                        1.6f
                    ),
                    0.0f, 0.0f, 0.0f, 32f, 7
                )
                val logoBuilder = ImageRequestBuilder(composerImpl.k(LocalContext) as Context)
                logoBuilder.data = secondaryText
                val logoRequest = logoBuilder.build()
                RemoteImage.show(
                    logoRequest, logoModifier, CommonUtilsKt.loadPainter(composerImpl, 2131231162),
                    androidx.compose.ui.layout.ContentScale.Fit, composerImpl, 64496
                )
                // p(true) closes the outer box. modifier2 becomes ModifierRoot.INSTANCE, and that
                // value, not the modifier argument, is what the restart object captures.
                composerImpl.p(true)
                modifier2 = root
            } else {
                composerImpl.L()
                modifier2 = modifier
            }
            val scope = composerImpl.r()
            if (scope == null) {
                return
            }
            // PartScreenContent receives every argument and the original i; when the body was
            // skipped, the modifier argument is passed through unchanged.
            scope.block = PartScreenContent(
                modifier2, primaryText, secondaryText, onNotificationsClick, onFavouritesClick, onSwitchEventClick,
                onCloseMessagesClicked, onSettingsClicked, notificationsHighlighted, showEventSwitcher,
                eventSwitcherOpen, favouritesHighlighted, messagesHighlighted, settingsHighlighted, i
            )
        }
    }
}
