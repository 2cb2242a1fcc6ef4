/*
 * Draws a timings table as composable content. A padded outer node holds a header row with one
 * TableCell per column title, followed by one row per item in rows. A TimingsTableInlineHeader
 * becomes an icon box, a spacer and an optional label cell. A TimingsData becomes split, time and
 * pace cells. Any other ShowService throws NoWhenBranchMatchedException. Cell weights come from
 * the number of column titles, and row backgrounds depend on row position. At the end, a
 * TimingsTableRestart holding the modifier in use and the other arguments is stored on the scope
 * returned by r().
 */
package app.event

import kotlin.NoWhenBranchMatchedException

import table.TableCell

/**
 * Holds one TimingsData whose split, time and pace are all "-", passed through
 * com.google.common.reflect.e_2.u.
 */
private val placeholderTimings = com.google.common.reflect.e_2.u(TimingsData("-", "-", "-"))

fun TimingsTable(
    modifier: androidx.compose.ui.Modifier,
    columns: List<String>,
    rows: List<ShowService>,
    dividerColor: Long,
    composer: C0.m_2,
    arg0Bits: Int
) {
    val composerImpl = composer as C0.q_2
    composerImpl.S(1367439549)
    val infinityModifier: androidx.compose.ui.Modifier
    // The flags must equal 1170 under mask 0x493 for the skip path, which needs bits 1, 4, 7 and
    // 10 set and bit 0 clear. With arg0Bits = 0 and h and e all false, 6|16|128|1024 = 1174,
    // masking gives 1170, and L() runs if x() is true. If h(columns) is true, 32 replaces 16,
    // masking gives 1154 and the table is drawn.
    if (((arg0Bits or 6 or (if (composerImpl.h(columns)) 32 else 16) or (if (composerImpl.h(rows)) 256 else 128) or (if (composerImpl.e(dividerColor)) 2048 else 1024)) and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
        infinityModifier = modifier
    } else {
        // The table is always laid out from the bare modifier, not the passed one
        infinityModifier = P0.j_2.a
        // Each header cell gets an equal share: 3 titles give 0.33333334f and 4 give 0.25f, while
        // an empty list gives 1.0 / 0, which is Infinity.
        val columnWeight = (1.0 / columns.size).toFloat()
        val outerPadding = u0.e_2.a(4)
        val withPadding = P3.a_2.f(infinityModifier, outerPadding)
        val weightingParams = p0.s_2.a(p0.h_2.b, P0.a_2.l, composerImpl, 0)
        val currentComposite = composerImpl.P
        val ambient = composerImpl.m()
        val toggleBackgroundModifier = P0.n_2.d(composerImpl, withPadding)
        val nodeFactory = androidx.compose.ui.node.j_2.b
        composerImpl.U()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.d0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.j_2.g
        C0.d_2.R(composerImpl, weightingParams, setMeasurePolicy)
        val setCompositionLocalMap = androidx.compose.ui.node.j_2.f
        C0.d_2.R(composerImpl, ambient, setCompositionLocalMap)
        val setCurrentCompositeKey = androidx.compose.ui.node.j_2.j
        if (composerImpl.O_3 || composerImpl.G() != currentComposite) {
            k0.a_2.s(currentComposite, composerImpl, currentComposite, setCurrentCompositeKey)
        }
        val setModifierFunc = androidx.compose.ui.node.j_2.d
        C0.d_2.R(composerImpl, toggleBackgroundModifier, setModifierFunc)
        val rectangleShape = V0.S_2.a
        // The header row's background is dividerColor in the rectangle shape V0.S_2.a, built on
        // the bare modifier rather than the padded one.
        val tableRowModifier = androidx.compose.foundation.a_2.b(
            infinityModifier,
            dividerColor,
            rectangleShape
        )
        val columnAlignment = P0.a_2.j
        val weightingAlignment = p0.h_2.a
        val columnAlignmentParams = p0.f0_2.b(weightingAlignment, columnAlignment, composerImpl, 0)
        val currentCompositeKey2 = composerImpl.P
        val ambient2 = composerImpl.m()
        val toggleBackgroundModifier2 = P0.n_2.d(composerImpl, tableRowModifier)
        composerImpl.U()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.d0()
        }
        C0.d_2.R(composerImpl, columnAlignmentParams, setMeasurePolicy)
        C0.d_2.R(composerImpl, ambient2, setCompositionLocalMap)
        if (composerImpl.O_3 || composerImpl.G() != currentCompositeKey2) {
            k0.a_2.s(currentCompositeKey2, composerImpl, currentCompositeKey2, setCurrentCompositeKey)
        }
        C0.d_2.R(composerImpl, toggleBackgroundModifier2, setModifierFunc)
        val i0Receiver = p0.i0_2.a
        composerImpl.Q(-185753190)
        for (column in columns) {
            TableCell(column, columnWeight, true, 0L, composerImpl, 3078, 8)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.Q(-2089577905)
        val columnWeightValue = columnWeight
        var rowIndex = 0
        // rowIndex counts every row, headers included. The check throws only if the post-increment
        // has wrapped past Int.MAX_VALUE to a negative value.
        for (rowItem in rows) {
            val currentRowIndex = rowIndex++
            if (currentRowIndex < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val rowModifier = androidx.compose.foundation.layout.c.c(infinityModifier, 1.0f)
            val isHeader = rowItem is TimingsTableInlineHeader
            // Stripes follow position in rows, not the count of data rows. For [header, data,
            // data], the header gets V0.v.d at 0.6f, index 1 gets V0.v.i and index 2 gets V0.v.d
            // at 0.2f.
            val backgroundColor = if (isHeader) {
                V0.v.b(V0.v.d, 0.6f, 14)
            } else if (currentRowIndex % 2 == 0) {
                V0.v.b(V0.v.d, 0.2f, 14)
            } else {
                V0.v.i
            }
            val clickableRowModifier = androidx.compose.foundation.a_2.b(
                rowModifier,
                backgroundColor,
                rectangleShape
            )
            val rowAlignmentParams = p0.f0_2.b(p0.h_2.a, P0.a_2.k, composerImpl, 48)
            val currentRowCompositeKey = composerImpl.P
            val ambientRow = composerImpl.m()
            val toggleBackgroundModifierRow = P0.n_2.d(composerImpl, clickableRowModifier)
            val nodeFactoryAlt = androidx.compose.ui.node.j_2.b
            composerImpl.U()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactoryAlt)
            } else {
                composerImpl.d0()
            }
            val setMeasurePolicyRow = androidx.compose.ui.node.j_2.g
            C0.d_2.R(composerImpl, rowAlignmentParams, setMeasurePolicyRow)
            val setCompositionLocalMapRow = androidx.compose.ui.node.j_2.f
            C0.d_2.R(composerImpl, ambientRow, setCompositionLocalMapRow)
            val setCurrentCompositeKeyRow = androidx.compose.ui.node.j_2.j
            if (composerImpl.O_3 || composerImpl.G() != currentRowCompositeKey) {
                k0.a_2.s(
                    currentRowCompositeKey,
                    composerImpl,
                    currentRowCompositeKey,
                    setCurrentCompositeKeyRow
                )
            }
            val setModifierFuncRow = androidx.compose.ui.node.j_2.d
            C0.d_2.R(composerImpl, toggleBackgroundModifierRow, setModifierFuncRow)
            if (isHeader) {
                composerImpl.Q(127206340)
                // The icon box takes i0Receiver.a(1.0f). Its icon is placed with c.h(..., 26f) and
                // a_2.h(..., 8f, 0f, 2) on the bare modifier and aligned by P0.a_2.d.
                val innerModifier = i0Receiver.a(1.0f)
                val boxAlignment = P0.a_2.a
                val boxContentAlignment = p0.m_2.e(boxAlignment, false)
                val currentBoxCompositeKey = composerImpl.P
                val ambientBox = composerImpl.m()
                val innerModifierResolved = P0.n_2.d(composerImpl, innerModifier)
                composerImpl.U()
                if (composerImpl.O_3) {
                    composerImpl.l(nodeFactoryAlt)
                } else {
                    composerImpl.d0()
                }
                C0.d_2.R(composerImpl, boxContentAlignment, setMeasurePolicyRow)
                C0.d_2.R(composerImpl, ambientBox, setCompositionLocalMapRow)
                if (composerImpl.O_3 || composerImpl.G() != currentBoxCompositeKey) {
                    k0.a_2.s(
                        currentBoxCompositeKey,
                        composerImpl,
                        currentBoxCompositeKey,
                        setCurrentCompositeKeyRow
                    )
                }
                C0.d_2.R(composerImpl, innerModifierResolved, setModifierFuncRow)
                val outerSpacingModifier = androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c.h(infinityModifier, 26f),
                        8f,
                        0.0f,
                        2
                    ),
                    P0.a_2.d
                )
                val tableHeaderItem = rowItem as TimingsTableInlineHeader
                android.support.v4.media.session.b_2.b(
                    bc.J_2.r(
                        tableHeaderItem.iconRes,
                        0,
                        composerImpl
                    ),
                    null,
                    outerSpacingModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    48,
                    120
                )
                composerImpl.p(true)
                val spacing = 1.0f
                // Another i0Receiver.a(1.0f) element follows the icon box. The label cell, also
                // 1.0f, is emitted only for a non-null transition.
                p0.q_2.b(composerImpl, i0Receiver.a(spacing))
                val transitionLabel = tableHeaderItem.transition
                if (transitionLabel != null) {
                    val lastColWeight = 1.0f
                    val labelWeight = 0L
                    TableCell(
                        transitionLabel,
                        lastColWeight,
                        false,
                        labelWeight,
                        composerImpl,
                        390,
                        12
                    )
                }
                composerImpl.p(false)
            } else if (rowItem is TimingsData) {
                composerImpl.Q(127977744)
                val splitData = rowItem
                // Data rows always emit three cells with columnWeight each, whatever columns.size
                // is, so they line up with the header only when there are three titles. Split and
                // pace share the V0.S_2.d color and flags 24582, while time gets 0L.
                TableCell(
                    splitData.split,
                    columnWeightValue,
                    false,
                    V0.S_2.d(4292862438L),
                    composerImpl,
                    24582,
                    4
                )
                TableCell(splitData.time, columnWeightValue, false, 0L, composerImpl, 6, 12)
                val paceColor = V0.S_2.d(4292862438L)
                TableCell(
                    splitData.pace,
                    columnWeightValue,
                    false,
                    paceColor,
                    composerImpl,
                    24582,
                    4
                )
                composerImpl.p(false)
            } else {
                // The group opened for an unknown row type is closed with p(false) before
                // NoWhenBranchMatchedException is thrown.
                composerImpl.Q(-272992620)
                composerImpl.p(false)
                throw NoWhenBranchMatchedException()
            }
            composerImpl.p(true)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    // On the drawing path the restart receives P0.j_2.a instead of the caller's modifier; on the
    // skip path it receives the modifier as passed.
    val endRestartGroup = composerImpl.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = TimingsTableRestart(
            infinityModifier,
            columns,
            rows,
            dividerColor,
            arg0Bits
        )
    }
}
