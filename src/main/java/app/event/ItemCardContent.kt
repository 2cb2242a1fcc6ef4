/*
 * Builds a card inside an existing ConstraintLayout: an image, a chain of title, subtitle, details
 * and rating texts, an optional info table and a row of tag chips. Each text is placed by a
 * ConstraintBlock keyed to the previous element's reference, so the vertical order comes from that
 * chain rather than from call order. The table is constrained by a CallbackAdapter between the
 * rating and the tags. Its laid-out edges are written into the four float states passed in, so
 * whoever holds those states can read them after layout.
 */
package app.event

import nu.veldezo.event_core.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.text.formatLabel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

/**
 * `chips` feeds the info table and `tagNames` the chip row; the four MutableFloatState values are
 * only written by this class, never read.
 */
class ItemCardContent(
    private val constraints: ConstraintLayoutScope,
    finishCallback: () -> Unit,
    private val imageUrl: String,
    private val backgroundColor: Color,
    private val title: String,
    private val subtitle: String,
    private val details: String,
    private val chips: List<*>,
    private val rating: String,
    private val minutes: String,
    private val bottomOffset: MutableFloatState,
    private val topOffset: MutableFloatState,
    private val startOffset: MutableFloatState,
    private val endOffset: MutableFloatState,
    private val tagNames: List<String>
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content() {
        // Resets the scope before createRefs, so each composition starts from a fresh set of
        // references.
        constraints.reset()
        with(constraints) {
            // Seven references are created on every pass; tableRef stays unattached when `chips`
            // is empty.
            val (imageRef, titleRef, subtitleRef, detailsRef, ratingRef, tableRef, tagsRef) = createRefs()
            val imgModifier = Modifier.constrainAs(imageRef, remember { ItemCardConstraints.image })
            val request = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = imgModifier,
                placeholder = painterResource(R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )
            // clip and background come before padding, so the coloured rounded box includes the
            // 6dp padding around the title text.
            val titleModifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(backgroundColor, RectangleShape)
                .padding(6.dp, 6.dp)
                .constrainAs(titleRef, remember(imageRef) { ConstraintBlock(imageRef, 0) })
            Text(
                text = title,
                modifier = titleModifier,
                color = MaterialTheme.colors.onSurface,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
            )
            val subtitleModifier = Modifier
                .fillMaxWidth()
                .constrainAs(subtitleRef, remember(titleRef) { ConstraintBlock(titleRef, 1) })
            Text(
                text = subtitle,
                modifier = subtitleModifier,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Bold)
            )
            val detailsModifier = Modifier
                .fillMaxWidth(1f)
                .constrainAs(detailsRef, remember(subtitleRef) { ConstraintBlock(subtitleRef, 2) })
            Text(
                text = details,
                modifier = detailsModifier,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h2.copy(
                    fontSize = 38.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            )
            val ratingModifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(Color.White, RectangleShape)
                .padding(6.dp, 6.dp)
                .constrainAs(ratingRef, remember(detailsRef) { ConstraintBlock(detailsRef, 3) })
            // For rating "4.5" and minutes "90" the text reads the formatted label, a space, "4.5
            // " and then "min/90", and only "min/90" is drawn in the card colour.
            val ratingText = buildAnnotatedString {
                append(formatLabel(stringResource(R.string.rating)) + " " + rating + " ")
                withStyle(SpanStyle(color = backgroundColor)) {
                    append("min/" + minutes)
                }
            }
            Text(
                text = ratingText,
                modifier = ratingModifier,
                color = Color.Black,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 8.sp, fontWeight = FontWeight.Bold)
            )
            // When `chips` is empty no table is composed, and the four offset states keep whatever
            // values they last held.
            if (chips.isNotEmpty()) {
                // Mode 0 pins the table's top to the rating's top and its bottom to the tags'
                // bottom. tagsRef is constrained further down, which works because constraints are
                // resolved at layout, not in composition order.
                val tableBlock = remember(ratingRef, tagsRef) { CallbackAdapter(ratingRef, 0, tagsRef) }
                // constrainAs comes first, so the 32dp padding, the clip and the translucent
                // background all sit inside the constrained bounds.
                val tableModifier = Modifier
                    .constrainAs(tableRef, tableBlock)
                    .padding(32.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0xFF091E42).copy(alpha = 0.24f), RectangleShape)
                // Remembered without keys, so it keeps writing to the states passed on first
                // composition even if different states arrive later.
                val positionCapture = remember { OffsetCapture(bottomOffset, topOffset, startOffset, endOffset) }
                // onGloballyPositioned fires after placement, refreshing the four edges whenever
                // the table moves or resizes.
                Box(tableModifier.onGloballyPositioned(positionCapture)) {
                    InfoTable(
                        null,
                        listOf(
                            stringResource(R.string.minutes),
                            stringResource(R.string.copies),
                            stringResource(R.string.kind)
                        ),
                        chips,
                        backgroundColor
                    )
                }
            }
            val tagsModifier = Modifier.constrainAs(tagsRef, remember { ItemCardConstraints.tags })
            FlowRow(
                modifier = tagsModifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
            ) {
                // Mode 0 renders `tagNames` as fixed-size chips, which this FlowRow wraps onto new
                // lines with 8dp gaps between them.
                TagFlowContent(tagNames, 0).Content(this)
            }
        }
    }
}
