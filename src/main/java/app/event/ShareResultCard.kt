/*
 * Renders a share card as composable content. An outer box holds an inner box that shows imageUrl
 * twice. The first copy comes from a t3.h_2 image request. The second comes from a remembered
 * image model with a blur layer and a modifier built from StateDrawLambda. A gradient box follows
 * in the inner box. After it comes a constrained layout built from remembered G1 objects, whose
 * content ShareResultCardContent receives every text field, the timings and all four callbacks.
 * When the change flags and x() allow it, the whole body is replaced by L().
 */
package app.event

import C0.g0_2

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import callbacks.ImageModelProvider
import callbacks.RemeasureRequest
import drawing.StateDrawLambda
import semantics.DesignInfoSemantics

/**
 * The four g0_2 callbacks are used twice: they are captured by the remembered StateDrawLambda and
 * also forwarded to ShareResultCardContent.
 */
class ShareResultCard(
    val imageUrl: String,
    val onItemClick: g0_2,
    val onShareClick: g0_2,
    val onDismiss: g0_2,
    val onRetry: g0_2,
    val title: String,
    val durationMillis: Long,
    val subtitle: String,
    val distance: String,
    val description: String,
    val splits: List<Any?>,
    val label: String,
    val footer: String,
    val timings: List<Any?>
) : nc.n_2 {
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as C0.m_2
        val composerImpl = composer as C0.q_2
        // The body is skipped only when the low two bits of changed equal 2 and x() returns true.
        // For example, changed = 2 with x() true goes to L(), while changed = 0 or 1 always
        // builds.
        if (((changedValue as Number).toInt() and 0x3) != 0x2 || !composerImpl.x()) {
            val fillsWidthModifier = P0.j_2.a
            val centerAlignment = P0.a_2.a
            val boxMeasurePolicy = p0.m_2.e(centerAlignment, false)
            val currentCompositeKey = composerImpl.P
            val compositionLocalMap = composerImpl.m()
            val boxModifier = P0.n_2.d(composer, fillsWidthModifier)
            val nodeFactory = androidx.compose.ui.node.j_2.b
            // Node setup keeps a fixed order. P and m() are read before U(). Then l(nodeFactory)
            // runs when O_3 is true and d0() otherwise. Finally the measure policy, local map, key
            // and modifier are applied through C0.d_2.R. The inner box repeats the same sequence.
            composerImpl.U()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.j_2.g
            C0.d_2.R(composer, boxMeasurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = androidx.compose.ui.node.j_2.f
            C0.d_2.R(composer, compositionLocalMap, setCompositionLocalMap)
            val setCurrentCompositeKey = androidx.compose.ui.node.j_2.j
            // The key is written only when O_3 is true or the value from G() differs from the P
            // read earlier, so an unchanged key skips k0.a_2.s.
            if (composerImpl.O_3 || composerImpl.G() != currentCompositeKey) {
                k0.a_2.s(currentCompositeKey, composerImpl, currentCompositeKey, setCurrentCompositeKey)
            }
            val setModifier = androidx.compose.ui.node.j_2.d
            C0.d_2.R(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val crossfadeAnimSpec = androidx.compose.foundation.layout.c.c
            val columnMeasurePolicy = p0.m_2.e(centerAlignment, false)
            val currentCompositeKey2 = composerImpl.P
            val compositionLocalMap2 = composerImpl.m()
            val crossfadeModifier = P0.n_2.d(composer, crossfadeAnimSpec)
            composerImpl.U()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            C0.d_2.R(composer, columnMeasurePolicy, setMeasurePolicy)
            C0.d_2.R(composer, compositionLocalMap2, setCompositionLocalMap)
            if (composerImpl.O_3 || composerImpl.G() != currentCompositeKey2) {
                k0.a_2.s(currentCompositeKey2, composerImpl, currentCompositeKey2, setCurrentCompositeKey)
            }
            C0.d_2.R(composer, crossfadeModifier, setModifier)
            // The Android Context comes from the LocalContext composition local and is needed to
            // start the t3.h_2 builder, whose c takes imageUrl and g takes x3.a_2(100).
            val context = composerImpl.k(LocalContext) as Context
            val imageRequest = t3.h_2(context).also { builder ->
                builder.c = imageUrl
                builder.g = x3.a_2(100)
            }.a()
            val imageModifier = boxScope.b()
            j3.p_2.b(
                imageRequest,
                imageModifier,
                E4.k_2.t(composer, 0x7f0801ba),
                androidx.compose.ui.layout.i_2.a,
                composer,
                64496
            )
            val painter = ua.o_2(
                P0.a_2.e,
                null,
                androidx.compose.ui.layout.i_2.a,
                null,
                1f,
                com.bumptech.glide.c.a(-1, -1),
                ""
            )
            val clickModifier = boxScope.b()
            // The StateDrawLambda is built only when the slot holds the sentinel C0.l_2.a and is
            // never rebuilt. It therefore keeps the four callbacks from the first pass even if
            // later instances carry different ones.
            composerImpl.Q(-1849885667)
            var clickCallback = composerImpl.G()
            if (clickCallback == C0.l_2.a) {
                val lambda = StateDrawLambda(
                    this.onItemClick,
                    this.onShareClick,
                    this.onDismiss,
                    this.onRetry,
                    1
                )
                composerImpl.a0(lambda)
                clickCallback = lambda
            }
            val drawCallback = clickCallback as nc.k_2
            composerImpl.p(false)
            val clickableModifier = androidx.compose.ui.draw.a_2.b(clickModifier, drawCallback)
            // BlurImageComponent runs here with changed = 48, whose bits 0x6 are clear, so 2 or 4
            // is ORed in from f(). If f returns false, 50 and 0x13 give 18, and the plugin is
            // added only when x() is false. If f returns true, 52 and 0x13 give 16, and the plugin
            // is always added.
            val lambda2 = K0.b_2.create(0, false, BlurImageComponent)
            val blurComposer = composer as C0.q_2
            blurComposer.R(-1868905633)
            blurComposer.R(-687634606)
            val blurComponent = wa.a_2(ArrayList<Any?>().toMutableList())
            val blurIndex = 48
            lambda2.f(blurComponent, blurComposer, blurIndex)
            var blurComponent2: Any? = blurComponent
            blurComposer.p(false)
            // A fresh wa.a_2 is built on every pass but stored only when the slot is empty. Later
            // passes use the stored component and drop the new one.
            blurComposer.R(113951136)
            val blurComponent3 = blurComposer.G()
            if (blurComponent3 == C0.l_2.a) {
                blurComposer.a0(blurComponent2)
            } else {
                blurComponent2 = blurComponent3
            }
            val imageComponent = blurComponent2 as wa.a_2
            blurComposer.p(false)
            blurComposer.p(false)
            // The image model is rebuilt whenever f(imageUrl) reports true or nothing is stored
            // yet; otherwise the stored ImageModelProvider is reused.
            composerImpl.Q(-1849895783)
            val urlChanged = composerImpl.f(imageUrl)
            var error = composerImpl.G()
            if (urlChanged || error == C0.l_2.a) {
                error = ImageModelProvider(16, imageUrl)
                composerImpl.a0(error)
            }
            val imageModel = error as nc.a_2
            composerImpl.p(false)
            p5.l_2.a(imageModel, clickableModifier, null, imageComponent, painter, null, composer, 196608)
            val footerModifier = boxScope.b()
            // The overlay box is filled with a gradient between two colors derived at 0.4f from
            // V0.v.b and V0.v.d. It spans from E4.k_2.a(0f, 0f) to E4.k_2.a(0f, +infinity).
            val colors = listOf<V0.v>(
                V0.v(V0.v.b(V0.v.b, 0.4f, 14)),
                V0.v(V0.v.b(V0.v.d, 0.4f, 14))
            )
            val offsetFloat0 = E4.k_2.a(0f, 0f)
            val offsetFloatInf = E4.k_2.a(0f, Float.POSITIVE_INFINITY)
            val gradientBrush = V0.J_2(offsetFloat0, offsetFloatInf, null, colors)
            p0.m_2.a(androidx.compose.foundation.a_2.a(footerModifier, gradientBrush), composer, 0)
            composerImpl.p(true)
            val contentModifier = boxScope.b()
            composerImpl.R(-270267587)
            composerImpl.R(-3687241)
            var measureResult = composerImpl.G()
            // Four slots follow, each created once when empty and reused afterwards: a G1.x_2, a
            // G1.q_2, a value from C0.d_2.K with FALSE and C0.Y_2.f, and a G1.t_2 built from that
            // G1.q_2.
            if (measureResult == C0.l_2.a) {
                measureResult = G1.x_2()
                composerImpl.a0(measureResult)
            }
            composerImpl.p(false)
            val constraintLayoutState = measureResult as G1.x_2
            composerImpl.R(-3687241)
            var rememberedValue = composerImpl.G()
            if (rememberedValue == C0.l_2.a) {
                rememberedValue = G1.q_2()
                composerImpl.a0(rememberedValue)
            }
            composerImpl.p(false)
            val scope = rememberedValue as G1.q_2
            composerImpl.R(-3687241)
            var remeasureSlot = composerImpl.G()
            if (remeasureSlot == C0.l_2.a) {
                remeasureSlot = C0.d_2.K(java.lang.Boolean.FALSE, C0.Y_2.f)
                composerImpl.a0(remeasureSlot)
            }
            composerImpl.p(false)
            val booleanOp = remeasureSlot as C0.d0_2
            composerImpl.R(-441911751)
            composerImpl.R(-3687241)
            var constraintSetSlot = composerImpl.G()
            if (constraintSetSlot == C0.l_2.a) {
                constraintSetSlot = G1.t_2(scope)
                composerImpl.a0(constraintSetSlot)
            }
            composerImpl.p(false)
            val constraintSet = constraintSetSlot as G1.t_2
            // Because the key is the constant 257, the pair is rebuilt only as f(257) reports or
            // when the slot is empty. The pair joins G1.n_2 with a RemeasureRequest, and both
            // share the same C0.d0_2 and G1.t_2.
            val measureKey = 257
            composerImpl.R(-3686930)
            val keyChanged = composerImpl.f(measureKey)
            var measureSlot = composerImpl.G()
            if (keyChanged || measureSlot == C0.l_2.a) {
                val measure = G1.n_2(constraintLayoutState, constraintSet, booleanOp)
                val wrapped = RemeasureRequest(booleanOp, 11, constraintSet)
                val pair = Pair(measure, wrapped)
                composerImpl.a0(pair)
                measureSlot = pair
            }
            composerImpl.p(false)
            val measurePair = measureSlot as Pair<*, *>
            composerImpl.p(false)
            val measurePolicy = measurePair.first as androidx.compose.ui.layout.G_2
            val onHelpersChanged = measurePair.second as nc.a_2
            val semanticsKey = r1.j_2.a(
                contentModifier,
                false,
                DesignInfoSemantics(29, constraintLayoutState)
            )
            // The content lambda is keyed -819894182 and receives pair.second, while pair.first
            // serves as the measure policy for the layout.
            androidx.compose.ui.layout.M_2.a(
                semanticsKey,
                K0.c.b(
                    composer,
                    -819894182,
                    ShareResultCardContent(
                        scope,
                        onHelpersChanged,
                        title,
                        durationMillis,
                        subtitle,
                        distance,
                        description,
                        splits,
                        label,
                        footer,
                        onShareClick,
                        onRetry,
                        onItemClick,
                        onDismiss,
                        timings
                    )
                ),
                measurePolicy,
                composer,
                48
            )
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            composerImpl.L()
        }
        return ac.p_2.a
    }
}
