/*
 * Combines two behaviours in one Function3, chosen by mode. Modes 0, 1 and 2 draw a box holding
 * the icon of the ParticipantStatus in source, with itemId used as the background value of a
 * shaped, 3f-padded modifier. Any other mode, which the TrackingMapFragment constructor fixes at
 * 3, treats p1 as a ViewPager2. It moves the pager to the page whose participant id equals itemId
 * in the fragment's pagerAdapter list.
 */
package app.ui.compose

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import status.ParticipantStatus

/**
 * source holds either a ParticipantStatus or a TrackingMapFragment, and mode decides which cast is
 * applied to it.
 */
public class PulsarIconPageLambda private constructor(
    @JvmField public val mode: Int,
    @JvmField public val itemId: Long,
    @JvmField public val source: Any,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first argument lands in itemId, which the drawing branch uses as its background value;
     * ParticipantDetailLambda passes a color here.
     */
    public constructor(itemId: Long, status: ParticipantStatus, mode: Int) : this(mode, itemId, status)

    public constructor(fragment: TrackingMapFragment, itemId: Long) : this(3, itemId, fragment)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (mode == 0 || mode == 1 || mode == 2) {
            val composer = p2 as C0.m_2
            val changed = (p3 as Number).toInt()
            val composerImpl = composer as C0.q_2
            // Skipping needs the value 16 set, 1 clear, and x() true.
            if ((changed and 0x11) == 16 && composerImpl.x()) {
                composerImpl.L()
                return Unit
            }
            val modifier = P3.a_2.f(androidx.compose.foundation.layout.c.h(P0.j_2.a, 18f), u0.e_2.a(10))
            val shape = V0.S_2.a
            val background = androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.a_2.b(modifier, itemId, shape),
                3f,
            )
            // Box node holding the status icon
            val measurePolicy = p0.m_2.e(P0.a_2.a, false)
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = P0.n_2.d(composer, background)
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
            androidx.compose.material.E_2.a(
                bc.J_2.r((source as ParticipantStatus).iconRes, 0, composer),
                null,
                V0.v.d,
                composer,
                3120,
                4,
            )
            composerImpl.p(true)
            return Unit
        }
        val viewPager = p1 as ViewPager2
        (p2 as Number).toInt()
        (p3 as Number).toInt()
        // Linear search: for ids 5, 9 and 12 with itemId 9, the loop stops with index 1. When no
        // id matches, index becomes -1.
        var index = 0
        val iterator = (source as TrackingMapFragment)
            .pagerAdapter
            .currentList
            .iterator()
        // Position of the participant with this id, or -1 when it is not in the list
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            val item = iterator.next()
            if (item.participant.id == itemId) {
                break
            }
            index += 1
        }
        viewPager.setCurrentItem(index)
        return Unit
    }
}
