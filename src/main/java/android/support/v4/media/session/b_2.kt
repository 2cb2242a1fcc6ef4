package android.support.v4.media.session

import C0.call
import androidx.lifecycle.LiveData
import androidx.lifecycle.U_2
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import network.json.Resource
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import org.json.JSONObject
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import C0.call
import androidx.compose.ui.unit.dp

/** Helpers for API results and for combining LiveData. */
object b_2 {
    /** Runs an API call; its result or its failure as a [Resource]. */
    @JvmStatic
    suspend fun <T> h(call: suspend () -> T): Resource<T> =
        try {
            Resource(Status.SUCCESS, call(), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // The body's problem-JSON title and detail; an empty body (or one not JSON) has neither.
            val body = runCatching { JSONObject(e.response()?.errorBody()?.string().orEmpty()) }.getOrNull()
            Resource(Status.ERROR, null, NetworkError(e.code(), body?.optString("title")?.ifEmpty { null }, body?.optString("detail")?.ifEmpty { null }))
        } catch (e: Exception) {
            Resource(Status.ERROR, null, NetworkError(throwable = e))
        }

    /** The data of a successful [Resource], else null. */
    @JvmStatic
    fun <T> s(resource: Resource<T>): T? = if (resource.status == Status.SUCCESS) resource.data else null

    /** A call that hands back no [Resource] (a store's clear): nothing to unwrap. */
    @JvmStatic
    fun s(done: Unit): Unit = done

    /** The latest values of two LiveData, updated when either changes. */
    @JvmStatic
    fun <A, B> i(first: LiveData<A>, second: LiveData<B>): U_2<Pair<A?, B?>> {
        val result = U_2<Pair<A?, B?>>()
        val update = { _: Any? -> result.value = Pair(first.value, second.value) }
        result.addSource(first, update)
        result.addSource(second, update)
        return result
    }

    /** The latest values of three LiveData, updated when any changes. */
    @JvmStatic
    fun <A, B, C> k(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): U_2<Triple<A?, B?, C?>> {
        val result = U_2<Triple<A?, B?, C?>>()
        val update = { _: Any? -> result.value = Triple(first.value, second.value, third.value) }
        result.addSource(first, update)
        result.addSource(second, update)
        result.addSource(third, update)
        return result
    }

    /** The start destination of a graph, following nested graphs. */
    @JvmStatic
    fun p(graph: NavGraph): NavDestination = graph.findStartDestination()

    /** The latest values of four LiveData, updated when any changes. */
    @JvmStatic
    fun <A, B, C, D> j(
        first: LiveData<A>,
        second: LiveData<B>,
        third: LiveData<C>,
        fourth: LiveData<D>,
    ): U_2<tuple.Quadruple<A?, B?, C?, D?>> {
        val result = U_2<tuple.Quadruple<A?, B?, C?, D?>>()
        val update = { _: Any? -> result.value = tuple.Quadruple(first.value, second.value, third.value, fourth.value) }
        result.addSource(first, update)
        result.addSource(second, update)
        result.addSource(third, update)
        result.addSource(fourth, update)
        return result
    }

    /** LazyRow; null arguments take its defaults, [content] is the LazyListScope content. */
    @JvmStatic
    fun e(
        modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
        verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, reverseLayout: Boolean,
        content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = composer.call {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.foundation.lazy.LazyRow(
            modifier = modifier ?: androidx.compose.ui.Modifier,
            state = state ?: androidx.compose.foundation.lazy.rememberLazyListState(),
            contentPadding = contentPadding ?: androidx.compose.foundation.layout.PaddingValues(0.dp),
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement ?: androidx.compose.foundation.layout.Arrangement.Start,
            verticalAlignment = verticalAlignment ?: androidx.compose.ui.Alignment.Top,
            flingBehavior = flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
        )
    }

    /**
     * foundation Image(painter) in compiled form; [mask] has a bit set for each argument left at
     * its default (3 alignment, 4 content scale, 5 alpha, 6 colour filter).
     */
    @JvmStatic
    fun b(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) {
        composer.call {
            androidx.compose.foundation.Image(
                painter, contentDescription, modifier ?: androidx.compose.ui.Modifier,
                if (mask and 8 == 0 && alignment != null) alignment else androidx.compose.ui.Alignment.Center,
                if (mask and 16 == 0 && contentScale != null) contentScale else androidx.compose.ui.layout.ContentScale.Fit,
                if (mask and 32 == 0) alpha else 1f,
                if (mask and 64 == 0) colorFilter else null,
            )
        }
    }
}
