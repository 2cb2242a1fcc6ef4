package font

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily

/** Resolves typeface requests through Compose's font family resolver. */
class TypefaceResolver(val resolver: FontFamily.Resolver) {
    fun resolve(query: TypefaceQuery): State<Any> = resolver.resolve(query.family, query.weight, query.style, query.synthesis)
}
