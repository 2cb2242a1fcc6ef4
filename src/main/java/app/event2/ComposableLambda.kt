/*
 * Wraps two fixed pieces of Compose content in a plain three-argument function. invoke builds a
 * composable lambda, casts it to the compiled form and calls it with the scope, composer and
 * changed flags it received. The id given at construction selects the content: 0 shows
 * secondary-button text in a row, and any other id shows a show-case title and text in a column.
 * The companion holds one shared instance per content.
 */
package app.event2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import nu.veldezo.event_core.R
import theme.LocalAppTypography

class ComposableLambda(
    private val id: Int,
) : Function3<Any, Any, Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val content: @Composable (Any) -> Unit = { scope ->
            when (id) {
                // The scope is cast to RowScope for id 0 and to BoxScope otherwise, so a scope of
                // the wrong kind throws ClassCastException when the content runs.
                0 -> secondaryButtonContent(scope as RowScope)
                else -> introShowCaseContent(scope as BoxScope)
            }
        }
        // A composable lambda is compiled to a function that also takes the composer and the changed flags.
        val compiled = content as (Any, Composer, Int) -> Unit
        // p2 must be a Composer and p3 a Number, or the casts throw; p3 is narrowed with toInt.
        compiled(p1, p2 as Composer, (p3 as Number).toInt())
    }

    companion object {
        @JvmField
        val secondaryButton = ComposableLambda(0)
        @JvmField
        val introShowCase = ComposableLambda(1)
    }
}

@Composable
private fun secondaryButtonContent(
    scope: RowScope,
) {
    Text(
        text = stringResource(R.string.frag_account_signup_secondary_button),
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium),
    )
}

@Composable
private fun introShowCaseContent(
    scope: BoxScope,
) {
    // Title and text both take onPrimary from MaterialTheme colors, while their styles come from
    // LocalAppTypography.
    Column {
        Text(
            text = stringResource(R.string.frag_account_signin_show_case_title),
            color = MaterialTheme.colors.onPrimary,
            style = LocalAppTypography.current.titleStyle,
        )
        Text(
            text = stringResource(R.string.frag_account_signin_show_case_text),
            color = MaterialTheme.colors.onPrimary,
            style = LocalAppTypography.current.bodyStyle,
        )
    }
}
