/*
 * Holds an abstract base class with int and View hooks for subclasses, plus a companion of static
 * helpers that share no state apart from the nullable field d. The helpers read bytes out of a
 * ReadBuffer, format strings leniently, check index ranges, run an engine call in a child job,
 * resolve a Context from Koin, and parse, clean up and fetch model assets. Two Compose functions
 * build a replay line chart and a splits card. Both keep values in remember slots: every
 * startReplaceGroup is closed by a matching end(false), and every startRestartGroup by
 * endRestartGroup. The chart function calls B twice to build its markers and q to build text
 * sizes. The asset that e parses is the input m expects, and p and q pack their values through z.
 */
@file:OptIn(ExperimentalStdlibApi::class, kotlinx.coroutines.InternalCoroutinesApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com.bumptech.glide

import android.content.Context
import android.os.Build
import android.view.View

import androidx.compose.ui.platform.LocalContext

import axis.BottomPlacer
import axis.BottomPlacers
import axis.StartAxis
import axis.StepPlacer
import axis.StepPlacerConfig

import axissteps.AxisStepLambda

import buffer.ReadBuffer

import call.CallContextElement
import call.CallContexts
import call.CancelOnParentCompletion
import call.DisposeOnCompletion
import call.ExecuteBlock

import chart.ReplayChart

import com.google.common.util.concurrent.b_2
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Position

import common.NavigationUi

import component.ShapeBox
import component.TextLabel

import composables.ComposableLambdas

import corners.CornerOutline
import corners.CornerSpec
import corners.CornerStyles

import kotlinx.coroutines.CoroutineDispatcher as AppCoroutineScope
import coroutines.ChildJob
import coroutines.CoroutineBuilders
import coroutines.CoroutineJob
import coroutines.ParentJob
import coroutines.ReplayListener

import crashshield.CrashShield

import descriptors.ClassInfo
import descriptors.constructorKey
import descriptors.declaredTypeParameters
import descriptors.defaultType

import dimens.Margins

import download.FileDownloadTask

import engine.ClientEngine

import errors.ResolutionException

import fill.SingleFill

import font.FontResolver
import font.WeightAdjustments
import font.WeightInterceptor

import functions.OneArgFunction
import functions.TwoArgFunction

import graphics.ColorUtil
import graphics.ColorValue

import io.ktor.utils.io.o_2
import io.ktor.utils.io.x_2

import java.io.EOFException
import java.io.File
import java.text.DecimalFormat
import java.util.logging.Level
import java.util.logging.Logger

import koin.KoinScope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import label.ListLabelLambda

import lines.Lines

import loader.FontLoader

import marker.DecimalMarkerValueFormatter
import marker.LabelMarker
import marker.MarkerValueFormatter

import ml.AssetModels
import ml.ModelAsset
import ml.ModelCallback
import ml.ModelFiles

import model.AxisValueFormatter
import model.ModelProducer

import navigation.NavigatorName
import navigation.NavigatorNames

import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

import org.json.JSONException
import org.json.JSONObject

import paint.Fills

import platform.CompositionLocals

import replay.MarkerDecorationLambda
import replay.ReplayGraphRestart

import replaygraph.LambdaMarkerFormatter
import replaygraph.ListValueFormatter
import replaygraph.MarkerController
import replaygraph.MarkerUpdateListener
import replaygraph.OptionValueFormatter

import res.FontResources

import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.MutableFloatState
import runtime.SnapshotStates

import scopes.MemberScope
import scopes.namesOrNull

import shape.Padding

import splits.SplitsCardContent
import splits.SplitsCardRestart

import state.StateHolder

import surface.Surfaces

import typeutil.TypeProjections

import ui.BaseModifier
import ui.Modifier

import unit.ScreenDensity
import unit.toDp

/**
 * Subclasses must supply the abstract methods; r and s return 0, and v does nothing, unless a
 * subclass overrides them.
 */
public abstract class d_2 {

    /**
     * Returns 0 for any view, null included, until a subclass overrides it.
     */
    open fun r(view: View?): Int = 0

    open fun s(): Int = 0

    open fun v(value: Int, view: View?) {}

    abstract fun C(value: Int, view: View): Boolean

    abstract fun h(value: Int, view: View): Int

    abstract fun i(value: Int, view: View): Int

    abstract fun j(name: String, values: List<*>): List<*>

    abstract fun w(value: Int)

    abstract fun x(view: View, horizontal: Int, vertical: Int)

    abstract fun y(view: View, horizontal: Float, vertical: Float)

    companion object {
        // The constants a, b, c_2 and e are all 0.
        const val a = 0
        const val b = 0
        const val c_2 = 0

        // Mutable shared static field that stays null until something assigns it; @JvmField makes
        // Java callers see it as a plain static field with no getter or setter.
        @JvmField
        var d: StateHolder? = null

        const val e = 0

        @JvmStatic
        @Throws(EOFException::class)
        fun A(buffer: ReadBuffer, destination: ByteArray, offset: Int, length: Int) {
            // The read position is captured once, so both the length check and the copy use the
            // same starting point.
            val readPosition = buffer.readPosition
            // The bytes available are writePosition minus readPosition. With writePosition 10 and
            // readPosition 4, six bytes are available, so a length of 8 throws EOFException before
            // anything is copied or consumed.
            if (buffer.writePosition - readPosition < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            val memory = buffer.memory
            // The direct array copy is used only for writable heap buffers, because array() throws
            // on read-only buffers. arrayOffset is added because a buffer's index 0 need not be
            // the first element of its backing array.
            if (memory.hasArray() && !memory.isReadOnly) {
                System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
            } else {
                // The copy runs on a duplicate, so the shared ByteBuffer's own position is never
                // moved; the ReadBuffer tracks the read position itself.
                memory.duplicate().apply { position(readPosition) }.get(destination, offset, length)
            }
            // The read position advances only after the copy has succeeded, so a failed copy
            // leaves the buffer unread.
            buffer.discardExact(length)
        }

        // Returns a LabelMarker kept in a remember slot and rebuilt only when one of its inputs
        // changes. In defaults, bit 2 swaps in a remembered decimal formatter, bit 4 forces the
        // Top label position and bit 0x20 drops the indicator.
        @JvmStatic
        fun B(
            label: TextLabel,
            valueFormatter: MarkerValueFormatter?,
            position: DefaultCartesianMarker.LabelPosition?,
            indicator: ShapeBox?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ): LabelMarker {
            val composerImpl = composer as ComposerImpl
            // This group is closed by the second end(false) just before the return.
            composerImpl.startReplaceGroup(1511003842)
            val empty = Composers.Empty
            var formatter = valueFormatter
            // Bit 2 in defaults marks the formatter argument as absent. The replacement is created
            // once in its own slot and reused on every later composition.
            if ((defaults and 2) != 0) {
                composerImpl.startReplaceGroup(-181712888)
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    // Formats with at most two decimals, and negative values use the Unicode minus
                    // sign instead of a hyphen: -3.456 becomes "−3.46", and 2.0 becomes "2".
                    val decimalFormatter = DecimalMarkerValueFormatter(DecimalFormat("#.##;\u2212#.##"))
                    composerImpl.updateRememberedValue(decimalFormatter)
                    remembered = decimalFormatter
                }
                formatter = remembered as MarkerValueFormatter
                composerImpl.end(false)
            }
            val labelPosition = if ((defaults and 4) != 0) DefaultCartesianMarker.LabelPosition.Top else position
            // When bit 0x20 is set the indicator is null, even if the caller passed one.
            val markerIndicator = if ((defaults and 0x20) != 0) null else indicator
            composerImpl.startReplaceGroup(-181701893)
            // The label position counts as changed in two cases. If its caller bits in 0x380 are
            // 0, the xor gives 384, which is above 256, so the composer is asked. If the caller
            // bits are 256, the position is taken as changed without asking. If they are 128, the
            // xor gives 256 and the position is taken as unchanged.
            val invalid = composerImpl.changed(label) or composerImpl.changed(formatter) or
                ((((changed and 0x380) xor 0x180) > 256 && composerImpl.changed(labelPosition)) || (changed and 0x180) == 256) or
                composerImpl.changed(null) or composerImpl.changed(16.0f) or composerImpl.changed(markerIndicator)
            var remembered = composerImpl.rememberedValue()
            // A fresh marker replaces the remembered one on the first composition or whenever any
            // compared input differs.
            if (invalid || remembered === empty) {
                remembered = LabelMarker(label, formatter, labelPosition, null, markerIndicator)
                composerImpl.updateRememberedValue(remembered)
            }
            val marker = remembered as LabelMarker
            // Two ends are needed: the first closes the inner group, the second closes the group
            // opened at the start of B.
            composerImpl.end(false)
            composerImpl.end(false)
            return marker
        }

        // Returns a v that pairs the channel with the job writing into it. The coroutine is
        // launched in the caller's scope with the extra context given.
        @JvmStatic
        fun D(
            scope: ReplayListener,
            coroutineContext: CoroutineContext,
            autoFlush: Boolean,
            block: TwoArgFunction
        ): io.ktor.utils.io.v {
            val channel = o_2(autoFlush, io.ktor.utils.io.internal.f.c, 8)
            // The dispatcher is read from the scope's own context; the nullable cast turns a
            // missing dispatcher into null, which is handed on to the writer block.
            val dispatcher = scope.coroutineContext()[AppCoroutineScope.Key] as AppCoroutineScope?
            val job = CoroutineBuilders.launch(scope, coroutineContext, null, x_2(channel, block, dispatcher, null), 2)
            // The handler built around the channel runs once the job finishes, whether it
            // completes normally or fails.
            job.invokeOnCompletion(io.ktor.utils.io.n_2(channel, 2))
            return io.ktor.utils.io.v(job, channel)
        }

        // Substitutes each %s in order; arguments left over are appended in brackets
        @JvmStatic
        fun E(template: String, vararg args: Any?): String {
            // Each argument is replaced in the array by its string form before any placeholder is
            // filled.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var index = 0
            while (index < values.size) {
                val value = values[index]
                // A null argument becomes the text "null" instead of raising an error.
                values[index] = if (value == null) {
                    "null"
                } else {
                    // If toString throws, the argument becomes text such as "<com.x.Foo@1b6d3586
                    // threw java.lang.IllegalStateException>", and a warning is logged under the
                    // Guava Strings logger name, so formatting itself never fails.
                    try {
                        value.toString()
                    } catch (exception: Exception) {
                        val objectToString = value.javaClass.name + "@" +
                            Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, exception
                            )
                        "<" + objectToString + " threw " + exception.javaClass.name + ">"
                    }
                }
                index++
            }
            // Capacity is estimated as 16 characters per argument; a 20-character template with 3
            // arguments starts at 68.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                // The search runs over the template, not the builder, so a "%s" inside an
                // argument's text is never replaced.
                val placeholder = template.indexOf("%s", templateStart)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, templateStart, placeholder)
                builder.append(values[argIndex])
                templateStart = placeholder + 2
                argIndex++
            }
            // If there are more placeholders than arguments, the unused "%s" stays in the output
            // as literal text.
            builder.append(template, templateStart, template.length)
            // With E("a=%s", 1, 2, 3) only 1 fills the placeholder, so the result is "a=1 [2, 3]".
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Draws the race replay line chart. Formatters, placers, the controller and the listener
        // are kept in remember slots. Axes and markers are built from them, and the whole body is
        // skipped when nothing it depends on has changed.
        @JvmStatic
        fun a(
            modelProducer: ModelProducer,
            selectedLineGraphOption: RaceReplayLineGraphOptions,
            distance: UnitDistance?,
            markerValue: Double?,
            graphColors: ArrayList<*>?,
            markerRanges: ArrayList<*>,
            onMarkerUpdate: OneArgFunction,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            // Opened here and closed by endRestartGroup at the end of the function, whether or not
            // the body is skipped.
            composerImpl.startRestartGroup(-1096660994)
            // Bit flags mark which parameters changed since the last composition
            val dirty = changed or
                (if (composerImpl.changedInstance(modelProducer)) 4 else 2) or
                (if (composerImpl.changed(selectedLineGraphOption)) 32 else 16) or
                (if (composerImpl.changed(distance)) 256 else 128) or
                (if (composerImpl.changed(markerValue)) 2048 else 1024) or
                (if (composerImpl.changedInstance(graphColors)) 16384 else 8192) or
                (if (composerImpl.changedInstance(markerRanges)) 131072 else 65536) or
                (if (composerImpl.changedInstance(onMarkerUpdate)) 1048576 else 524288)
            // 599186 is the sum of the seven unchanged flags 2, 16, 128, 1024, 8192, 65536 and
            // 524288. The skip happens only when each slot has its unchanged flag, bit 0 is clear
            // and the composer is skipping.
            if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The Context is read here because the typefaces are loaded from it further down.
                val context = composerImpl.consume(LocalContext) as Context
                composerImpl.startReplaceGroup(-607815948)
                // changedInstance compares by reference, so a new list with equal contents still
                // rebuilds the formatter. This formatter later feeds the bottom axis.
                val graphColorsChanged = composerImpl.changedInstance(graphColors)
                var graphColorsModel = composerImpl.rememberedValue()
                val empty = Composers.Empty
                if (graphColorsChanged || graphColorsModel === empty) {
                    graphColorsModel = ListValueFormatter(graphColors)
                    composerImpl.updateRememberedValue(graphColorsModel)
                }
                // Typed Any? because it can be replaced by a value remembered in a later group.
                var bottomFormatter: Any? = graphColorsModel as AxisValueFormatter
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-607802667)
                var markerValueChanged = true
                // True when the option slot holds 32 or the distance slot holds 256, the changed
                // flags for those two parameters; with option 16 and distance 128 the remembered
                // formatter is kept.
                val optionChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                var optionFormatter = composerImpl.rememberedValue()
                if (optionChanged || optionFormatter === empty) {
                    optionFormatter = OptionValueFormatter(selectedLineGraphOption, distance, 0)
                    composerImpl.updateRememberedValue(optionFormatter)
                }
                var startFormatter: Any? = optionFormatter as AxisValueFormatter
                composerImpl.end(false)
                val indicatorFill = Fills.of(ColorUtil.color(4278216191L))
                val spacing = 4f
                // Created again on every composition rather than kept in a remember slot of this
                // function.
                val markerLabelComponent = b_2.t(
                    indicatorFill,
                    spacing,
                    com.bumptech.glide.c.r(40, 40, 0, 0),
                    0.0f,
                    composerImpl,
                    48,
                    120
                )
                // q(14) packs the float bits of 14.0 (0x41600000) with 1 shl 32, giving
                // 0x141600000.
                val labelSize = q(14)
                val textComponent = b_2.v(
                    ColorValue.DEFAULT,
                    null,
                    labelSize,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composerImpl,
                    390,
                    2042
                )
                composerImpl.startReplaceGroup(-607770244)
                var labelLambda = composerImpl.rememberedValue()
                // Created only when the slot is empty, so graphColors instances passed in later
                // never reach this lambda.
                if (labelLambda === empty) {
                    labelLambda = ListLabelLambda(11, graphColors)
                    composerImpl.updateRememberedValue(labelLambda)
                }
                val markerLabel = labelLambda as TwoArgFunction
                composerImpl.end(false)
                // defaults 28 has bits 4, 8 and 16: the label goes to Top, while the given
                // formatter and indicator are kept because bits 2 and 0x20 are clear.
                val marker1 = B(textComponent, LambdaMarkerFormatter(markerLabel), null, markerLabelComponent, composerImpl, 0, 28)
                // A fresh controller is built on every pass but is kept only if the slot below is
                // still empty.
                var controller: Any? = MarkerController()
                // defaults 62 sets bits 2, 4 and 0x20 among others, so this marker gets the
                // remembered decimal formatter, the Top position and no indicator.
                val marker2 = B(
                    b_2.v(0L, null, q(0), null, null, null, null, null, null, composerImpl, 384, 2043),
                    null,
                    null,
                    null,
                    composerImpl,
                    0,
                    62
                )
                composerImpl.startReplaceGroup(-607729642)
                val rememberedController = composerImpl.rememberedValue()
                // The first composition stores the new controller; later passes reuse the stored
                // one, so the marker state survives recomposition.
                if (rememberedController === empty) {
                    composerImpl.updateRememberedValue(controller)
                } else {
                    controller = rememberedController
                }
                val mutableState = controller as MarkerController
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-607727662)
                // One line is built per entry of markerRanges, and each entry must be a Number
                // whose int value is used as the line color. An empty list yields no lines, and a
                // non-number entry fails the cast.
                val colors = ArrayList<Any?>(markerRanges.size)
                for (color in markerRanges) {
                    val lineFill = Fills.of(ColorUtil.colorFromInt((color as Number).toInt()))
                    colors.add(Lines.rememberLine(SingleFill(lineFill), null, null, null, null, null, composerImpl, 3078, 506))
                }
                composerImpl.end(false)
                val axisLabelColor = ColorUtil.color(4289968837L)
                val horizontalPadding = 5f
                val verticalPadding = 2f
                val labelPadding = Padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val labelMargins = Margins.all(spacing)
                // The !! throws if the font cannot be loaded from the context.
                val typeface = FontResources.getFont(context, 2131296264)!!
                val textComponent2 = b_2.v(
                    axisLabelColor,
                    typeface,
                    0L,
                    null,
                    null,
                    labelMargins,
                    labelPadding,
                    null,
                    null,
                    composerImpl,
                    6,
                    1660
                )
                composerImpl.startReplaceGroup(-607707986)
                // The step placer is built once and never rebuilt, because no input is compared
                // for this slot.
                var rememberedPlacer = composerImpl.rememberedValue()
                if (rememberedPlacer === empty) {
                    val step = AxisStepLambda(10)
                    val placerConfig = StepPlacerConfig()
                    placerConfig.step = step
                    val stepPlacer = StepPlacer(placerConfig)
                    composerImpl.updateRememberedValue(stepPlacer)
                    rememberedPlacer = stepPlacer
                }
                val stepPlacer = rememberedPlacer as StepPlacer
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-607705408)
                // Once a formatter is stored here, the stored one is used instead of the option
                // formatter built above on later passes.
                val rememberedStartFormatter = composerImpl.rememberedValue()
                if (rememberedStartFormatter === empty) {
                    composerImpl.updateRememberedValue(startFormatter)
                } else {
                    startFormatter = rememberedStartFormatter
                }
                val startValueFormatter = startFormatter as AxisValueFormatter
                composerImpl.end(false)
                // Outer group around the start-axis construction, closed by the second end(false)
                // after it.
                composerImpl.startReplaceGroup(495187837)
                val horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside
                val verticalLabelPosition = Position.Vertical.Center
                val tick = b_2.e()
                composerImpl.startReplaceGroup(71557800)
                // The axis is rebuilt when any of its inputs differs from the previous pass; the
                // constant arguments are compared too.
                val startAxisChanged = composerImpl.changed(textComponent2) or composerImpl.changed(0.0f) or
                    composerImpl.changed(horizontalLabelPosition) or composerImpl.changed(verticalLabelPosition) or
                    composerImpl.changed(startValueFormatter) or composerImpl.changed(4.0f) or
                    composerImpl.changed(stepPlacer) or composerImpl.changed(tick) or
                    composerImpl.changed(null) or composerImpl.changed(null)
                var rememberedStartAxis = composerImpl.rememberedValue()
                if (startAxisChanged || rememberedStartAxis === empty) {
                    rememberedStartAxis = StartAxis(
                        textComponent2,
                        horizontalLabelPosition,
                        verticalLabelPosition,
                        startValueFormatter,
                        stepPlacer,
                        tick
                    )
                    composerImpl.updateRememberedValue(rememberedStartAxis)
                }
                val startAxis = rememberedStartAxis as StartAxis
                composerImpl.end(false)
                composerImpl.end(false)
                val bottomLabelColor = ColorValue.DEFAULT
                val bottomPadding = Padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val bottomMargins = Margins.all(spacing)
                val bottomTypeface = FontResources.getFont(context, 2131296264)!!
                val cornerSize = 6f
                val rounded = CornerStyles.ROUNDED
                // All four corners use size 6 with the rounded style.
                val backgroundShape = CornerOutline(
                    CornerSpec(cornerSize, rounded),
                    CornerSpec(cornerSize, rounded),
                    CornerSpec(cornerSize, rounded),
                    CornerSpec(cornerSize, rounded)
                )
                // The bottom labels get a rounded background whose fill is the indicator color
                // with its alpha set to 0.2.
                val lineComponent2 = b_2.v(
                    bottomLabelColor,
                    bottomTypeface,
                    0L,
                    null,
                    null,
                    bottomMargins,
                    bottomPadding,
                    b_2.u(
                        Fills.of(ColorValue.copyWithAlpha(ColorUtil.color(4278216191L), 0.2f, 14)),
                        backgroundShape,
                        composerImpl
                    ),
                    null,
                    composerImpl,
                    6,
                    1148
                )
                composerImpl.startReplaceGroup(-607683519)
                val rememberedBottomFormatter = composerImpl.rememberedValue()
                // Works like the start formatter slot: the first value stored is kept from then
                // on.
                if (rememberedBottomFormatter === empty) {
                    composerImpl.updateRememberedValue(bottomFormatter)
                } else {
                    bottomFormatter = rememberedBottomFormatter
                }
                val bottomValueFormatter = bottomFormatter as AxisValueFormatter
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-607681329)
                var rememberedBottomPlacer = composerImpl.rememberedValue()
                // Created once from a step lambda and the count 5, and kept for later passes.
                if (rememberedBottomPlacer === empty) {
                    rememberedBottomPlacer = BottomPlacers.create(AxisStepLambda(11), 5)
                    composerImpl.updateRememberedValue(rememberedBottomPlacer)
                }
                val bottomPlacer = rememberedBottomPlacer as BottomPlacer
                composerImpl.end(false)
                val bottomAxis = NavigationUi.rememberBottomAxis(
                    lineComponent2,
                    bottomValueFormatter,
                    bottomPlacer,
                    composerImpl,
                    12779574,
                    0,
                    1828
                )
                composerImpl.startReplaceGroup(-607668516)
                var rememberedListener = composerImpl.rememberedValue()
                // onMarkerUpdate is wrapped only once, so lambda instances passed in later are not
                // wrapped.
                if (rememberedListener === empty) {
                    rememberedListener = MarkerUpdateListener(onMarkerUpdate)
                    composerImpl.updateRememberedValue(rememberedListener)
                }
                val markerListener = rememberedListener as MarkerUpdateListener
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-607674366)
                // Bits 0x1c00 form the markerValue slot; only the changed flag 2048 keeps
                // markerValueChanged true, and 1024 clears it.
                if ((dirty and 0x1c00) != 2048) {
                    markerValueChanged = false
                }
                val decorationChanged = markerValueChanged or composerImpl.changed(marker1)
                var rememberedDecoration = composerImpl.rememberedValue()
                if (decorationChanged || rememberedDecoration === empty) {
                    // Rebuilt when the marker value or the first marker changed, so the decoration
                    // always pairs the current value with the current marker.
                    rememberedDecoration = MarkerDecorationLambda(markerValue, 5, marker1)
                    composerImpl.updateRememberedValue(rememberedDecoration)
                }
                val markerDecoration = rememberedDecoration as TwoArgFunction
                composerImpl.end(false)
                // The final argument moves dirty's bits 1 to 3, the modelProducer flags, up six
                // places into bits 7 to 9, and ORs in the fixed bits 0x36000006.
                ReplayChart.content(
                    colors,
                    modelProducer,
                    startAxis,
                    bottomAxis,
                    markerDecoration,
                    null,
                    marker2,
                    markerListener,
                    mutableState,
                    composerImpl,
                    ((dirty shl 6) and 0x380) or 0x36000006
                )
            }
            // A non-null scope gets a block that calls this function again with the same arguments
            // and the original changed value.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ReplayGraphRestart(
                    modelProducer,
                    selectedLineGraphOption,
                    distance,
                    markerValue,
                    graphColors,
                    markerRanges,
                    onMarkerUpdate,
                    changed
                )
            }
        }

        // Draws a splits card whose size follows the 1080 by 1920 ratio. Change flags for
        // parameters 0 to 9 are kept in dirty, those for raceEventId in changed1, and bit 0 of
        // defaults means the modifier was omitted.
        @JvmStatic
        fun b(
            modifier: Modifier?,
            name: String?,
            participantName: String,
            amount: String?,
            averageTime: String,
            displayTime: String?,
            city: String?,
            distanceUnit: String,
            cardWidth: Long,
            splits: List<*>,
            raceEventId: List<*>?,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(474062268)
            val modifierDefault = defaults and 1
            // When the modifier is defaulted, its slot is set to 6, so the composer is never asked
            // about it.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            }
            // The composer is asked about a parameter only when the caller left that parameter's
            // slot bits at 0; otherwise the caller's flags are trusted as they are.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(name)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(participantName)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(amount)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(averageTime)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(displayTime)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(city)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(distanceUnit)) 8388608 else 4194304)
            }
            val dirtyAll = (if ((0x6000000 and changed) == 0) {
                dirty or (if (composerImpl.changed(cardWidth)) 67108864 else 33554432)
            } else {
                dirty
            }) or (if (composerImpl.changedInstance(splits)) 536870912 else 268435456)
            // raceEventId uses the low slot of the second flag word, with the same 2 (unchanged)
            // and 4 (changed) values.
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (!composerImpl.changedInstance(raceEventId)) 2 else 4)
            } else {
                changed1
            }
            val cardModifier: Modifier?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                // The modifier is kept exactly as passed, so the restart block receives the
                // caller's value.
                cardModifier = modifier
            } else {
                // An omitted modifier becomes BaseModifier.INSTANCE, and that value is also handed
                // to the restart block.
                cardModifier = if (modifierDefault != 0) BaseModifier.INSTANCE else modifier
                composerImpl.startReplaceGroup(-1063049019)
                var first = composerImpl.rememberedValue()
                val empty = Composers.Empty
                if (first === empty) {
                    // Four float states start at 0 and are each created once. They are handed to
                    // SplitsCardContent in the order first, third, second, fourth, so that order
                    // must stay in step with its parameters.
                    first = SnapshotStates.mutableFloatStateOf(0.0f)
                    composerImpl.updateRememberedValue(first)
                }
                val firstValue = first as MutableFloatState
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1063047099)
                var second = composerImpl.rememberedValue()
                if (second === empty) {
                    second = SnapshotStates.mutableFloatStateOf(0.0f)
                    composerImpl.updateRememberedValue(second)
                }
                val secondValue = second as MutableFloatState
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1063045243)
                var third = composerImpl.rememberedValue()
                if (third === empty) {
                    third = SnapshotStates.mutableFloatStateOf(0.0f)
                    composerImpl.updateRememberedValue(third)
                }
                val thirdValue = third as MutableFloatState
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1063043291)
                var fourth = composerImpl.rememberedValue()
                if (fourth === empty) {
                    fourth = SnapshotStates.mutableFloatStateOf(0.0f)
                    composerImpl.updateRememberedValue(fourth)
                }
                val fourthValue = fourth as MutableFloatState
                composerImpl.end(false)
                // 0.5625 equals 1080 divided by 1920, the same ratio as the sizes applied below.
                // The !! relies on the default having been filled in above.
                val ratioModifier = androidx.compose.foundation.layout.a_2.a(cardModifier!!, 0.5625f)
                val density = CompositionLocals.LocalDensity
                Surfaces.surface(
                    androidx.compose.foundation.layout.c.d(
                        androidx.compose.foundation.layout.c.k(
                            ratioModifier,
                            (composerImpl.consume(density) as ScreenDensity).toDp(1080)
                        ),
                        (composerImpl.consume(density) as ScreenDensity).toDp(1920)
                    ),
                    null,
                    0L,
                    null,
                    ComposableLambdas.composableLambda(
                        52248953,
                        SplitsCardContent(
                            city,
                            firstValue,
                            thirdValue,
                            secondValue,
                            fourthValue,
                            displayTime,
                            cardWidth,
                            name,
                            participantName,
                            amount,
                            splits,
                            averageTime,
                            distanceUnit,
                            raceEventId
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    1572864,
                    62
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The original changed, changed1 and defaults words are handed back, so a restart
                // recomputes the flags from scratch.
                scope.block = SplitsCardRestart(
                    cardModifier,
                    name,
                    participantName,
                    amount,
                    averageTime,
                    displayTime,
                    city,
                    distanceUnit,
                    cardWidth,
                    splits,
                    raceEventId,
                    changed,
                    changed1,
                    defaults
                )
            }
        }

        @JvmStatic
        suspend fun c(engine: ClientEngine, requestData: RequestData): Any? {
            val callJob = ChildJob(requestData.executionContext)
            // The call context combines the engine's context, the new job and the CALL_COROUTINE
            // element.
            val callContext = engine.engineContext.plus(callJob).plus(CallContexts.CALL_COROUTINE)
            // Ties the call's job to the caller's job when one is present
            val callerJob = coroutineContext[CoroutineJob.Key] as ParentJob?
            if (callerJob != null) {
                // The handler built around the call job is registered on the caller's job. The
                // returned handle is passed to a handler on the call job, so the two jobs stay
                // linked for the length of the call.
                val handle = callerJob.invokeOnCompletion(true, true, CancelOnParentCompletion(callJob, 0))
                callJob.invokeOnCompletion(DisposeOnCompletion(handle, 0))
            }
            // The same call context is added once more wrapped in CallContextElement, so code
            // running inside the call can read it back.
            val deferred = CoroutineBuilders.async(
                engine,
                callContext.plus(CallContextElement(callContext)),
                ExecuteBlock(engine, requestData, null),
                2
            )
            return deferred.await()
        }

        @JvmStatic
        fun d(scope: KoinScope): Context {
            try {
                // Any failure of the lookup, not only a missing definition, is reported as a
                // ResolutionException.
                return scope.get(Context::class, null, null) as Context
            } catch (exception: Exception) {
                throw ResolutionException(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                    3
                )
            }
        }

        @JvmStatic
        fun e(json: JSONObject?): ModelAsset? {
            var asset: ModelAsset? = null
            if (json != null) {
                try {
                    val useCase = json.getString("use_case")
                    val assetUri = json.getString("asset_uri")
                    val rulesUri = json.optString("rules_uri", null)
                    val versionId = json.getInt("version_id")
                    val models = AssetModels.INSTANCE
                    val jsonArray = json.getJSONArray("thresholds")
                    var thresholds: FloatArray?
                    if (!CrashShield.isObjectCrashing(AssetModels::class.java)) {
                        try {
                            if (!CrashShield.isObjectCrashing(models) && jsonArray != null) {
                                try {
                                    // Entries that fail getString stay 0.0. A non-numeric string
                                    // throws NumberFormatException, which is caught by the outer
                                    // Throwable handler: ["0.5", "x"] ends with thresholds null.
                                    val parsed = FloatArray(jsonArray.length())
                                    thresholds = parsed
                                    val length = jsonArray.length()
                                    for (index in 0 until length) {
                                        try {
                                            val value = jsonArray.getString(index)
                                            parsed[index] = java.lang.Float.parseFloat(value)
                                        } catch (ignored: JSONException) {
                                        }
                                    }
                                } catch (throwable: Throwable) {
                                    CrashShield.handleThrowable(throwable, models)
                                    thresholds = null
                                }
                            } else {
                                thresholds = null
                            }
                        } catch (throwable: Throwable) {
                            CrashShield.handleThrowable(throwable, AssetModels::class.java)
                            thresholds = null
                        }
                    } else {
                        thresholds = null
                    }
                    asset = ModelAsset(useCase, assetUri, rulesUri, versionId, thresholds)
                } catch (ignored: Exception) {
                }
            }
            return asset
        }

        @JvmStatic
        fun f(startIndex: Int, endIndex: Int, size: Int) {
            // Bounds are checked before order, so f(5, 3, 2) throws IndexOutOfBoundsException
            // rather than IllegalArgumentException. f(3, 1, 5) throws IllegalArgumentException,
            // and f(0, 0, 0) passes as an empty range.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        @JvmStatic
        fun g(fromIndex: Int, toIndex: Int, size: Int) {
            // Same rules as f with from/to wording: g(-1, 2, 4) throws IndexOutOfBoundsException,
            // and g(2, 2, 4) passes.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun k(context: Context): FontResolver {
            val loader = FontLoader()
            // The application context is stored, so the loader does not hold on to a short-lived
            // context.
            loader.context = context.applicationContext
            // Configuration.fontWeightAdjustment exists only from API 31, so older devices use an
            // adjustment of 0.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
                WeightAdjustments.INSTANCE.fontWeightAdjustment(context)
            } else {
                0
            }
            val interceptor = WeightInterceptor(weightAdjustment)
            return FontResolver(loader, interceptor)
        }

        @JvmStatic
        fun l(from: ClassInfo, to: ClassInfo): kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution {
            from.declaredTypeParameters().size
            to.declaredTypeParameters().size
            // Each of from's type parameters is mapped to the default type of the parameter at the
            // same index in to. zip stops at the shorter list, so with 3 and 2 parameters only the
            // first two are mapped.
            val constructors = from.declaredTypeParameters().map { it.constructorKey() }
            val projections = to.declaredTypeParameters().map { TypeProjections.asProjection(it.defaultType()) }
            val map = constructors.zip(projections).toMap()
            return kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.createByConstructorsMap(map)
        }

        @JvmStatic
        fun m(asset: ModelAsset, callbacks: ArrayList<*>?) {
            val directory = ModelFiles.directory()
            val versionId = asset.versionId
            val useCase = asset.useCase
            if (directory != null) {
                val files = directory.listFiles()
                if (files != null && files.size != 0) {
                    val currentPrefix = useCase + "_" + versionId
                    // Removes files left from other versions of the same use case
                    for (file in files) {
                        val name = file.name
                        // With use case "u" and version 3, "u_2" is deleted and "u_3" is kept.
                        // "u_30" is also kept, because it starts with "u_3", and "ux_1" is deleted
                        // because it starts with "u".
                        if (name.startsWith(useCase, false) && !name.startsWith(currentPrefix, false)) {
                            file.delete()
                        }
                    }
                }
            }
            val fileName = useCase + "_" + versionId
            val callback = ModelCallback(callbacks)
            val assetUri = asset.assetUri
            // If the directory is null, File treats the name as a path on its own.
            val file = File(ModelFiles.directory(), fileName)
            if (file.exists()) {
                // An existing file is reported at once and nothing is downloaded; otherwise the
                // download task gets the same callback.
                callback.onFileReady(file)
            } else {
                FileDownloadTask(assetUri, file, callback).execute()
            }
        }

        @JvmStatic
        fun n(scopes: Iterable<*>): HashSet<Any?>? {
            val result = HashSet<Any?>()
            for (scope in scopes) {
                // Returns null as soon as any scope has no name set, dropping the names gathered
                // so far. An empty input gives an empty set, and every element must be a
                // MemberScope.
                val names = (scope as MemberScope).namesOrNull() as Iterable<*>? ?: return null
                result.addAll(names)
            }
            return result
        }

        @JvmStatic
        fun o(navigatorClass: Class<*>): String {
            val names = NavigatorNames.cache
            // Each class is looked up in the shared cache first, so the annotation is read only
            // once per class.
            var name = names[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing annotation or an empty value throws, and nothing is cached, so the
                // next call checks the class again.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException(
                        "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                    )
                }
                names[navigatorClass] = name
            }
            return name
        }

        @JvmStatic
        fun p(value: Double): Long = z(value.toFloat(), 4294967296L)

        @JvmStatic
        fun q(value: Int): Long = z(value.toFloat(), 4294967296L)

        // Extracts the 5-bit field that starts at the given shift
        @JvmStatic
        fun t(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        // True when the packed value carries no unit type
        @JvmStatic
        fun u(packed: Long): Boolean = (packed and 0xff00000000L) == 0L

        // Packs the float's bits into the low 32 bits next to the unit type bits
        @JvmStatic
        fun z(value: Float, unitType: Long): Long = unitType or (value.toBits().toLong() and 0xffffffffL)
    }
}
