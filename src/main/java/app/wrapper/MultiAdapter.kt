/*
 * Adapts one shared, untyped target object to many unrelated callback interfaces, and each
 * override casts target to the type it needs before forwarding or transforming the call. The
 * constructors decide what target holds: a preferences store built from a Context, a value picked
 * by an integer code, or a camera options bundle filled with defaults. No other state is kept, so
 * every method depends on target already holding the matching type, and a mismatch surfaces as a
 * failed cast at the first line that uses it. An instance should therefore only receive the
 * interface calls that fit its target.
 */
package app.wrapper

import errors.ErrorFactory

import model.AnalyticsEvent
import model.ResolvedClass

import app.ui2.EventLogger

import lookup.PackageFragment
import lookup.ScanSession

import display.DisplayAction

import tasks.DeferredTask

import charts.ChartEntry
import charts.ChartRanges

import rendering.LayerVisitor

import layers.Layer

import android.content.Context
import android.graphics.Typeface
import android.media.Image
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.MenuItemHoverListener
import androidx.camera.core.Preview as G_2
import androidx.camera.core.impl.ImageOutputConfig as B_2
import androidx.camera.core.impl.MutableConfig as H_2
import androidx.camera.core.impl.MutableOptionsBundle as I_2
import androidx.camera.core.impl.PreviewConfig as M_2
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.m_2
import androidx.camera.core.impl.Config as w_2
import androidx.camera.core.y_2
import androidx.viewpager2.widget.ViewPager2

import collections.CollectionUtils
import collections.IterableUtils
import collections.SetUtils

import com.bugsnag.android.b0_2
import com.bugsnag.android.c0_2
import com.bugsnag.android.s_2
import com.google.android.gms.location.LocationResult
import com.google.zxing.BarcodeFormat

import app.ui3.ViewUtils
import display.DisplayListener

import viewcommands.ViewCommand

import notifications.ListenerNotifier

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Array
import java.nio.ByteBuffer
import java.util.AbstractMap
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as o_2

import barcode.BarcodeWriter

import text.StringUtils

import kotlin.reflect.jvm.internal.impl.name.Name

import factories.ObjectFactory
import fonts.TypefaceCallback
import encoding.DataEncoder
import encoding.EncodeOptions
import matrix.BitGrid
import buffers.BufferPool
import results.ResultUtils
import outcomes.Outcomes
import geometry.OffsetMath
import geometry.SizeMath
import dates.DateFormats
import crash.CrashGuard
import referrer.ReferrerClient
import sdk.SdkSettings
import reflection.JavaClassRef
import packages.PackageProvider
import pager.PagerHolder
import typography.TextStateHelper
import locating.LocationListener
import grouping.PurchasedItemGrouping
import executors.TaskExecutor
import pooling.ObjectPool
import caching.BoundedCache
import targets.TargetOptions

/**
 * target is public and mutable; every secondary constructor first delegates with null and then
 * overwrites it.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "NOTHING_TO_BE_CALLED", "USELESS_IS_CHECK", "UNREACHABLE_CODE", "CAST_NEVER_SUCCEEDS")
class MultiAdapter(@JvmField var target: Any?) :
		o_2, LayerVisitor, DisplayAction, MenuItemHoverListener, d0_2, m_2,
		s_2, ObjectFactory, ListenerNotifier, BarcodeWriter, com.journeyapps.barcodescanner.BarcodeCallback, TypefaceCallback,
		ViewCommand, DataEncoder {

	/**
	 * Leaves target null, so any method that casts it fails until a caller assigns target.
	 */
	constructor() : this(null)

	/**
	 * The marker file lives in the no-backup directory, so it is missing on a fresh install or
	 * after a restore; finding it missing while the preferences are non-empty means they came from
	 * a restore, and they are cleared.
	 */
	constructor(context: Context) : this(null) {
		val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
		target = sharedPreferences
		val file = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
		// Once the marker exists, later constructions skip the check entirely.
		if (!file.exists()) {
			try {
				// createNewFile returns false if the file appeared in between, so only the call
				// that creates the marker can clear state.
				if (file.createNewFile()) {
					val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
					if (!empty) {
						Log.i("FirebaseMessaging", "App restored, clearing state")
						synchronized(this) {
							// commit writes synchronously, so the clear has finished before the
							// constructor returns.
							sharedPreferences.edit().clear().commit()
						}
					}
				}
			} catch (e: IOException) {
				// An IOException leaves the preferences untouched; the message is only logged when
				// debug logging is enabled for the tag.
				if (Log.isLoggable("FirebaseMessaging", 3)) {
					Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
				}
			}
		}
	}

	constructor(i: Int) : this(null) {
		initByType(i)
	}
	constructor(config: I_2) : this(null) {
		initWithConfig(config)
	}

	/**
	 * Any code not listed, including 0 or negative values, falls through to an empty
	 * ConcurrentHashMap. Code 19 gives the pattern set that writeJsonValue redacts with, and code
	 * 22 gives the writer that E needs.
	 */
	private fun initByType(i: Int) {
		when (i) {
			11 -> initWithConfig(I_2.create())
			12 -> target = androidx.camera.core.impl.d_2(Any())
			19 -> target = SetUtils.setOf(Pattern.compile(".*password.*", 2))
			22 -> target = com.google.zxing.oned.EAN13Writer()
			28 -> target = BoundedCache(500L)
			else -> target = ConcurrentHashMap<Any, Any>()
		}
	}
	/**
	 * A preset target class is only accepted if it is G_2. config.retrieveOption throws
	 * IllegalArgumentException for an absent key, and that is treated as "not set".
	 */
	private fun initWithConfig(config: I_2) {
		target = config
		val key0 = TargetOptions.TARGET_CLASS
		var cls: Any? = null
		try {
			cls = config.retrieveOption(key0)
		} catch (e: IllegalArgumentException) { /* absent */ }
		// A missing or null class passes; only a class other than G_2 throws.
		val targetClass = cls as Class<*>?
		if (targetClass != null && targetClass != G_2::class.java) throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
		// target was just set to config, so current and config are the same bundle, and an edit
		// through either is seen through both.
		val current = target as I_2
		// Written unconditionally, so after this call the class option is G_2 whether or not it
		// was preset.
		current.insertOption(TargetOptions.TARGET_CLASS, G_2::class.java)
		val key = TargetOptions.TARGET_NAME
		var defaultName: Any? = null
		try {
			defaultName = current.retrieveOption(key)
		} catch (e: IllegalArgumentException) { /* absent */ }
		// An existing name is kept; otherwise one is generated as the canonical class name, a dash
		// and a random UUID.
		if (defaultName == null) {
			val targName = G_2::class.java.canonicalName + "-" + UUID.randomUUID()
			(target as I_2).insertOption(TargetOptions.TARGET_NAME, targName)
		}
		// Mirror mode is overwritten on every call, even if the bundle already had a value.
		config.insertOption(B_2.OPTION_MIRROR_MODE, 2)
	}

	companion object {
		@JvmStatic
		fun throwIfNotEmpty(list: List<*>) {
			val it = list.iterator()
			if (it.hasNext()) {
				throw ErrorFactory.fromIterator(it)
			}
		}
	}

	override fun passDefaultDisplay(callback: DisplayListener) {
		// target must be a WindowManager; the callback receives its default display synchronously,
		// on the caller's thread.
		callback.onDisplayChanged((target as WindowManager).getDefaultDisplay())
	}
	/**
	 * The steps run in order: pause the barcode view, stop the scan session under its own lock,
	 * then post a DeferredTask with the result to j, so the result is handled later and only after
	 * scanning has halted.
	 */
	override fun barcodeResult(resultCallback: com.journeyapps.barcodescanner.BarcodeResult) {
		val h = target as com.journeyapps.barcodescanner.h_2
		h.b.barcodeView.pause()
		val barcodeView = target as com.journeyapps.barcodescanner.h_2
		val session: ScanSession = barcodeView.i
		synchronized(session) {
			// Checking running inside the lock keeps stop from being called on a session that is
			// already stopped.
			if (session.running) {
				session.stop()
			}
		}
		(target as com.journeyapps.barcodescanner.h_2).j.post(DeferredTask(this, 21, resultCallback))
	}
	/**
	 * UPC-A is produced as EAN-13 with a leading zero: "012345678905" becomes "0012345678905" and
	 * is encoded by the EAN13Writer in target, and any other format throws.
	 */
	override fun E(s: String?, format: BarcodeFormat?, width: Int, height: Int, hints: AbstractMap<*, *>?): BitGrid {
		if (format != BarcodeFormat.UPC_A) {
			throw IllegalArgumentException("Can only encode UPC-A, but got $format")
		}
		return (target as com.google.zxing.oned.EAN13Writer).encode("0$s", BarcodeFormat.EAN_13, width, height, hints as Map<com.google.zxing.EncodeHintType, *>?)
	}
	override fun noop() {}
	/**
	 * Copies the stream into the file in 64 KiB chunks with a buffer borrowed from the pool in
	 * target; it returns true only when the copy and the first close both succeed.
	 */
	override fun writeStreamToFile(o: Any?, file: File, options: EncodeOptions): Boolean {
		val inputStream = o as InputStream
		val pool = target as BufferPool
		val buf = pool.get(65536, ByteArray::class.java)
		val buffer = buf as ByteArray
		var written = false
		var fileOutputStream: OutputStream? = null
		try {
			fileOutputStream = FileOutputStream(file)
			while (true) {
				val read = inputStream.read(buffer)
				if (read == -1) {
					break
				}
				fileOutputStream.write(buffer, 0, read)
			}
			// Closing inside the try means a failure while flushing on close counts as a failed
			// write; the close in finally then repeats it.
			fileOutputStream.close()
			written = true
		} catch (e: IOException) {
			if (Log.isLoggable("StreamEncoder", 3)) {
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
			}
		} finally {
			try {
				fileOutputStream?.close()
			} catch (e: IOException) { /* cleanup */ }
			// The buffer goes back to the pool on success and on failure, and the input stream is
			// left open for the caller.
			pool.put(buffer)
		}
		return written
	}
	override fun visitArray(name: Name?): kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
		// Only the array argument named b is collected, through an ArrayValueVisitor bound to this
		// adapter with 2; arrays under any other name get no visitor.
		if ("b" == name?.asString()) {
			return ArrayValueVisitor(this, 2)
		}
		return null
	}
	/**
	 * These three read the Image.Plane in target: the row stride is the byte distance between row
	 * starts, and the pixel stride is the byte distance between neighbouring pixels in a row.
	 */
	fun getBuffer2(): ByteBuffer = (target as Image.Plane).getBuffer()
	fun getPixelStride2(): Int = (target as Image.Plane).getPixelStride()
	fun getRowStride2(): Int = (target as Image.Plane).getRowStride()
	/**
	 * Any Throwable from the wrapped call is wrapped by ResultUtils.failure and then discarded, so
	 * M never propagates a failure.
	 */
	override fun M() {
		try {
			val runnable: s_2 = target as s_2
			runnable.M()
		} catch (e: Throwable) { ResultUtils.failure(e) }
	}
	/**
	 * Insets the drawing area and moves its origin: a size of 100x50 with x=10, y=5, dx=20, dy=5
	 * becomes 70x40 and is translated by (10, 5).
	 */
	fun resizeClip(x: Float, y: Float, dx: Float, dy: Float) {
		val drawContext = target as AnalyticsEvent
		val transform = drawContext.transform()
		val size = drawContext.size()
		val width = SizeMath.width(size) - (dx + x)
		val size2 = drawContext.size()
		val newSize = ViewUtils.packFloats(width, SizeMath.height(size2) - (dy + y))
		// The negated >= tests also reject NaN, because every comparison with NaN is false.
		if (!(SizeMath.width(newSize) >= 0.0f) || !(SizeMath.height(newSize) >= 0.0f)) {
			throw IllegalArgumentException("Width and height must be greater than or equal to zero")
		}
		// The size is updated before the translate, and when the check throws, neither of them
		// changes.
		drawContext.updateSize(newSize)
		transform.translate(x, y)
	}
	/**
	 * Writes a value recursively: null, strings, numbers and booleans become scalars, Maps become
	 * objects, Collections and arrays become lists, b0_2 values write themselves, and anything
	 * else becomes the literal "[OBJECT]".
	 */
	fun writeJsonValue(o: Any?, writer: c0_2, redact: Boolean) {
		if (o == null) {
			@Suppress("DEPRECATION") writer.u()
			return
		}
		if (o is String) {
			writer.L(o)
			return
		}
		if (o is Number) {
			writer.F(o)
			return
		}
		if (o is Boolean) {
			writer.W(o)
			return
		}
		if (o !is b0_2) {
			if (o is Date) {
				val formatter = DateFormats.formatter
				writer.L(DateFormats.format(o))
			} else if (o is Map<*, *>) {
				writer.g()
				for (entry in o.entries) {
					val str = entry.key
					// Entries whose key is not a String are dropped together with their values.
					if (str !is String) continue
					@Suppress("DEPRECATION") writer.t(str)
					var shouldRedact = false
					// With redact set, each key must fully match a Pattern in target's set; the
					// first match writes "[REDACTED]" in place of the value. With the code-19 set,
					// keys such as "password" or "new_password" are hidden.
					if (redact) {
						val entries = target as Set<Pattern>
						if (entries is Collection<*> && entries.isEmpty()) {
							shouldRedact = false
						} else {
							for (redactionFilter in entries) {
								if (redactionFilter.matcher(str).matches()) {
									@Suppress("DEPRECATION") writer.L("[REDACTED]")
									shouldRedact = true
									break
								}
							}
						}
					}
					if (!shouldRedact) {
						val value = entry.value
						// Nested maps keep the redact flag, so keys deeper in the tree are checked
						// too.
						writeJsonValue(value, writer, redact)
					}
				}
				writer.q()
			} else if (o is Collection<*>) {
				writer.f()
				for (item in o) {
					// Items of collections and arrays are written with redact off, so a map inside
					// a list is not redacted.
					writeJsonValue(item, writer, false)
				}
				writer.k()
			} else if (o.javaClass.isArray) {
				writer.f()
				// Reflective access also reads primitive arrays: the elements of an IntArray
				// arrive boxed and are written as numbers.
				val length = Array.getLength(o)
				for (i in 0 until length) {
					writeJsonValue(Array.get(o, i), writer, false)
				}
				writer.k()
			} else {
				@Suppress("DEPRECATION") writer.L("[OBJECT]")
			}
		} else {
			o.toStream(writer)
		}
	}
	/**
	 * For 0 the referrer is read and stored; for 2 only the updated flag is set; any other value
	 * just ends the connection. Throwables go to CrashGuard.handleThrowable instead of
	 * propagating.
	 */
	fun handleInstallReferrer(i: Int) {
		if (CrashGuard.isCrashing(this)) {
			// While CrashGuard reports this instance as crashing, the call does nothing at all.
			return
		}
		val client = target as ReferrerClient
		try {
			if (i != 0) {
				if (i == 2) {
					val sharedPreferences = SdkSettings.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
					sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply()
				}
			} else {
				val response: Bundle
				try {
					val referrerDetails = client.installReferrer()
					response = referrerDetails.a
				} catch (e: RemoteException) {
					// A RemoteException returns early, which skips both the updated flag and
					// endConnection.
					return
				}
				val string = response.getString("install_referrer")
				// Only referrers starting with "fb" or "facebook" are saved, but the updated flag
				// below is set for any result, including a null referrer.
				if (string != null && (StringUtils.startsWith(string, "fb", false) || StringUtils.startsWith(string, "facebook", false))) {
					val tag = EventLogger.tag
					val sharedPreferences2 = SdkSettings.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
					sharedPreferences2.edit().putString("install_referrer", string).apply()
				}
				val sharedPreferences3 = SdkSettings.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
				sharedPreferences3.edit().putBoolean("is_referrer_updated", true).apply()
			}
			try {
				// Failures while ending the connection are ignored.
				client.endConnection()
			} catch (e: Exception) {
			}
		} catch (e: Throwable) {
			CrashGuard.handleThrowable(e, this)
		}
	}
	/**
	 * Nested classes resolve through their declaring class first: for Outer.Inner, Outer is
	 * resolved recursively and Inner is then looked up by simple name in Outer's inner scope.
	 * Top-level classes use the first package fragment that target provides for the parent
	 * package.
	 */
	fun findClassDescriptor(javaClass: JavaClassRef): ResolvedClass? {
		val fqName = javaClass.fqName()
		val kind: LightClassOriginKind? = LightClassOriginKind.SOURCE
		if (kind == null) {
			return null
		}
		val resolveByFqName = javaClass.klass
		val outerClass = resolveByFqName.getDeclaringClass()
		val reflectJavaClass: JavaClassRef? = if (outerClass != null) JavaClassRef(outerClass) else null
		if (reflectJavaClass != null) {
			val findClassDescriptor = findClassDescriptor(reflectJavaClass)
			val memberScope = findClassDescriptor?.innerScope()
			// The as? cast yields null when the classifier found is not a ResolvedClass.
			return memberScope?.findClassifier(Name.identifier(resolveByFqName.getSimpleName()), NoLookupLocation.FROM_JAVA_LOADER) as? ResolvedClass
		}
		val packageSegments = fqName.parent()
		val packageProvider = target as PackageProvider
		val findPackage = packageProvider.packageFragments(packageSegments)
		// When the package has no fragments, the result is null.
		val packageFragment = CollectionUtils.firstOrNull(IterableUtils.toList(findPackage)) as PackageFragment?
		val classFinder = packageFragment?.let { fragment ->
			fragment.components.classFinder.findClass(Name.identifier(resolveByFqName.getSimpleName()), javaClass)
		}
		return classFinder
	}
	/**
	 * Scales by (dx, dy) about the pivot by moving to it, scaling and moving back; with pivot (10,
	 * 10) and a scale of 2, the point (10, 10) stays fixed.
	 */
	fun rotateAround(dx: Float, dy: Float, pivot: Long) {
		val transform = (target as AnalyticsEvent).transform()
		transform.translate(OffsetMath.x(pivot), OffsetMath.y(pivot))
		transform.scale(dx, dy)
		transform.translate(-OffsetMath.x(pivot), -OffsetMath.y(pivot))
	}
	fun translateBy(dx: Float, dy: Float) {
		val AnalyticsEvent = target as AnalyticsEvent
		AnalyticsEvent.transform().translate(dx, dy)
	}
	fun applyPendingChange() {
		val useCase = target as y_2
		synchronized(useCase.n) {
			// getAndSet takes and clears the pending value under the lock on n, so each value is
			// acted on at most once; F is called only when that value is non-null and differs from
			// B().
			val num = useCase.n.getAndSet(null) as Int?
			if (num != null && num != useCase.B()) {
				useCase.F()
			}
		}
	}

	override fun visitEnd() {}

	override fun visitClassLiteral(name: Name?, value: kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue) {
	}

	override fun W(): Boolean {
		val any: Any? = try {
			(target as s_2).W()
		} catch (e: Throwable) {
			ResultUtils.failure(e)
		}
		// A failure from the wrapped call is reported as true.
		return (if (Outcomes.exceptionOf(any) != null) true else any) as Boolean
	}

	override fun j0(): String {
		val any: Any? = try {
			(target as s_2).j0()
		} catch (e: Throwable) {
			ResultUtils.failure(e)
		}
		// A failure from the wrapped call yields "unknown" instead of propagating.
		return (if (Outcomes.exceptionOf(any) != null) "unknown" else any) as String
	}

	/**
	 * The index comes from the passed view, but the pager held by target is the one that moves,
	 * and only when it accepts user input. This always reports the event handled.
	 */
	override fun advancePage(view: View): Boolean {
		val currentItem = (view as ViewPager2).currentItem
		val layout = (target as PagerHolder).pager as ViewPager2
		if (layout.isUserInputEnabled) {
			layout.setCurrentItem(currentItem + 1, true)
		}
		return true
	}

	override fun drawRanges(entry: ChartEntry?, layer: Layer) {
		// target is cast before the null check, so a wrong target fails even for a null entry; a
		// null entry leaves the layer untouched.
		val ranges = (target as ChartRanges)
		entry ?: return
		return layer.updateChartRanges(ranges, entry)
	}

	override fun m(): w_2 {
		// The result does not depend on target.
		return androidx.camera.core.impl.OptionsBundle.emptyBundle()
	}

	override fun visitEnum(name: Name?, classId: kotlin.reflect.jvm.internal.impl.name.ClassId, name2: Name): Unit {
	}

	override fun visit(name: Name?, value: Any?): Unit {
	}

	override fun visitAnnotation(name: Name?, classId: kotlin.reflect.jvm.internal.impl.name.ClassId): o_2? {
		return null
	}

	/**
	 * Clears every pending hover callback, finds the hovered menu among the held entries by
	 * identity, and schedules a task 200 ms later that carries the next entry, or null when the
	 * menu is last.
	 */
	override fun onItemHoverEnter(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem): Unit {
		val menuHelper = (target as androidx.appcompat.view.menu.h_2)
		val handler = menuHelper.g
		handler.removeCallbacksAndMessages(null)
		val arrayList = menuHelper.i
		val size = arrayList.size
		var foundIndex = -1
		var index = 0
		while (true) {
			if (index >= size) {
				break
			}
			if (menu === (arrayList.get(index) as androidx.appcompat.view.menu.g_2).b) {
				foundIndex = index
				break
			}
			index++
		}
		// A menu that is not in the list leaves nothing scheduled, because every callback was
		// already removed above.
		if (foundIndex == -1) {
			return
		}
		val nextIndex = foundIndex + 1
		val nextInfo: androidx.appcompat.view.menu.g_2? = if (nextIndex < arrayList.size) arrayList.get(nextIndex) as androidx.appcompat.view.menu.g_2 else null
		val hoverTask = androidx.appcompat.view.menu.f(this, nextInfo, item, menu, 0)
		val uptimeMillis = SystemClock.uptimeMillis() + 200
		// Using menu as the token lets onItemHoverExit cancel just this menu's task.
		menuHelper.g.postAtTime(hoverTask, menu, uptimeMillis)
	}

	override fun onItemHoverExit(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem): Unit {
		val menuHelper = (target as androidx.appcompat.view.menu.h_2)
		menuHelper.g.removeCallbacksAndMessages(menu)
	}

	override fun t(): H_2 {
		// This returns target itself, so any option inserted by the caller changes the bundle that
		// this adapter holds.
		return target as I_2
	}

	override fun possibleResultPoints(list: List<com.google.zxing.ResultPoint>): Unit {
	}

	override fun onLocationResult(callback: LocationListener) {
		val locationResult = (target as LocationResult)
		callback.onLocationResult(locationResult)
	}

	override fun v(): e0_2 {
		// Builds a preview config from the bundle held in target.
		return M_2(androidx.camera.core.impl.OptionsBundle.from(target as I_2))
	}

	override fun applyTypeface(typeface: Typeface): Unit {
		val textHelper = target as TextStateHelper
		// recalculate runs only when updateTypeface reports that the typeface changed.
		if (textHelper.updateTypeface(typeface)) {
			textHelper.recalculate(false)
		}
	}

	override fun createLoadEngine(): Any {
		val PurchasedItemGrouping = target as PurchasedItemGrouping

		val primaryExecutor = PurchasedItemGrouping.primaryExecutor as TaskExecutor

		val glideComponents = PurchasedItemGrouping.engineListener as com.bumptech.glide.load.engine.Engine

		val glideExecutor = PurchasedItemGrouping.releaseListener as com.bumptech.glide.load.engine.Engine

		val sourceExecutor = PurchasedItemGrouping.sourceExecutor as TaskExecutor
		val aeInterface = PurchasedItemGrouping.auxiliaryExecutor as TaskExecutor
		val diskCacheExecutor = PurchasedItemGrouping.backgroundExecutor as TaskExecutor

		val resourceContext = PurchasedItemGrouping.jobPool as ObjectPool

		// Arguments go in this order: primary, source, auxiliary and background executors, then
		// the two engine listeners, then the job pool, all taken from the grouping in target.
		val engine = com.bumptech.glide.load.engine.q_2(primaryExecutor, sourceExecutor, aeInterface, diskCacheExecutor, glideComponents, glideExecutor, resourceContext)

		return engine
	}

}
