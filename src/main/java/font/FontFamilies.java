package font;

import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;

/** Compose's font families; Java, because Kotlin can't name the default family's (internal) class. */
public final class FontFamilies {
    /** The platform's default font family. */
    public static final DefaultFontFamily defaultFamily = (DefaultFontFamily) FontFamily.Companion.getDefault();

    private FontFamilies() {
    }
}
