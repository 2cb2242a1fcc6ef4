/*
 * Packs many unrelated no-argument jobs into one function object, choosing the job by an integer
 * code and running it on a single stored input. invoke casts that input to the type the chosen
 * branch expects, so a code paired with the wrong kind of object fails with a ClassCastException.
 * The branches collect member names from class metadata, flush pending UI node updates, decode an
 * image stream into a drawable, search the node tree for a focus target, and hand back view-model
 * store owners. Several branches only forward to another function object, so their result is
 * whatever that object returns.
 */
package app.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.lifecycle.ViewModelStoreOwner

import adapters.SourceStream

import app.weather.DispatchAction

import bitmap.BitmapDecoder
import bitmap.BitmapPaints
import bitmap.DecodeResult
import bitmap.ExifData
import bitmap.ExifPolicy
import bitmap.ExifSupport
import bitmap.ResourceMetadata

import bounds.BoundKey

import bytes.Sources

import calls.CallInfo

import coil.size.Scale

import collection.ObjectVector

import collections.CollectionUtils
import collections.IterableUtils

import components.Components

import configs.DecodeUtils

import consumers.LocalConsumerNode

import descriptors.Declaration
import descriptors.PropertyDeclaration
import descriptors.TypeParameterDeclaration

import deserialized.DeserializedClass
import deserialized.DeserializedScope
import deserialized.DeserializedTypeParameter

import dimensions.Dimensions

import errors.ErrorTypes

import exif.ExifReader

import focus.FocusMode
import focus.FocusOps
import focus.FocusTarget

import graphics.OptionsCompat

import holders.DescriptorHolder

import input.FocusHandlerNode
import input.InputController

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.F_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt

import locals.LocalKeys

import lookup.NameLookup

import metadata.FunctionProto
import metadata.PropertyProto

import version.NameResolver

import nodes.UiNode

import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment

import numbers.Rounding

import parents.ParentOwnerProvider

import providers.OwnerProvider

import request.RequestData

import scopes.AppCoroutineScope

import services.ShowService

import sizes.TargetSize

import sources.CatchingSource
import sources.ExifStream

import state.StateWrapper
import state.ValueHolders
import state.ValueSource

import tracking.TrackedKey
import tracking.UpdateTracker

import units.LocalValue

import wrappers.ValueAdapter

/**
 * A no-argument function whose work is picked by [type] and which operates on [input].
 */
class SwitchTask(
	@JvmField val type: Int,
	@JvmField val input: Any,
): Lambda<Any?>(0), Function0<Any?> {
	
	/**
	 * Each call re-reads the fields and runs one branch, so the same instance can be invoked
	 * again. Branches that return nothing yield Unit; the focus and callback branches yield a
	 * Boolean.
	 */
	override fun invoke(): Any? {
		val arg = input
		return when (type) {
			// Reading value forces the lazy request on first use; later calls get the same cached
			// value.
			0 -> (arg as RequestHolder).lazyRequest.value as RequestData
			1 -> {
				// Gathers names into a HashSet, so a name found in both a supertype and the
				// class's own protos is stored once.
				val holder = arg as DescriptorHolder
				val names = HashSet<Any?>()
				val owner = holder.owner as DeserializedClass
				// Names of functions and properties inherited from the supertypes.
				for (supertype in owner.typeConstructor.supertypes) {
					for (member in supertype.memberScope.getContributedDescriptors(DescriptorKindFilter.ALL) { true } as Collection<Declaration>) {
						// Only members that are ShowService or PropertyDeclaration contribute;
						// every other kind of declaration is skipped.
						if (member !is ShowService && member !is PropertyDeclaration) {
							continue
						}
						names.add(member.name)
					}
				}
				val classProto = owner.classProto
				val functionList = classProto.functionList
				val context = owner.c
				for (function in functionList as Iterable<*>) {
					// Proto entries hold name indexes, not strings, so each one is resolved
					// through the class's name resolver.
					names.add(NameLookup.getName(context.nameResolver as NameResolver, (function as FunctionProto).name))
				}
				val propertyList = classProto.propertyList
				for (property in propertyList as List<*>) {
					names.add(NameLookup.getName(context.nameResolver as NameResolver, (property as PropertyProto).name))
				}
				CollectionUtils.plus(names, names)
			}
			2 -> {
				val scope = arg as DeserializedScope
				val extraNames = scope.extraNames()
				// A missing extra-name set makes the whole result null rather than a partial
				// union.
				if (extraNames == null) {
					null
				} else {
					// Union of own names, the keys of the storage name map and the extra names.
					CollectionUtils.plus(CollectionUtils.plus(scope.ownNames(), scope.storage.nameMap.keys), extraNames)
				}
			}
			3 -> {
				val parameter = arg as DeserializedTypeParameter
				val context = parameter.context
				// Annotations are loaded from the proto through the components' loader, using the
				// parameter's own name resolver, and copied into a list.
				IterableUtils.toList((context.components as Components).annotationAndConstantLoader.loadTypeParameterAnnotations(parameter.proto, context.nameResolver as NameResolver))
			}
			4 -> {
				val tracker = arg as UpdateTracker
				// The flag is reset before the lists are walked.
				tracker.invalidated = false
				// The set keeps each collected node once even if several keys lead to it, so G0
				// later runs once per node.
				val nodes = HashSet<androidx.compose.ui.node.c>()
				val layoutNodes = tracker.layoutNodes
				val layoutCount = layoutNodes.size
				val layoutKeys = tracker.layoutKeys
				// Nodes and keys are parallel vectors: the key at index i belongs to the node at
				// index i. The do-while runs only when the count is above zero.
				if (layoutCount > 0) {
					val content = layoutNodes.content
					var i = 0
					do {
						val layoutNode = content[i] as androidx.compose.ui.node.D_2
						val key = layoutKeys.content[i] as TrackedKey
						val head = layoutNode.x.f_2 as UiNode
						// Detached heads are skipped, but their entries are still removed by the
						// clear below.
						if (head.attached) {
							UpdateTracker.collect(head, key, nodes)
						}
					} while (++i < layoutCount)
				}
				// Both vectors are cleared together so their indexes stay paired for the next
				// pass.
				layoutNodes.clear()
				layoutKeys.clear()
				val compatNodes = tracker.compatNodes
				val compatCount = compatNodes.size
				val compatKeys = tracker.compatKeys
				if (compatCount > 0) {
					val content = compatNodes.content
					var i = 0
					do {
						val compatNode = content[i] as androidx.compose.ui.node.c
						val key = compatKeys.content[i] as TrackedKey
						// Same walk as above, but on the second pair of vectors; only attached
						// nodes are collected.
						if (compatNode.attached) {
							UpdateTracker.collect(compatNode, key, nodes)
						}
					} while (++i < compatCount)
				}
				compatNodes.clear()
				compatKeys.clear()
				// G0 is called only after both pairs of vectors have been drained and cleared.
				for (node in nodes) {
					node.G0()
				}
				Unit
			}
			5 -> {
				val options = BitmapFactory.Options()
				val decoder = arg as BitmapDecoder
				val imageSource = decoder.source
				val rawSource = imageSource.source()
				// The catching wrapper records read errors instead of letting BitmapFactory
				// swallow them; the error is checked after each decode pass.
				val catcher = CatchingSource(rawSource, 1)
				val bufferedSource = Sources.buffer(catcher)
				// First pass reads only the header into options (size, MIME type, config) from a
				// peek, so the buffered bytes stay available for later passes.
				options.inJustDecodeBounds = true
				val boundsSource = bufferedSource.peek()
				BitmapFactory.decodeStream(SourceStream(boundsSource, 2), null, options)
				val boundsError = catcher.error as Exception?
				if (boundsError != null) {
					throw boundsError
				}
				options.inJustDecodeBounds = false
				val paint = BitmapPaints.paint
				val mimeType = options.outMimeType
				val exifMimeTypes = ExifSupport.mimeTypes
				// RESPECT_PERFORMANCE reads EXIF only for MIME types in the supported set; IGNORE
				// never reads it; RESPECT_ALL always does.
				val readExif = when (decoder.exifPolicy) {
					ExifPolicy.RESPECT_PERFORMANCE -> mimeType != null && exifMimeTypes.contains(mimeType)
					ExifPolicy.IGNORE -> false
					ExifPolicy.RESPECT_ALL -> true
				}
				val exifData = if (readExif) {
					val exifSource = bufferedSource.peek()
					val exif = ExifReader(ExifStream(SourceStream(exifSource, 2), 1))
					val orientation = exif.readInt(1, "Orientation")
					// EXIF orientations 2, 4, 5 and 7 include a mirror. Example: orientation 7
					// gives flipped = true and, from the mapping below, 90 degrees.
					val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
					val rotation = when (exif.readInt(1, "Orientation")) {
						3, 4 -> 180
						5, 8 -> 270
						6, 7 -> 90
						else -> 0
					}
					ExifData(rotation, flipped)
				} else {
					ExifData.NONE
				}
				val exifError = catcher.error as Exception?
				if (exifError != null) {
					throw exifError
				}
				// Decoded bitmaps are requested immutable.
				options.inMutable = false
				val sdkInt = Build.VERSION.SDK_INT
				val parameters = decoder.options
				// A requested color space is applied only on API 26 and later.
				if (sdkInt >= 26) {
					val colorSpace = parameters.colorSpace
					if (colorSpace != null) {
						OptionsCompat.setColorSpace(options, colorSpace)
					}
				}
				options.inPremultiplied = parameters.premultipliedAlpha
				val rotationDegrees = exifData.rotationDegrees
				var bitmapConfig = parameters.config
				val flipHorizontal = exifData.isFlipped
				// Transformed bitmaps are drawn onto a new canvas, which needs a software config.
				if ((flipHorizontal || rotationDegrees > 0) && (bitmapConfig == null || DecodeUtils.isHardware(bitmapConfig))) {
					bitmapConfig = Bitmap.Config.ARGB_8888
				}
				// RGB_565 is used only for JPEG and only when ARGB_8888 was the config chosen up
				// to this point.
				if (parameters.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
					bitmapConfig = Bitmap.Config.RGB_565
				}
				// A source whose header reports RGBA_F16 keeps that config on API 26+, unless a
				// hardware bitmap was asked for.
				options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
					Bitmap.Config.RGBA_F16
				} else {
					bitmapConfig
				}
				val sourceMetadata = imageSource.metadata()
				val isResource = sourceMetadata is ResourceMetadata
				val context = parameters.context
				val size = parameters.size
				// Resources at their original size are scaled only by density, from the resource's
				// density to the screen's, with no sampling.
				if (isResource && size == TargetSize.ORIGINAL) {
					options.inSampleSize = 1
					options.inScaled = true
					options.inDensity = (sourceMetadata as ResourceMetadata).density
					options.inTargetDensity = context.resources.displayMetrics.densityDpi
				} else {
					val outWidth = options.outWidth
					if (outWidth > 0) {
						val outHeight = options.outHeight
						if (outHeight > 0) {
							// For 90 or 270 degrees, width and height swap, because the target
							// size applies to the image after rotation.
							val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
							val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
							val original = TargetSize.ORIGINAL
							val isOriginal = size == original
							val scale = parameters.scale
							val dstWidth = if (isOriginal) srcWidth else Dimensions.toPx(size.width, scale)
							val dstHeight = if (size == original) srcHeight else Dimensions.toPx(size.height, scale)
							// Integer division then highestOneBit gives a power of two. Example:
							// 4000x3000 into 1000x1000 gives 4 and 2; FILL takes 2, FIT takes 4. A
							// target larger than the source divides to 0, and coerceAtLeast lifts
							// the sample size to 1.
							val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
							val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
							val sampleSize = when (scale) {
								Scale.FILL -> minOf(widthInSampleSize, heightInSampleSize)
								Scale.FIT -> maxOf(widthInSampleSize, heightInSampleSize)
							}.coerceAtLeast(1)
							options.inSampleSize = sampleSize
							val sample = sampleSize.toDouble()
							// Remaining scale after sampling. Continuing the FILL example with
							// sample 2: 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and FILL takes the
							// larger, 0.667.
							val widthScale = dstWidth / (srcWidth / sample)
							val heightScale = dstHeight / (srcHeight / sample)
							var combinedScale = when (scale) {
								Scale.FILL -> maxOf(widthScale, heightScale)
								Scale.FIT -> minOf(widthScale, heightScale)
							}
							// With inexact sizes allowed, the scale is capped at 1.0, so the image
							// is never upscaled.
							if (parameters.allowInexactSize) {
								combinedScale = DecodeUtils.coerceAtMost(combinedScale, 1.0)
							}
							val isUnscaled = combinedScale == 1.0
							options.inScaled = !isUnscaled
							// The density pair encodes the remaining scale factor for BitmapFactory.
							if (!isUnscaled) {
								if (combinedScale > 1.0) {
									options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / combinedScale)
									options.inTargetDensity = Int.MAX_VALUE
								} else {
									options.inDensity = Int.MAX_VALUE
									options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * combinedScale)
								}
							}
						} else {
							// A header with no positive height means there is no size to compute
							// from, so the image is decoded unscaled.
							options.inSampleSize = 1
							options.inScaled = false
						}
					} else {
						options.inSampleSize = 1
						options.inScaled = false
					}
				}
				// The full decode consumes the buffered source, and use closes it afterwards; the
				// earlier passes read only from peeks.
				var initialBitmap = bufferedSource.use { BitmapFactory.decodeStream(SourceStream(it, 2), null, options) }
				val decodeError = catcher.error as Exception?
				if (decodeError != null) {
					throw decodeError
				}
				if (initialBitmap == null) throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
				// The bitmap is tagged with the screen density, whatever density was used to scale
				// it.
				initialBitmap.setDensity(context.resources.displayMetrics.densityDpi)
				if (flipHorizontal || rotationDegrees > 0) {
					val matrix = Matrix()
					val cx = initialBitmap.width / 2f
					val cy = initialBitmap.height / 2f
					// The mirror is applied before the rotation, both about the centre. The bounds
					// are then mapped and translated so the result starts at 0,0 inside the new
					// bitmap.
					if (flipHorizontal) matrix.postScale(-1f, 1f, cx, cy)
					if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
					val boundsF = RectF(0f, 0f, initialBitmap.width.toFloat(), initialBitmap.height.toFloat())
					matrix.mapRect(boundsF)
					if (boundsF.left != 0f || boundsF.top != 0f) {
						matrix.postTranslate(-boundsF.left, -boundsF.top)
					}
					// A quarter turn swaps the output dimensions; 180 degrees or a mirror alone
					// keeps them.
					val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
						Bitmap.createBitmap(initialBitmap.width, initialBitmap.height, initialBitmap.config ?: Bitmap.Config.ARGB_8888)
					} else {
						Bitmap.createBitmap(initialBitmap.height, initialBitmap.width, initialBitmap.config ?: Bitmap.Config.ARGB_8888)
					}
					Canvas(transformed).drawBitmap(initialBitmap, matrix, paint)
					// The source bitmap is recycled once it has been drawn into the transformed
					// copy.
					initialBitmap.recycle()
					initialBitmap = transformed
				}
				val resources = context.resources
				val drawable = BitmapDrawable(resources, initialBitmap)
				// The result counts as sampled when the decode either subsampled or density-scaled
				// the image.
				val isSampled = options.inSampleSize > 1 || options.inScaled
				DecodeResult(drawable, isSampled)
			}
			6 -> {
				val builtIns = arg as kotlin.reflect.jvm.internal.impl.builtins.jvm.k_2
				// The stored computation is taken at most once: it is cleared after running, so a
				// second call hits the AssertionError.
				val computation = builtIns.f ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
				val settings = computation.invoke() as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns.Settings
				builtIns.f = null
				settings
			}
			7 -> {
				arg as kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueTypeConstructor
				throw NullPointerException()
			}
			8 -> {
				val supertypes = (arg as kotlin.reflect.jvm.internal.impl.types.h_2).e()
				kotlin.reflect.jvm.internal.impl.types.f(supertypes)
			}
			9 -> StarProjectionImplKt.starProjectionType((arg as F_2).b as TypeParameterDeclaration)
			10 -> ErrorTypes.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (arg as BoundKey).toString())
			11 -> {
				val computation = (arg as kotlin.reflect.jvm.internal.impl.types.checker.i_2).b
				// Returns null when no computation is stored; otherwise its result, cast to a
				// list.
				if (computation != null) computation.invoke() as List<*> else null
			}
			12 -> ValueHolders.holderOf((arg as AppCoroutineScope).snapshot())
			13 -> (arg as ValueSource).current()
			14 -> {
				((arg as kotlin.jvm.internal.Ref.ObjectRef<*>).element as () -> Any?).invoke()
				Unit
			}
			// Returns the input itself, typed as the fragment.
			15 -> arg as ArticleBottomSheetFragment
			// Runs the nested task, whose own type picks the owner it returns.
			16 -> (arg as SwitchTask).invoke() as ViewModelStoreOwner
			17 -> (arg as DispatchAction).invoke() as ViewModelStoreOwner
			18 -> (arg as DispatchAction).invoke() as ViewModelStoreOwner
			19 -> (arg as OwnerProvider).invoke() as ViewModelStoreOwner
			// Builds a label string that includes the call info's text.
			20 -> "| put parameters on stack ${arg as CallInfo} "
			21 -> {
				(arg as InputController).callback.invoke()
				true
			}
			22 -> {
				val handler = arg as FocusHandlerNode
				// First search this node and its delegates, then its children, for a focus target.
				val target: FocusTarget? = run {
					var current: UiNode? = handler.node
					var pending: ObjectVector? = null
					while (current != null) {
						if (current is FocusTarget) return@run current
						// When exactly one delegate has the bit, the search moves straight into
						// it. When several do, the current node and each extra delegate are pushed
						// onto a lazily created vector, and the next candidate is taken from it
						// through f.f.
						if ((current.kinds and 0x400) != 0 && current is androidx.compose.ui.node.n_2) {
							var delegate: UiNode? = current.o
							var matches = 0
							while (delegate != null) {
								if ((delegate.kinds and 0x400) != 0) {
									if (++matches == 1) {
										current = delegate
									} else {
										val stack = pending ?: ObjectVector(arrayOfNulls<UiNode>(16)).also { pending = it }
										if (current != null) {
											stack.add(current)
											current = null
										}
										stack.add(delegate)
									}
								}
								delegate = delegate.child
							}
							if (matches == 1) continue
						}
						current = androidx.compose.ui.node.f.f(pending)
					}
					val root = handler.node
					// The descendant search requires the root to be attached, and throws
					// otherwise.
					if (!root.attached) {
						throw IllegalStateException("visitChildren called on an unattached node")
					}
					val branches = ObjectVector(arrayOfNulls<UiNode>(16))
					val firstChild = root.child
					if (firstChild == null) {
						androidx.compose.ui.node.f.b(branches, root)
					} else {
						branches.add(firstChild)
					}
					while (branches.isNotEmpty()) {
						val branch = branches.removeAt(branches.size - 1) as UiNode
						// A branch whose subtree lacks the focus bit is passed to f.b without
						// being examined itself.
						if ((branch.childKinds and 0x400) == 0) {
							androidx.compose.ui.node.f.b(branches, branch)
							continue
						}
						var node: UiNode? = branch
						while (node != null) {
							if ((node.kinds and 0x400) != 0) {
								var candidate: UiNode? = node
								var candidates: ObjectVector? = null
								while (candidate != null) {
									if (candidate is FocusTarget) return@run candidate
									if ((candidate.kinds and 0x400) != 0 && candidate is androidx.compose.ui.node.n_2) {
										var delegate: UiNode? = candidate.o
										var matches = 0
										while (delegate != null) {
											if ((delegate.kinds and 0x400) != 0) {
												if (++matches == 1) {
													candidate = delegate
												} else {
													val stack = candidates ?: ObjectVector(arrayOfNulls<UiNode>(16)).also { candidates = it }
													if (candidate != null) {
														stack.add(candidate)
														candidate = null
													}
													stack.add(delegate)
												}
											}
											delegate = delegate.child
										}
										if (matches == 1) continue
									}
									candidate = androidx.compose.ui.node.f.f(candidates)
								}
								// After the first node with the bit in a chain has been searched
								// without success, the rest of that chain is skipped.
								break
							}
							node = node.child
						}
					}
					null
				}
				// Returns false when no target is found. A focusable target gets focus directly;
				// otherwise focus is moved from it with direction code 7.
				if (target == null) {
					false
				} else if (target.properties().canFocus) {
					FocusOps.requestFocus(target)
				} else {
					FocusOps.moveFocus(target, 7, FocusMode.DEFAULT)
				}
			}
			23 -> arg as TracxPlusSubscribeFragment
			24 -> (arg as SwitchTask).invoke() as ViewModelStoreOwner
			25 -> {
				val local = LocalKeys.shapes
				val consumer = arg as LocalConsumerNode
				// Reads the value for the shapes key at this consumer, wraps it in an adapter and
				// a state wrapper, and stores it in the consumer's holder.
				val value = androidx.compose.ui.node.f.i(consumer, local) as LocalValue
				val adapter = ValueAdapter(value)
				val wrapper = StateWrapper(adapter)
				consumer.holder.value = wrapper
				Unit
			}
			26 -> (arg as DispatchAction).invoke() as ViewModelStoreOwner
			27 -> (arg as DispatchAction).invoke() as ViewModelStoreOwner
			28 -> (arg as DispatchAction).invoke() as ViewModelStoreOwner
			else -> (arg as ParentOwnerProvider).invoke() as ViewModelStoreOwner
		}
	}
	
}
