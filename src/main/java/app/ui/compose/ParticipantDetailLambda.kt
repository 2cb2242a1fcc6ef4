/*
 * Draws one of two Compose layouts depending on mode, and reads its four fields differently in
 * each. With mode 0 the first argument is a Boolean, and the lambda draws one row. The row holds a
 * PulsarIcon and a status text when content is a non-hidden ParticipantStatus. Otherwise it holds
 * a progress text built from the ParticipantItem in data, with the fragment supplying the Context.
 * Any other mode draws a padded column: a row with a bordered icon box beside a title and a
 * subtitle, then a PrimaryButton whose click handler is content. Every node is opened with U() and
 * closed with p(true), so opens and closes must stay paired in the order written.
 */
package app.ui.compose

import button.Buttons
import dates.DateFormatting
import detail.DetailSingletons
import model.ParticipantItem
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import pulsar.PulsarIconKt
import state.HiddenStatus
import state.ScheduledStatus
import state.StaleStatus
import status.ParticipantStatus
import app.theme.ThemeColors
import app.theme.ThemeLocals

/**
 * The meaning of each field depends on mode. In mode 0, content is a ParticipantStatus, data a
 * ParticipantItem, fragment a ParticipantDetailBottomSheetFragment, and timeLimit the number
 * compared against 15 and 60. In any other mode, data and fragment are the nullable title and
 * subtitle strings, content is the button callback, and timeLimit reaches the icon background
 * through V0.v.b.
 */
public class ParticipantDetailLambda(
    @JvmField public val content: Any?,
    @JvmField public val timeLimit: Long,
    @JvmField public val data: Any?,
    @JvmField public val fragment: Any?,
    @JvmField public val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 is always cast to C0.m_2 and C0.q_2, and p3 to Number, so a wrong type throws
     * ClassCastException. p1 is read only in mode 0, where it must be a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (mode == 0) {
            val canReset = p1 as Boolean
            val composer = p2 as C0.m_2
            val changed = (p3 as Number).toInt()
            val composerImpl = composer as C0.q_2
            // When the values 2 and 4 are both clear in changed, one of them is added from
            // g(canReset): 4 when it returns true, 2 otherwise.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.g(canReset)) 4 else 2)
            } else {
                changed
            }
            // 0x13 keeps the values 1, 2 and 16, and the early return needs 16 and 2 set, 1 clear,
            // and x() true. Example: changed 16 becomes dirty 18 when g returns false, which may
            // skip. When g returns true, dirty is 20, and 20 and 0x13 is 16, so the row is drawn.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.L()
                return Unit
            }
            val modifier = androidx.compose.foundation.layout.c.d(
                androidx.compose.foundation.layout.c.c(P0.j_2.a, 1.0f),
                40f,
            )
            // Row node with the status icon and its text
            val measurePolicy = p0.f0_2.b(p0.h_2.g(8f), P0.a_2.k, composer, 54)
            // Every layout node below follows the same sequence. It reads P and m(), calls U(),
            // then calls l(factory) when O_3 is set or d0() otherwise. It then writes the policy,
            // locals and materialized modifier through C0.d_2.R with the j_2 setters. The hash is
            // written only when O_3 is set or G() differs from it.
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = P0.n_2.d(composer, modifier)
            val factory = androidx.compose.ui.node.j_2.b
            composerImpl.U()
            if (composerImpl.O_3) {
                composerImpl.l(factory)
            } else {
                composerImpl.d0()
            }
            C0.d_2.R(composer, measurePolicy, androidx.compose.ui.node.j_2.g)
            C0.d_2.R(composer, localMap, androidx.compose.ui.node.j_2.f)
            val setHash = androidx.compose.ui.node.j_2.j
            if (composerImpl.O_3 || composerImpl.G() != hash) {
                k0.a_2.s(hash, composerImpl, hash, setHash)
            }
            C0.d_2.R(composer, materialized, androidx.compose.ui.node.j_2.d)
            val detailFragment = fragment as ParticipantDetailBottomSheetFragment
            val item = data as ParticipantItem
            // status is null whenever canReset is false, so the second branch covers both that
            // case and HiddenStatus.
            val status = if (canReset) content as ParticipantStatus else null
            if (status != null && !status.equals(HiddenStatus)) {
                // Each Q(key) is matched by p(false) at the end of its branch, and the two
                // branches use different keys.
                composerImpl.Q(1274219417)
                val stale = StaleStatus
                val isStale = status.equals(stale)
                var colorRes = status.colorRes
                // Only StaleStatus overrides colorRes, and only when timeLimit exceeds 15. For
                // example, 30 picks 2131099879, 60 or more picks 2131099877, and 15 or less keeps
                // status.colorRes.
                if (isStale) {
                    val elapsed = timeLimit
                    if (elapsed > 15L) {
                        colorRes = if (elapsed < 60L) 2131099879 else 2131099877
                    }
                }
                // This single color value is passed to the icon, to the nested
                // PulsarIconPageLambda in its itemId slot, and to the status text.
                val color = com.google.common.util.concurrent.b_2.f(composer, colorRes)
                // The fifth argument is false when the item's own participant status is
                // StaleStatus, which can differ from the status taken from content.
                PulsarIconKt.PulsarIcon(
                    0,
                    0.0f,
                    0.0f,
                    color,
                    !item.participant.status.equals(stale),
                    K0.c.c(-1356732471, PulsarIconPageLambda(color, status, 0), composer),
                    composer,
                    196608,
                    7,
                )
                val text: String
                // ScheduledStatus formats the participant's startTime into string 2132017576,
                // passing an empty argument when startTime is null. Every other status asks
                // item.progress for its text.
                if (status is ScheduledStatus) {
                    val context = detailFragment.requireContext()
                    val dateTime = item.participant.startTime
                    text = context.getString(
                        2132017576,
                        if (dateTime != null) DateFormatting.formatDateTime(dateTime) else "",
                    )
                } else {
                    val context = detailFragment.requireContext()
                    text = item.progress.statusText(context)
                }
                val typography = androidx.compose.material.h0_2.b
                // Only this text call passes color. The else branch passes 0L in that slot and
                // uses mask 65534 instead of 65530.
                androidx.compose.material.f0_2.b(
                    text,
                    null,
                    color,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composerImpl.k(typography) as androidx.compose.material.g0_2).g,
                    composer,
                    0,
                    0,
                    65530,
                )
                composerImpl.p(false)
            } else {
                composerImpl.Q(1277220031)
                val showDetails = item.showDetails
                val progress = item.progress
                val text: String
                // showDetails chooses detailedText with item.detail over shortText. Both paths
                // call requireContext, which throws when the fragment is not attached.
                if (showDetails) {
                    val context = detailFragment.requireContext()
                    text = progress.detailedText(context, null, item.detail)
                } else {
                    val context = detailFragment.requireContext()
                    text = progress.shortText(context, null)
                }
                val typography = androidx.compose.material.h0_2.b
                androidx.compose.material.f0_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composerImpl.k(typography) as androidx.compose.material.g0_2).g,
                    composer,
                    0,
                    0,
                    65534,
                )
                composerImpl.p(false)
            }
            // Closes the row node opened by U() above.
            composerImpl.p(true)
            return Unit
        }
        // Every mode other than 0 lands here, and p1 is not read.
        val composer = p2 as C0.m_2
        val changed = (p3 as Number).toInt()
        val composerImpl = composer as C0.q_2
        // 0x11 keeps the values 1 and 16, and skipping needs 16 set, 1 clear and x() true.
        // Example: changed 16 passes the mask, while 17 does not.
        if ((changed and 0x11) == 16 && composerImpl.x()) {
            composerImpl.L()
            return Unit
        }
        val modifier = P0.j_2.a
        val padded = androidx.compose.foundation.layout.a_2.f(modifier, 16f)
        val verticalArrangement = p0.h_2.b
        val horizontalAlignment = P0.a_2.l
        // Outer column of the card
        val columnPolicy = p0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val hash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = P0.n_2.d(composer, padded)
        val factory = androidx.compose.ui.node.j_2.b
        composerImpl.U()
        if (composerImpl.O_3) {
            composerImpl.l(factory)
        } else {
            composerImpl.d0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.j_2.g
        C0.d_2.R(composer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.j_2.f
        C0.d_2.R(composer, localMap, setLocals)
        val setHash = androidx.compose.ui.node.j_2.j
        if (composerImpl.O_3 || composerImpl.G() != hash) {
            k0.a_2.s(hash, composerImpl, hash, setHash)
        }
        val setModifier = androidx.compose.ui.node.j_2.d
        C0.d_2.R(composer, materialized, setModifier)
        // Row with the icon and the texts
        val rowPolicy = p0.f0_2.b(p0.h_2.a, P0.a_2.j, composer, 0)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = P0.n_2.d(composer, modifier)
        composerImpl.U()
        if (composerImpl.O_3) {
            composerImpl.l(factory)
        } else {
            composerImpl.d0()
        }
        C0.d_2.R(composer, rowPolicy, setMeasurePolicy)
        C0.d_2.R(composer, rowLocals, setLocals)
        if (composerImpl.O_3 || composerImpl.G() != rowHash) {
            k0.a_2.s(rowHash, composerImpl, rowHash, setHash)
        }
        C0.d_2.R(composer, rowModifier, setModifier)
        // timeLimit affects this layout only through this V0.v.b call together with 0.12f.
        val faded = V0.v.b(timeLimit, 0.12f, 14)
        val circle = u0.e_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, faded, circle)
        // ThemeColors are read from ThemeLocals.LocalColors inside a group keyed 993647072, once
        // for the border colour and again for the icon's accent.
        composerImpl.Q(993647072)
        val colorsLocal = ThemeLocals.LocalColors
        val colors = composerImpl.k(colorsLocal) as ThemeColors
        composerImpl.p(false)
        val borderColor = colors.accent
        // The same circle shape is given to both the background and the 1f border.
        val bordered = P3.a_2.e(backgroundModifier, 1f, V0.a0_2(borderColor), circle)
        val spacing = 8f
        val iconModifier = androidx.compose.foundation.layout.a_2.f(bordered, spacing)
        // Box node around the icon
        val boxPolicy = p0.m_2.e(P0.a_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = P0.n_2.d(composer, iconModifier)
        composerImpl.U()
        if (composerImpl.O_3) {
            composerImpl.l(factory)
        } else {
            composerImpl.d0()
        }
        C0.d_2.R(composer, boxPolicy, setMeasurePolicy)
        C0.d_2.R(composer, boxLocals, setLocals)
        if (composerImpl.O_3 || composerImpl.G() != boxHash) {
            k0.a_2.s(boxHash, composerImpl, boxHash, setHash)
        }
        C0.d_2.R(composer, boxModifier, setModifier)
        val painter = bc.J_2.r(2131231473, 0, composer)
        composerImpl.Q(993647072)
        val iconColors = composerImpl.k(colorsLocal) as ThemeColors
        composerImpl.p(false)
        androidx.compose.material3.p_2.a(painter, null, iconColors.accent, composer, 48, 4)
        // Closes the icon box, before the text column starts.
        composerImpl.p(true)
        p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, spacing))
        // Column with the title and the subtitle
        val textPolicy = p0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val textHash = composerImpl.P
        val textLocals = composerImpl.m()
        val textModifier = P0.n_2.d(composer, modifier)
        composerImpl.U()
        if (composerImpl.O_3) {
            composerImpl.l(factory)
        } else {
            composerImpl.d0()
        }
        C0.d_2.R(composer, textPolicy, setMeasurePolicy)
        C0.d_2.R(composer, textLocals, setLocals)
        if (composerImpl.O_3 || composerImpl.G() != textHash) {
            k0.a_2.s(textHash, composerImpl, textHash, setHash)
        }
        C0.d_2.R(composer, textModifier, setModifier)
        composerImpl.Q(70814996)
        // A null data string falls back to string 2132017935.
        val title = data as String?
        val titleText = title ?: h5.Y_2.L(composer, 2132017935)
        composerImpl.p(false)
        val typography = androidx.compose.material.h0_2.b
        androidx.compose.material3.B0_2.a(
            titleText,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            androidx.compose.ui.text.G_2.a(
                (composerImpl.k(typography) as androidx.compose.material.g0_2).c,
                0L,
                0L,
                v1.y_2.j,
                null,
                null,
                0L,
                0L,
                null,
                null,
                16777211,
            ),
            composer,
            0,
            65534,
        )
        p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, 2f))
        // A non-null fragment string is shown as it is. Only when it is null is template
        // 2132017932 parsed for markup.
        val subtitle = fragment as String?
        if (subtitle != null) {
            composerImpl.Q(-2099405438)
            androidx.compose.material3.B0_2.a(
                subtitle,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composerImpl.k(typography) as androidx.compose.material.g0_2).j,
                composer,
                0,
                65534,
            )
            composerImpl.p(false)
        } else {
            composerImpl.Q(-2099162398)
            // Parts wrapped in "**" are shown in a different style
            val boldPattern = Regex("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
            // The pattern matches a pair of double asterisks with the shortest text between them.
            // The lookarounds reject a pair that touches a further asterisk, and without DOT_ALL a
            // match stays on one line.
            val template = h5.Y_2.L(composer, 2132017932)
            val matches = boldPattern.findAll(template)
            composerImpl.Q(70839205)
            // The lambda is created only when G() returns C0.l_2.a, and it is then handed to a0;
            // otherwise the returned value is reused.
            var mapper = composerImpl.G()
            if (mapper === C0.l_2.a) {
                mapper = { match: MatchResult -> match.value }
                composerImpl.a0(mapper)
            }
            @Suppress("UNCHECKED_CAST")
            val transform = mapper as (MatchResult) -> String
            composerImpl.p(false)
            val parts = matches.map(transform).toList()
            val builder = androidx.compose.ui.text.d_2()
            // Example: "Tap **Start** now" yields one part at index 4, so "Tap " is appended
            // plainly and start becomes 9 + 4 = 13. "Start" is appended styled, and the rest "
            // now" follows after the loop.
            var start = 0
            for (part in parts) {
                val index = template.indexOf(part)
                val plain = template.substring(start, index)
                builder.c(plain)
                start = part.length + index
                val marked = part.removeSurrounding("**")
                // e returns an index that d receives in the finally block, so d runs even when c
                // throws.
                val styleIndex = builder.e(
                    androidx.compose.ui.text.z_2(
                        0L,
                        0L,
                        v1.y_2.i,
                        v1.u_2(1),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        65523,
                    ),
                )
                try {
                    builder.c(marked)
                } finally {
                    builder.d(styleIndex)
                }
            }
            // Appends the text after the last match, or the whole template when nothing matched,
            // since start is then still 0.
            val rest = template.substring(start, template.length)
            builder.c(rest)
            androidx.compose.material3.B0_2.b(
                builder.f(),
                null,
                0L,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                (composerImpl.k(androidx.compose.material.h0_2.b) as androidx.compose.material.g0_2).j,
                composer,
                0,
                131070,
            )
            composerImpl.p(false)
        }
        // Closes the text column and then the icon row.
        composerImpl.p(true)
        composerImpl.p(true)
        p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, spacing))
        val buttonModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
        val buttonContent = DetailSingletons.buttonContent
        @Suppress("UNCHECKED_CAST")
        val onClick = content as () -> Unit
        Buttons.PrimaryButton(onClick, buttonModifier, false, null, 0L, buttonContent, composer, 196656, 28)
        // Closes the outer padded column opened first in this branch.
        composerImpl.p(true)
        return Unit
    }
}
