/*
 * Bundles many small zero-argument actions into one Function0 whose invoke picks a branch by the
 * integer kind fixed at construction, then casts owner and captured to the types that branch
 * needs. Many branches produce view-model factories. Some pass a params object and
 * RegisterViewModel's class to a helper. Others read a lazily created value and take its default
 * factory. The remaining branches act on UI or library state: settling a sheet or anchor, walking
 * a node chain, placing a child, notifying a listener or building descriptors. No state is shared
 * between branches; everything lives in owner and captured, so each creator must pair its kind
 * with matching objects.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.dispatch3

import Sc.J_2

import androidx.camera.core.O_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.V_2
import androidx.compose.material3.r0_2
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.node.D_2
import androidx.compose.ui.node.G_2
import androidx.compose.ui.node.L_2
import androidx.compose.ui.node.N_2
import androidx.compose.ui.node.P_2
import androidx.compose.ui.node.Q_2
import androidx.compose.ui.node.u0_2
import androidx.compose.ui.node.v0_2
import androidx.lifecycle.D0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.v

import bc.A_2

import com.bugsnag.android.h0_2

import app.mapping.B_2
import app.eventfilter.l

import l1.getPlacementScope

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.sportid.register.MaterialRegisterFragment
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.register.VeldezoRegisterFragment

import registration.RegisterViewModel

import wd.y_2

/**
 * owner is the object a branch acts on, kind selects the branch, and captured carries the one
 * extra value that branch reads; all three are vals, fixed for the life of the instance.
 */
class DispatchingSupplier(
    val owner: Any?,
    val kind: Int,
    val captured: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the branch's product, or Unit for branches that only cause side effects; an owner or
     * captured of the wrong type for the kind fails at the first cast inside invoke, not at
     * construction.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 2 call the same helper with the same argument layout, differing only
                // in the fragment and params types, so a change to one usually applies to the
                // other.
                val mviKClass = RegisterViewModel::class
                val params = captured as MaterialRegisterViewModelParams
                return G7.b_2.C(
                    owner as MaterialRegisterFragment,
                    null,
                    mviKClass,
                    params,
                    null
                )
            }
            1 -> {
                val mviKClass = RegisterViewModel::class
                val params = captured as RegisterActivityViewModelParams
                // The activity variant goes through a different helper that takes only owner,
                // class and params, with no null placeholders.
                return P3.a_2.s(
                    owner as RegisterActivity,
                    mviKClass,
                    params
                )
            }
            2 -> {
                val mviKClass = RegisterViewModel::class
                val params = captured as VeldezoRegisterViewModelParams
                return G7.b_2.C(
                    owner as VeldezoRegisterFragment,
                    null,
                    mviKClass,
                    params,
                    null
                )
            }
            3 -> {
                // Prefer the store owner's default factory, fall back to the fragment's own.
                val lazyOwner = captured as Lazy<*>
                // Reading value initializes the lazy on first access and reuses that instance
                // afterwards; the hard cast to D0_2 still throws if the lazy holds anything else.
                val contextProvider = lazyOwner.value as D0_2
                // The safe cast yields null for a provider that is not a v, which is what sends
                // control to the fragment's own factory.
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as FindParticipantsFragment).defaultViewModelProviderFactory)
            }
            // Kinds 4, 5, 6, 13, 16 to 20, 23, 25 and 27 repeat the fallback of kind 3, differing
            // only in the fragment or sheet type cast from owner.
            4 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as SearchParticipantsFragment).defaultViewModelProviderFactory)
            }
            5 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as TimelineFragment).defaultViewModelProviderFactory)
            }
            6 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as FollowPinCodeFragment).defaultViewModelProviderFactory)
            }
            7 -> {
                val state = owner as r0_2
                // A coroutine is launched in the captured context, with V_2 wrapping the state,
                // only when the state's check accepts PartiallyExpanded; the branch returns true
                // either way, so callers cannot tell whether anything was launched.
                if (state.b.d.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    val coroutineContext = captured as Bd.c
                    y_2.B(coroutineContext, null, null, V_2(state, null), 3)
                }
                return true
            }
            8 -> {
                val state = owner as androidx.compose.material3.internal.q_2
                val owningState = state.m
                val anchors = state.d()
                val newTarget = captured
                // The offset for the new target is looked up in the current anchors; both stored
                // values on the owning state's a are updated only when that offset is a real
                // number, the second being reset to zero and h cleared with null.
                val newOffset = anchors.d(newTarget)
                if (!newOffset.isNaN()) {
                    val delta = owningState.a
                    delta.i.k(newOffset)
                    delta.j.k(0.0f)
                    state.h(null)
                }
                // g runs in both cases, so the target is recorded even when the lookup gave NaN
                // and the offsets were left as they were.
                state.g(newTarget)
                return kotlin.Unit
            }
            9 -> {
                // Visit every node of the chain whose kind mask has bit 8 set, expanding delegating nodes.
                val nodes = (owner as D_2).x
                // The mask on the chain's f_2 node is tested first; if bit 8 is clear there, no
                // node is visited at all.
                if (((nodes.f_2 as P0.l_2).d and 8) != 0) {
                    var node: P0.l_2? = nodes.e as v0_2?
                    while (node != null) {
                        // Each matching node starts a depth-first expansion in which current is
                        // the node being handled and stack holds nodes still waiting.
                        if ((node.c_2 and 8) != 0) {
                            var current: P0.l_2? = node
                            var stack: E0.d_2? = null
                            while (current != null) {
                                // The ref is shared by every visited node: a fresh merging
                                // configuration replaces its content only when G() is true, so a
                                // node with G() false is handed whatever an earlier node left
                                // there.
                                if (current is u0_2) {
                                    val element = current
                                    val accessibilityEnabled = element.G()
                                    val ref = captured as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                                    if (accessibilityEnabled) {
                                        val config = r1.i_2()
                                        ref.element = config
                                        config.isMergingSemanticsOfDescendants = true
                                    }
                                    if (element.o0()) {
                                        (ref.element as r1.i_2).isClearingSemantics = true
                                    }
                                    element.m0(ref.element as r1.i_2)
                                } else {
                                    // A delegating node is expanded by scanning its child list o
                                    // through f_2, counting only children whose mask has bit 8.
                                    if ((current.c_2 and 8) != 0 && current is androidx.compose.ui.node.n_2) {
                                        var firstChild: P0.l_2? = (current as androidx.compose.ui.node.n_2).o
                                        var matchCount = 0
                                        while (firstChild != null) {
                                            if ((firstChild.c_2 and 8) != 0) {
                                                matchCount++
                                                if (matchCount == 1) {
                                                    current = firstChild
                                                } else {
                                                    if (stack == null) {
                                                        stack = E0.d_2(arrayOfNulls<P0.l_2>(16))
                                                    }
                                                    if (current != null) {
                                                        stack!!.c(current)
                                                        current = null
                                                    }
                                                    stack!!.c(firstChild)
                                                }
                                            }
                                            firstChild = firstChild!!.f_2
                                        }
                                        // continue skips the pop below, because current already
                                        // points at the single matching child.
                                        if (matchCount == 1) {
                                            continue
                                        }
                                    }
                                }
                                // With zero or several matches the next node is taken from the
                                // stack through f.f, and the inner loop ends once that yields
                                // null.
                                current = androidx.compose.ui.node.f.f(stack)
                            }
                        }
                        // After the expansion the outer walk moves along e to the next node of the
                        // chain.
                        node = node.e
                    }
                }
                return kotlin.Unit
            }
            10 -> {
                val delegate = owner as N_2
                val innerNode = delegate.a().n
                // The placement scope comes from the inner node's i, or from G_2.a applied to a_3
                // when the inner node or its scope is null.
                val placementScope = innerNode?.i
                    ?: (G_2.a(delegate.a_3) as l1.q_2).getPlacementScope()
                val placement = captured as L_2
                val lambda = placement.A
                // The two arms make the same calls and differ only in the last argument to T: null
                // when A is absent, otherwise A itself; in both, the position is first combined
                // with the placeable's e through B1.g_2.c.
                if (lambda == null) {
                    val placeable = delegate.a()
                    val position = placement.B
                    val zIndex = placement.C
                    S_2.a(placementScope, placeable)
                    placeable.T(B1.g_2.c(position, placeable.e), zIndex, null)
                } else {
                    val placeable = delegate.a()
                    val position = placement.B
                    val zIndex = placement.C
                    S_2.a(placementScope, placeable)
                    placeable.T(B1.g_2.c(position, placeable.e), zIndex, lambda)
                }
                return kotlin.Unit
            }
            11 -> {
                val nodeListener = (owner as androidx.compose.ui.node.r0_2).a
                val transactionListener = nodeListener.e()
                // When e() returns no listener, the captured action is never cast or used.
                if (transactionListener != null) {
                    val action = captured as Q_2
                    transactionListener.invoke(P_2(action))
                }
                return kotlin.Unit
            }
            12 -> {
                val builder = owner as ii.a_2
                val value = captured as m0_2
                // No duplicate check is made; the builder itself is returned so calls can be
                // chained.
                builder.a.add(value)
                return builder
            }
            13 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as CompareFragment).defaultViewModelProviderFactory)
            }
            14 -> {
                val callback = captured as List<*>
                val listener = owner as ci.a_2
                // The captured list is passed along without its element type being checked,
                // together with the listener's own b.
                listener.a.q(callback, listener.b)
                return kotlin.Unit
            }
            15 -> {
                val config = owner as S3.g_2
                val source = captured as h0_2
                // A new object is built from the config and the captured source on every call;
                // nothing is cached.
                return com.bugsnag.android.u0_2(config, source)
            }
            16 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as CompareToCategoryFragment).defaultViewModelProviderFactory)
            }
            17 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as TimetableFragment).defaultViewModelProviderFactory)
            }
            18 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as CompareToEventFragment).defaultViewModelProviderFactory)
            }
            19 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as CompareToMyFavouritesFragment).defaultViewModelProviderFactory)
            }
            20 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as RaceDetailBottomSheetFragment).defaultViewModelProviderFactory)
            }
            21 -> {
                val bitmap = owner as fi.c
                // b is filled only once; when it is already set, the captured O_2 is ignored and a
                // is not called again.
                if (bitmap.b == null) {
                    bitmap.b = bitmap.a(captured as O_2)
                }
                return kotlin.Unit
            }
            22 -> {
                val fragment = owner as RaceReplayFragment
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must run while it is.
                val context = fragment.requireActivity()
                val pixelsPixels = ((captured as Lazy<*>).value as D2.n_2).l
                return h5.N_2.f(context, pixelsPixels)
            }
            23 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as WeatherForecastBottomSheet).defaultViewModelProviderFactory)
            }
            24 -> {
                // The state's a and b are cast to hd.j_2 and Uc.f, and o is called on a's e with
                // the captured J_2 and b.
                val state = (owner as B_2).a
                val previousItemId = state.a as hd.j_2
                val d = previousItemId.e
                val pixelsPx = captured as J_2
                val packageName = state.b as Uc.f
                return d.o(pixelsPx, packageName)
            }
            25 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as WeatherAlertDetailBottomSheet).defaultViewModelProviderFactory)
            }
            26 -> {
                val fragment = owner as RaceReplayFullScreenFragment
                // Same as kind 22, for the full-screen fragment.
                val context = fragment.requireActivity()
                val pixelsPixels = ((captured as Lazy<*>).value as D2.n_2).l
                return h5.N_2.f(context, pixelsPixels)
            }
            27 -> {
                val lazyOwner = captured as Lazy<*>
                val contextProvider = lazyOwner.value as D0_2
                return ((contextProvider as? v)?.defaultViewModelProviderFactory
                    ?: (owner as RaceReplayFullScreenFragment).defaultViewModelProviderFactory)
            }
            28 -> {
                val descriptor = owner as jd.h_2
                val template = descriptor.l
                val substitutor = template.a
                val components = substitutor as hd.j_2
                val d = components.e
                val argument = captured as Sc.r_2
                val constraints = descriptor.v_2
                // The e of the descriptor's substitutor builds an iterable from v_2 and the
                // captured argument, which W0 then turns into the returned value.
                val message = d.l(constraints, argument) as Iterable<*>
                return bc.q_2.W0(message)
            }
            else -> {
                // Any kind above 28 or below 0 lands here: an abstract interface descriptor named
                // g_2.g is built in the container that b produces for module, with supertypes made
                // from the module's Any type.
                val factory = owner as kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2
                val typeFactory = factory.b
                val module = factory.a
                val contextProvider = typeFactory.invoke(module) as Bc.j_2
                val name = kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2.g
                val modality = Modality.ABSTRACT
                val kind = ClassKind.INTERFACE
                val supertypes = com.google.common.reflect.e_2.u(module.builtIns.anyType) as Collection<Nothing>
                val storageManager = captured as kotlin.reflect.jvm.internal.impl.storage.StorageManager
                val classDescriptor = Ec.m_2(contextProvider, name, modality, kind, supertypes, storageManager)
                val scope = kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope(storageManager, classDescriptor)
                classDescriptor.I(scope, A_2.a, null)
                return classDescriptor
            }
        }
    }
}
