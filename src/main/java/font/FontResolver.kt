package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import loader.FontLoader

/**
 * Resolves font families for Compose text with fonts from [loader]'s context, the weights shifted
 * by [interceptor] (the system's bold-text setting).
 */
class FontResolver(val loader: FontLoader, val interceptor: WeightInterceptor) {
    val resolver: FontFamily.Resolver by lazy { createFontFamilyResolver(loader.context!!) }
}
