package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.rules.TestRule
import org.robolectric.shadows.ShadowLooper
import org.junit.runners.model.Statement

/**
 * Drops the failures of the app's coroutines that earlier tests of the run left behind (requests
 * after their app was stopped): they wait in kotlinx-coroutines-test's collector (internal in
 * 1.7.3, so reached by name) and would fail a compose rule's scope as it starts. Order it before
 * the compose rule.
 */
fun dropLeftoverFailures() = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            // Their answers still arriving run on the main looper first.
            Thread.sleep(200)
            ShadowLooper.idleMainLooper()
            (Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector").getDeclaredField("unprocessedExceptions")
                .apply { isAccessible = true }.get(null) as MutableList<*>).clear()
            base.evaluate()
        }
    }
}

/** The texts a screen's Compose view shows (its semantics tree), without a compose test rule. */
fun View.composeTexts(): List<String> {
    val root = (this as ViewGroup).getChildAt(0) as? RootForTest ?: return emptyList()
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::walk)
    }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return texts
}
