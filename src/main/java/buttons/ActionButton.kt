/*
 * Wraps Material's Button so callers choose only its background colour, padding and modifier;
 * enabled content is drawn white.
 */
package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A filled button in [backgroundColor] with white content. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    backgroundColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // White content colour reaches the text and icons in content; the disabled colours keep the
    // ButtonDefaults values.
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = contentPadding,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = Color.White),
        content = content,
    )
}
