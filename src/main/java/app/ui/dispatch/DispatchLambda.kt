/*
 * Runs one of many unrelated single-argument callbacks, chosen by the integer kind given at
 * construction. The callbacks cover fragment lifecycle observers, LiveData observation, keyed
 * registration, drag-and-drop hit testing, focus-search filtering, layout layer and placement
 * blocks, scroll consumption checks, mediator source switching, socket reads, repository result
 * handling and leaving a chat. The three captured fields receiver, state and callback have no
 * fixed types. Each branch casts them to the types it expects, so pairing a kind with the wrong
 * captured values fails with ClassCastException only when invoke runs. The object keeps no state
 * of its own between calls; any effect goes through the captured references or the argument.
 */
package app.ui.dispatch

import C0.d0_2
import T0.t_2
import V0.U_2
import V0.c0_2
import android.view.DragEvent
import android.view.ViewTreeObserver
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.N_2
import androidx.compose.material3.O_2
import androidx.compose.material3.r0_2
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.layout.T_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.w0_2
import androidx.compose.ui.text.SpanStyle
import androidx.lifecycle.A_2
import androidx.lifecycle.F0_2
import androidx.lifecycle.H_2
import androidx.lifecycle.I_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.P_2
import androidx.lifecycle.v0_2
import callbacks.LoaderCallback
import chat.ChatController
import chat.LeaveChatCallback
import com.garnoro.close.model.transfer.ImageData
import comparators.ItemComparator
import entity.RequestInfo
import failure.Failure
import failure.RequestFailure
import filetype.FileType
import fullmodel.ChatContent
import fullmodel.PurchasedItemFull
import holder.RepositoryHolder
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.TreeMap
import java.util.concurrent.Semaphore
import keys.FileKey
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import l0.e0_2
import l1.q_2
import loader.PurchasedItemLoader
import n0.y0
import p0.Y_2
import p0.Z_2
import repository.ChatRepository
import repository.FailureBlock
import repository.ImageBlock
import app.chat.ImageRepository
import repository.PurchasedItemBlock
import repository.PurchasedItemRepository
import repository.RequestOwner
import repository.ResultForwarder
import repository.ShopProductBlock
import app.chat.ShopProductRepository
import repository.TimetableBlock
import app.chat.TimetableRepository
import repository.TypedFailureBlock
import response.PurchasedItemCollectionFull
import response.PurchasedItemResult
import response.ShopProductComplete
import response.TimetableComplete
import sb.J_2
import wd.G_2
import wd.a0_2

/**
 * Single-argument function whose behaviour is chosen by [kind]; [receiver], [state] and
 * [callback] carry the values captured for that kind.
 */
class DispatchLambda(
    val receiver: Any?,
    val state: Any?,
    val callback: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind 4, the focus-search filter: target becomes receiver, owner becomes state and
     * onVisit becomes callback.
     */
    constructor(
        target: t_2,
        owner: androidx.compose.ui.focus.a_2,
        onVisit: (Any?) -> Any?,
    ) : this(target, owner, onVisit, 4)

    /**
     * Fixes kind 17, the placement block: entries becomes receiver, current becomes state and
     * dependency becomes callback.
     */
    constructor(
        entries: ArrayList<*>,
        current: q0.n_2?,
        flag: Boolean,
        dependency: d0_2,
    ) : this(entries, current, dependency, 17)

    /**
     * Kinds 0 to 25 have their own branches, and every other value falls through to the else
     * branch, which leaves a chat. Most branches return Unit, but kind 1 and kind 2 return a built
     * object, kind 3 returns a traversal action and kind 4 returns a Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as I_2?
                val navigator = receiver as F2.f
                val pendingEntries = navigator.g
                val fragment = state as androidx.fragment.app.Fragment
                // A fragment counts as pending when any entry in navigator.g has an a field equal
                // to the fragment's tag. A null tag matches only entries whose a is also null.
                val isPending = pendingEntries.any { (it as ac.h_2).a == fragment.tag }

                // The observer is added only when the owner argument is non-null, the fragment is
                // not pending and its view lifecycle has reached at least CREATED; otherwise
                // nothing happens. Fragment.viewLifecycleOwner throws when the fragment has no
                // view, so that read is reached only after the owner check passes.
                if (owner != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val entry = callback as D2.n_2
                        // The observer is built by applying navigator.i to the captured entry, not
                        // created here.
                        lifecycle.addObserver(navigator.i.invoke(entry) as H_2)
                    }
                }
                return Unit
            }

            1 -> {
                val target = callback as d0_2
                // The captured target is wrapped with the constant 4 into the observer registered
                // below. The same observer instance goes into the returned object, so the caller
                // holds the exact instance that was registered.
                val observer = Hg.b_2(4, target)
                val owner = state as I_2
                val liveData = receiver as P_2
                liveData.observe(owner, observer)
                return L0.a_2(liveData, 0, observer)
            }

            2 -> {
                val holder = receiver as M0.h_2
                val key = state
                // Registering a key twice throws at once, before any map is changed, so a failed
                // call leaves holder.a and holder.b as they were.
                if (holder.b.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }

                // The key is taken out of holder.a before the registry is stored in holder.b, so
                // after this call the key sits only in holder.b.
                holder.a.remove(key)
                val registry = callback as M0.f
                holder.b.put(key, registry)
                return M0.g_2(registry, holder, key)
            }

            3 -> {
                val node = p1 as w0_2
                val dropTarget = node as R0.e_2
                val owner = androidx.compose.ui.node.f.w(state as R0.e_2) as q_2
                val manager = owner.getDragAndDropManager() as l1.d0_2
                // Only nodes listed in the drag-and-drop manager's b set are hit-tested; any other
                // node lets the traversal continue.
                if (manager.b.contains(dropTarget)) {
                    val dragEvent = (callback as B3.i_2).b as DragEvent
                    // The hit test uses the drag event's x and y as an Offset. The first matching
                    // node is stored in the ObjectRef and traversal is cancelled, so later
                    // descendants are never checked.
                    if (u8.b_2.f(dropTarget, androidx.compose.ui.geometry.Offset(dragEvent.x, dragEvent.y))) {
                        (receiver as Ref.ObjectRef<Any?>).element = node
                        return TraverseDescendantsAction.CancelTraversal
                    }
                }
                return TraverseDescendantsAction.ContinueTraversal
            }

            4 -> {
                val node = p1 as t_2?
                if (node == receiver as t_2) return false
                // Reaching owner.d is treated as an error rather than as a result, so the delegate
                // callback is never asked about that node.
                if (node == (state as androidx.compose.ui.focus.a_2).d) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                return (callback as (Any?) -> Any?).invoke(node) as Boolean
            }

            5 -> {
                val layer = p1 as U_2
                val scale = state as e0_2
                // The same value from scale.g goes to both i and j. A value of 1.2, for example,
                // passes 1.2 to each.
                layer.i((scale.g.value as Number).toFloat())
                layer.j((scale.g.value as Number).toFloat())
                layer.a(((callback as e0_2).g.value as Number).toFloat())
                layer.r(((receiver as d0_2).value as c0_2).a)
                return Unit
            }

            6 -> {
                val target = (p1 as Number).toFloat()
                val sheetState = state as r0_2
                val block = O_2(sheetState, target, null)
                // wd.y_2.B is called with the receiver and block O_2, and its return value is used
                // as a job. The completion handler N_2, carrying the sheet state and the callback,
                // is attached with invokeOnCompletion, so it runs whether the job finishes
                // normally, fails or is cancelled.
                val job = wd.y_2.B(receiver as Bd.c, null, null, block, 3)
                job.invokeOnCompletion(N_2(sheetState, callback as () -> Any?, 1))
                return Unit
            }

            7 -> {
                val placementScope = p1 as S_2
                val useAnchor = (receiver as androidx.compose.ui.layout.I_2).V()
                val node = state as androidx.compose.material3.internal.t_2
                // When V() is true, the offset comes from node.n.d() applied to the current value
                // of node.n.h; otherwise it comes from node.n.f().
                val offset: Float =
                    if (useAnchor) {
                        node.n.d().d(node.n.h.value)
                    } else {
                        node.n.f()
                    }

                val orientation = node.p
                // The offset is applied along one axis only. For a horizontal node an offset of 40
                // gives (40, 0), and for a vertical one it gives (0, 40). Both values are
                // converted by pc.a_2.K before placement.
                val x = if (orientation == Orientation.Horizontal) offset else 0f
                val y = if (orientation == Orientation.Vertical) offset else 0f
                S_2.d(placementScope, callback as T_2, pc.a_2.K(x), pc.a_2.K(y))
                return Unit
            }

            8 -> {
                // The receiver maps each incoming value to a source, which may be null.
                val newSource = (receiver as (Any?) -> Any?).invoke(p1) as P_2?
                val currentSource = state as Ref.ObjectRef<Any?>
                val previous = currentSource.element
                // Sources are compared by identity, so mapping to the same instance again leaves
                // the mediator untouched and keeps its existing registration.
                if (previous !== newSource) {
                    val mediator = callback as androidx.lifecycle.U_2<Any?>
                    // The previous source is removed before the new one is stored. When the
                    // mapping yields null, the old source is only removed and nothing new is
                    // added.
                    if (previous != null) {
                        mediator.removeSource(previous as P_2)
                    }

                    currentSource.element = newSource
                    if (newSource != null) {
                        val onChanged = v0_2(mediator, 0)
                        mediator.m(newSource, Ai.c(onChanged, 2))
                    }
                }
                return Unit
            }

            9 -> {
                val context = ec.j_2.a
                val dispatcher = receiver as xd.d_2
                // When b0 returns true for the context, removal of the observer is handed to the
                // dispatcher through z. Otherwise lifecycle.c runs directly on the calling thread.
                val needsDispatch = dispatcher.b0(context)
                val observer = callback as F0_2
                val lifecycle = state as A_2

                if (needsDispatch) {
                    dispatcher.z(context, com.google.common.util.concurrent.d_2(lifecycle, 14, observer))
                } else {
                    lifecycle.c(observer)
                }
                return Unit
            }

            10 -> {
                val result = p1 as PurchasedItemResult?
                if (result != null) {
                    val repository = (receiver as RepositoryHolder).repository as PurchasedItemRepository
                    // Only the first collection is used. An empty collections list makes this
                    // index throw.
                    val collection = result.collections()[0] as PurchasedItemCollectionFull
                    val fileTypes = state as List<FileType>

                    // A fresh loader is built on every call, so its requested-key list and file
                    // cache start empty here.
                    val loader = PurchasedItemLoader()
                    loader.repository = repository
                    loader.fileTypes = fileTypes
                    loader.requestedKeys = ArrayList()
                    loader.cachedFiles = HashMap()
                    loader.itemsByUuid = TreeMap()
                    loader.onFilesLoaded = LoaderCallback(loader, 0)
                    loader.onItemsLoaded = v0_2(callback as androidx.lifecycle.U_2<*>, 1)

                    val missingKeys = ArrayList<FileKey>()
                    for (entry in collection.entries) {
                        val purchasedItemFull = PurchasedItemFull(entry)
                        val purchasedItem = entry.item()
                        val fileCount = purchasedItem.fileCount
                        val uuid = purchasedItem.uuid

                        // Each file kind is requested only when it is among the allowed file types
                        // and the item has enough files: proof needs fileCount above 0, purchased
                        // artwork needs fileCount above 1, and ticket artwork needs
                        // ticketArtworkCount above 0. With fileCount 1 and both purchased types
                        // allowed, only the proof key is added.
                        if (loader.fileTypes.contains(FileType.PURCHASED_ITEM_PROOF) && fileCount > 0) {
                            val key = FileKey("PURCHASED_ITEM_PROOF", uuid)
                            if (loader.requestedKeys.contains(key)) {
                                loader.cachedFiles[key]?.let { file ->
                                    purchasedItemFull.files[FileType.PURCHASED_ITEM_PROOF] = file
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }

                        if (loader.fileTypes.contains(FileType.PURCHASED_ITEM_ARTWORK) && fileCount > 1) {
                            val key = FileKey("PURCHASED_ITEM_ARTWORK", uuid)
                            if (loader.requestedKeys.contains(key)) {
                                loader.cachedFiles[key]?.let { file ->
                                    purchasedItemFull.files[FileType.PURCHASED_ITEM_ARTWORK] = file
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }

                        if (loader.fileTypes.contains(FileType.TICKET_ARTWORK) && purchasedItem.ticketArtworkCount > 0) {
                            val key = FileKey("TICKET_ARTWORK", uuid)
                            if (loader.requestedKeys.contains(key)) {
                                loader.cachedFiles[key]?.let { file ->
                                    purchasedItemFull.files[FileType.TICKET_ARTWORK] = file
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }

                        // itemsByUuid is a TreeMap keyed by uuid, so two entries with the same
                        // uuid leave only the later one.
                        loader.itemsByUuid[uuid] = purchasedItemFull
                    }

                    // When files are missing, the keys are recorded as requested and loaded, with
                    // onFilesLoaded and LoaderCallback(loader, 1) as the two outcomes. Only when
                    // nothing is missing are the items sorted with ItemComparator(3) and handed to
                    // onItemsLoaded at once.
                    if (missingKeys.isNotEmpty()) {
                        loader.requestedKeys.addAll(missingKeys)
                        val onFailure = LoaderCallback(loader, 1)
                        loader.repository.fileLoader.load(missingKeys, loader.onFilesLoaded, onFailure)
                    } else {
                        val sortedItems = loader.itemsByUuid.values.sortedWith(ItemComparator(3)).toMutableList()
                        loader.onItemsLoaded?.invoke(sortedItems)
                    }
                }
                return Unit
            }

            11 -> {
                val session = p1 as l0.j_2
                val selection = receiver as l0.c
                // l0.d_2.o runs on the session with the selection's c before the adjusted value is
                // computed from the session's current e value.
                l0.d_2.o(session, selection.c)
                val current = session.e
                val adjusted = l0.c.a(selection, current.value)
                // All writes happen only when the adjusted value differs from the current one. In
                // that case both states receive it, session.i is set to false, session.d is called
                // and the BooleanRef is set to true, so the caller can tell that a change
                // occurred.
                if (adjusted != current.value) {
                    selection.c.b.value = adjusted
                    (state as l0.l_2).b.value = adjusted
                    session.i.value = false
                    session.d.invoke()
                    (callback as Ref.BooleanRef).element = true
                }
                return Unit
            }

            12 -> {
                val delta = (p1 as Number).toFloat()
                val node = receiver as n0.l_2
                // node.p sets the sign: when it is false, the delta is negated before it reaches
                // the scroll logic.
                val direction = if (node.p) 1.0f else -1.0f
                val scaledDelta = direction * delta

                val logic = node.o
                val offset = logic.d(logic.g(scaledDelta))
                val scopeLogic = (callback as n0.v0_2).a
                // The consumed amount is multiplied by the same direction, which brings it back to
                // the sign of the raw delta so the two can be compared.
                val consumed = logic.f(logic.d(y0.a(scopeLogic, scopeLogic.h, offset, 1))) * direction

                // A scroll that consumes less than requested fails a0_2 with an exception built by
                // wd.y_2.a. A delta of 10 with 6 consumed gives the message "(6.0 < 10.0)".
                if (abs(consumed) < abs(delta)) {
                    val message =
                        "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                                delta + ")"
                    (state as a0_2).g(wd.y_2.a(message, null))
                }
                return Unit
            }

            13 -> {
                val placementScope = p1 as S_2
                val node = receiver as Y_2
                val density = callback as androidx.compose.ui.layout.I_2
                val placeable = state as T_2
                // node.p decides whether S_2.f or S_2.d places the child. Both receive the same
                // coordinates, node.n and node.o converted by the density's g0.
                if (node.p) {
                    S_2.f(
                        placementScope,
                        placeable,
                        density.g0(node.n),
                        density.g0(node.o)
                    )
                } else {
                    S_2.d(
                        placementScope,
                        placeable,
                        density.g0(node.n),
                        density.g0(node.o)
                    )
                }
                return Unit
            }

            14 -> {
                val placementScope = p1 as S_2
                val node = receiver as Z_2
                // The offset comes back packed in one Long: the high 32 bits hold x and the low 32
                // bits hold y. A packed value of 0x0000000A00000014 places the child at (10, 20).
                val packedOffset = (node.n.invoke(state as androidx.compose.ui.layout.I_2) as B1.g_2).a
                val placeable = callback as T_2
                // node.o chooses S_2.g, while the other path calls S_2.h with null and 12 as extra
                // arguments.
                if (node.o) {
                    S_2.g(placementScope, placeable, (packedOffset shr 32).toInt(), (packedOffset and 0xffffffffL).toInt())
                } else {
                    S_2.h(
                        placementScope,
                        placeable,
                        (packedOffset shr 32).toInt(),
                        (packedOffset and 0xffffffffL).toInt(),
                        null,
                        12
                    )
                }
                return Unit
            }

            15 -> {
                val placementScope = p1 as S_2
                val node = receiver as p0.a0_2
                val density = callback as androidx.compose.ui.layout.I_2
                val placeable = state as T_2
                // Same choice as kind 13, but driven by node.r instead of node.p.
                if (node.r) {
                    S_2.f(
                        placementScope,
                        placeable,
                        density.g0(node.n),
                        density.g0(node.o)
                    )
                } else {
                    S_2.d(
                        placementScope,
                        placeable,
                        density.g0(node.n),
                        density.g0(node.o)
                    )
                }
                return Unit
            }

            16 -> {
                val placementScope = p1 as S_2
                val node = callback as p0.c0_2
                val padding = node.n
                val measureScope = state as androidx.compose.ui.layout.I_2
                // The horizontal start depends on layout direction, because padding.a takes the
                // measure scope's layoutDirection. The vertical position uses padding.b directly.
                val x = measureScope.g0(padding.a(measureScope.layoutDirection))
                val y = measureScope.g0(node.n.b)
                S_2.d(
                    placementScope,
                    receiver as T_2,
                    x,
                    y
                )
                return Unit
            }

            17 -> {
                val placementScope = p1 as S_2
                val entries = receiver as ArrayList<q0.n_2>
                val size = entries.size
                val current = state as q0.n_2?

                for (i in 0 until size) {
                    val entry = entries[i]
                    // The current entry is skipped here by identity and placed after every other
                    // entry below. A null current means every entry is placed in list order.
                    if (entry !== current) {
                        entry.b(placementScope)
                    }
                }

                current?.b(placementScope)

                // Read only so that this placement depends on the state.
                (callback as d0_2).value
                return Unit
            }

            18 -> {
                val buffer = p1 as ByteBuffer
                val read = try {
                    (state as rh.j_2).read(buffer)
                } catch (e: Throwable) {
                    // Only a SocketTimeoutException is converted through J_2.a together with the
                    // captured callback; any other throwable is rethrown unchanged.
                    throw if (e is SocketTimeoutException) J_2.a(callback as vb.e_2, e) else e
                }
                (receiver as Ref.IntRef).element = read
                return Unit
            }

            19 -> {
                val shopProductComplete = p1 as ShopProductComplete
                val repository = receiver as ShopProductRepository
                // The block receives the result, the repository and the captured string, and is
                // started with wd.U_2.a, G_2.a and 2. The result is forwarded right after the
                // launch call returns, so the caller gets it without waiting for the block to
                // finish.
                wd.y_2.B(wd.U_2.a, G_2.a, null, ShopProductBlock(
                    shopProductComplete,
                    repository,
                    state as String,
                    null
                ), 2)
                (callback as ResultForwarder).invoke(shopProductComplete)
                return Unit
            }

            20 -> {
                val data = p1 as ImageData?
                if (data?.imageData != null) {
                    val repository = receiver as ImageRepository
                    wd.y_2.B(wd.U_2.a, G_2.a, null, ImageBlock(
                        repository,
                        state as FileKey,
                        data,
                        callback as (Any?) -> Any?,
                        null
                    ), 2)
                } else {
                    (callback as (Any?) -> Any?).invoke(null)
                }
                return Unit
            }

            21 -> {
                val timetableComplete = p1 as TimetableComplete
                val repository = receiver as TimetableRepository
                // Follows the same launch-then-forward order as kind 19, with the timetable
                // repository and TimetableBlock.
                wd.y_2.B(wd.U_2.a, G_2.a, null, TimetableBlock(
                    timetableComplete, repository, state as String, null
                ), 2)
                (callback as ResultForwarder).invoke(timetableComplete)
                return Unit
            }

            22 -> {
                val purchasedItemCollectionFull = p1 as PurchasedItemCollectionFull
                val repository = receiver as PurchasedItemRepository
                // Follows the same launch-then-forward order as kind 19, with the purchased-item
                // repository and PurchasedItemBlock.
                wd.y_2.B(wd.U_2.a, G_2.a, null, PurchasedItemBlock(
                    repository,
                    purchasedItemCollectionFull,
                    state as String,
                    null
                ), 2)
                (callback as ResultForwarder).invoke(purchasedItemCollectionFull)
                return Unit
            }

            23 -> {
                val failure = p1 as Failure
                val semaphore = callback as Semaphore

                // A RequestFailure is passed on to TypedFailureBlock. Any other failure goes to
                // FailureBlock, which does not receive the failure itself. Both blocks get the
                // same request info, owner and semaphore.
                if (failure is RequestFailure) {
                    wd.y_2.B(wd.U_2.a, G_2.a, null, TypedFailureBlock(
                        receiver as RequestInfo,
                        failure,
                        state as RequestOwner,
                        semaphore,
                        null
                    ), 2)
                } else {
                    wd.y_2.B(wd.U_2.a, G_2.a, null, FailureBlock(
                        receiver as RequestInfo,
                        state as RequestOwner,
                        semaphore,
                        null
                    ), 2)
                }
                return Unit
            }

            24 -> {
                val listener = callback as u3.h_2
                val observer = state as ViewTreeObserver
                val resolver = receiver as u3.e_2

                // A ViewTreeObserver that is no longer alive throws if methods are called on it.
                // In that case the listener is removed from the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    resolver.a.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }

            25 -> {
                val builderScope = p1 as v0.j_2
                val range = state as androidx.compose.ui.text.e_2
                val link = range.a as androidx.compose.ui.text.j_2
                val baseStyle: SpanStyle? = link.a()?.a
                val flags = (callback as v0.h_2).a

                // Each enabled flag merges its style on top of the styles before it.
                var firstStyle: SpanStyle? = if ((flags.j() and 1) != 0) link.a()?.b else null
                if (baseStyle != null) {
                    firstStyle = baseStyle.merge(firstStyle)
                }

                var secondStyle: SpanStyle? = if ((flags.j() and 2) != 0) link.a()?.c else null
                if (firstStyle != null) {
                    secondStyle = firstStyle.merge(secondStyle)
                }

                var finalStyle: SpanStyle? = null
                if ((flags.j() and 4) != 0) {
                    finalStyle = link.a()?.d
                }
                if (secondStyle != null) {
                    finalStyle = secondStyle.merge(finalStyle)
                }

                // A style is added over the range from range.b to range.c only when at least one
                // style was found.
                if (finalStyle != null) {
                    builderScope.a.a(finalStyle, range.b, range.c)
                }
                return Unit
            }

            else -> {
                val chatContent = p1 as ChatContent
                val chat = chatContent.details.chat

                // The chat is left by its id. callback is wrapped as the leave handler, and the
                // controller with state is wrapped as the result handler, both passed to the chat
                // service.
                val onLeft = androidx.compose.material3.T_2(callback as () -> Any?, 3)
                val controller = receiver as ChatController
                val onResult = LeaveChatCallback(
                    controller,
                    state as (Any?) -> Any?,
                    2
                )
                val chatRepository: ChatRepository = controller.chatRepository
                chatRepository.chatService.leaveChat(
                    chat.id,
                    onLeft,
                    onResult
                )
                return Unit
            }
        }
    }
}
