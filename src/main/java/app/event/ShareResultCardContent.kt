/*
 * Composes the share card inside a ConstraintLayout scope and calls onHelpersChanged whenever
 * composing the card changed the scope's helpers hash, so the layout measures again. The card is
 * built once, at construction, from the given texts, colour and state holders.
 */
package app.event

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The share card's content in its ConstraintLayout: the card ([ItemCardContent]) laid out in
 * [scope]; a change of the scope's helpers asks the layout to measure again.
 */
class ShareResultCardContent(
    private val scope: G1.q_2,
    private val onHelpersChanged: () -> Any?,
    imageUrl: String,
    backgroundColor: Long,
    title: String,
    subtitle: String,
    details: String,
    chips: List<Any?>,
    rating: String,
    minutes: String,
    bottom: State<Any?>,
    top: State<Any?>,
    left: State<Any?>,
    right: State<Any?>,
    tagNames: List<Any?>,
) : (Any?, Any?) -> Any? {
    /**
     * The four edge states must be MutableFloatState and tagNames must hold strings, or
     * construction throws ClassCastException; backgroundColor's bits are reinterpreted as an
     * unsigned colour value.
     */
    @Suppress("UNCHECKED_CAST")
    private val card = ItemCardContent(
        scope.scope, { onHelpersChanged() }, imageUrl, Color(backgroundColor.toULong()), title, subtitle, details, chips, rating, minutes,
        bottom as MutableFloatState, top as MutableFloatState, left as MutableFloatState, right as MutableFloatState,
        tagNames as List<String>,
    )

    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        val composer = composerValue as Composer
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and the card keeps its last output.
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The hash is read before and after composing the card; only a difference calls
        // onHelpersChanged, so an unchanged layout is not measured again.
        val previousHelpers = scope.helpersHashCode
        composer.call { card.Content() }
        if (scope.helpersHashCode != previousHelpers) onHelpersChanged()
        return Unit
    }
}

/** BoxScope's matchParentSize() on an empty modifier. */
internal fun androidx.compose.foundation.layout.b_2.Scope.b(): Modifier = Modifier.matchParentSize()
