/*
 * Defines an app theme for Compose. A class initializer builds shared text styles, colors and two
 * composition locals once per class load. AppTheme is a composable that, on each call it does not
 * skip, resolves its darkTheme default. It then builds a ten-style typography and a shapes value,
 * provides the static text styles and colors through the two locals, and runs the caller's content
 * inside a remembered ThemeContent lambda. It opens a restart group at the start and closes it on
 * every path, so a recompose block can be stored with the arguments that were actually used.
 */
package app.theme;

import androidx.compose.material.V_2;
import androidx.compose.material.g0_2;
import androidx.compose.material.h0_2;
import androidx.compose.material.i_2;
import androidx.compose.material.k_2;

import com.bumptech.glide.d_2;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import androidx.compose.ui.text.font.DefaultFontFamily;
import font.FontFamilies;
import androidx.compose.ui.text.font.FontFamily;
import font.FontWeight;

import graphics.ColorUtil;
import graphics.ColorValue;

import locals.LocalDefault;

import platform.InspectionMode;

import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocals;
import androidx.compose.runtime.ProvidedValue;
import runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import shape.RoundedCorners;

import system.DarkTheme;

import unit.TextUnits;

/**
 * Holds only static state and one static composable method, so it is used without instances. The
 * static fields below are set once by the initializer and shared by every composition in the
 * process.
 */
public abstract class AppTypography {

    /**
     * Eight fixed styles, all with the primary content color and the app font family. AppTheme
     * provides this same instance through localTextStyles on every call, so it does not vary with
     * darkTheme.
     */
    public static final TypographySet textStyles;
    /**
     * AppTheme binds this local to textStyles for everything inside its content.
     */
    public static final StaticProvidableCompositionLocal localTextStyles;
    /**
     * The single app color set, created at class load. AppTheme reads its contentColor for nine of
     * its ten styles and provides the whole set through localColors.
     */
    public static final AppColors colors;
    /**
     * AppTheme binds this local to colors. With a static local, a change to the provided value
     * recomposes the whole provided subtree rather than only the readers.
     */
    public static final StaticProvidableCompositionLocal localColors;

    static {
        // The static styles here and the app styles in AppTheme use this same AppFonts.fontFamily,
        // so changing it moves every style at once.
        FontFamily fontFamily = AppFonts.fontFamily;
        // primaryContent colors all eight static styles and is also passed into materialColors and
        // AppColors, so these stay in step.
        long primaryContent = ColorValue.primaryContent;
        // Display-large style: 60 as the size argument with 72 as line height, and 0L in the
        // fourth position, where display passes its negated spacing. Every constructor call below
        // keeps the same argument order: color, size, family, spacing, line height, then an int.
        TextStyle displayLarge = new TextStyle(primaryContent, d_2.q(60), fontFamily, 0L, d_2.q(72), 16646108);
        // letterSpacing serves only to derive negativeLetterSpacing for display. No style receives
        // it directly.
        long letterSpacing = d_2.p(0.02);
        // If this check is true the class initializer throws. The JVM then reports
        // ExceptionInInitializerError on first use of AppTypography and NoClassDefFoundError on
        // later uses, and none of the static fields is ever set.
        if (d_2.u(letterSpacing)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        // Negated letter spacing, keeping the unit type bits
        long negativeLetterSpacing = d_2.z(-TextUnits.value(letterSpacing), 0xff00000000L & letterSpacing);
        // Display uses 36 for both size and line height. It is the only static style with a
        // nonzero fourth argument, and its trailing int is 16645980 where the other seven use
        // 16646108.
        TextStyle display = new TextStyle(primaryContent, d_2.q(36), fontFamily, negativeLetterSpacing, d_2.q(36), 16645980);
        // From headline down to body, the size argument steps down through 20, 18, 16, 14, 12 and
        // 6. The line-height arguments are 26, 24, 24, 20, 16 and 12, so each is larger than its
        // size.
        TextStyle headline = new TextStyle(primaryContent, d_2.q(20), fontFamily, 0L, d_2.q(26), 16646108);
        TextStyle title = new TextStyle(primaryContent, d_2.q(18), fontFamily, 0L, d_2.q(24), 16646108);
        TextStyle subtitle = new TextStyle(primaryContent, d_2.q(16), fontFamily, 0L, d_2.q(24), 16646108);
        TextStyle label = new TextStyle(primaryContent, d_2.q(14), fontFamily, 0L, d_2.q(20), 16646108);
        TextStyle subtitle2 = new TextStyle(primaryContent, d_2.q(12), fontFamily, 0L, d_2.q(16), 16646108);
        // body pairs size 6 with line height 12, the smallest of the eight, and is the last entry
        // handed to TypographySet.
        TextStyle body = new TextStyle(primaryContent, d_2.q(6), fontFamily, 0L, d_2.q(12), 16646108);
        // Arguments are positional, so the order displayLarge, display, headline, title, subtitle,
        // label, subtitle2, body decides which slot of TypographySet each style fills.
        textStyles = new TypographySet(displayLarge, display, headline, title, subtitle, label, subtitle2, body);
        // Created once per class load. The LocalDefault(6) argument is what the local is built
        // with when no AppTheme has provided textStyles.
        localTextStyles = new StaticProvidableCompositionLocal(new LocalDefault(6));
        // Built from k_2.c(), five ARGB literals passed through ColorUtil.fromArgb,
        // primaryContent, 0L and an int. The result becomes the first argument of AppColors.
        i_2 materialColors = i_2.a(k_2.c(),
                ColorUtil.fromArgb(4294937344L), ColorUtil.fromArgb(4290405888L), ColorUtil.fromArgb(4278216191L),
                ColorUtil.fromArgb(4279708493L), ColorUtil.fromArgb(4280629336L), primaryContent,
                0L, 7624);
        // secondaryContent is read here only to be stored in AppColors next to primaryContent.
        long secondaryContent = ColorValue.secondaryContent;
        // The static initializer runs top to bottom, so materialColors and both content colors
        // must be assigned before this line reads them.
        colors = new AppColors(materialColors, primaryContent, secondaryContent);
        // Built the same way as localTextStyles, but with LocalDefault(7) as its argument.
        localColors = new StaticProvidableCompositionLocal(new LocalDefault(7));
    }

    /**
     * Composable entry point. changed carries the caller's change bits, which decide whether the
     * call is skipped and whether darkTheme is replaced by its default. The composer is cast
     * straight to ComposerImpl, so any other Composer implementation fails with
     * ClassCastException.
     */
    public static final void AppTheme(boolean darkTheme, ComposableLambda content, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens a restart group under a fixed key. endRestartGroup closes it after both branches.
        // Changing the key leaves earlier composition state for this call unmatched.
        composerImpl.startRestartGroup(-1571167758);
        // The call skips only when bit 0x10 of changed is set, bit 0x01 is clear, and the composer
        // allows skipping. Example: changed 16 gives 16 & 0x11 = 16, so the call can skip. changed
        // 17 gives 17, so it runs in full.
        if ((changed & 0x11) == 16 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Brackets the default-argument step. endDefaults follows on both paths inside.
            composerImpl.startDefaults();
            // The passed darkTheme is kept only when bit 1 of changed is set and the defaults are
            // still valid. In every other case, for example changed 0 or 16, it is replaced with
            // the system dark-theme value.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                darkTheme = DarkTheme.isSystemInDarkTheme(composerImpl);
            }
            composerImpl.endDefaults();
            composerImpl.consume(InspectionMode.LocalInspectionMode);
            // systemFamily is combined with each of the thirteen base styles in every block below.
            DefaultFontFamily systemFamily = FontFamilies.defaultFamily;
            // defaultStyle is the starting point for all thirteen TextStyle.a calls in each block.
            // Each of those calls passes 0L as the color and 16646009 as the trailing int.
            TextStyle defaultStyle = h0_2.a;
            FontFamily fontFamily = AppFonts.fontFamily;
            // appColors is the static colors instance, so every block reads the same contentColor
            // whether darkTheme is true or false.
            AppColors appColors = colors;

            // Every app style is copied from a freshly built default material typography.
            TextStyle appH1;
            {
                // The thirteen base styles run from h1 (size 96, line height 112) down to overline
                // (10, line height 16). The list is identical in all ten blocks; only the entry
                // taken as base changes.
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                // The base for appH1 is h1 combined with systemFamily. Each later block takes a
                // different entry of the same list: h2 for appH2, h3, h4, h5, then body1, body2,
                // subtitle1, subtitle2 and finally caption.
                TextStyle base = h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // appH1 replaces the base's values with the content color, size 30, Bold weight,
                // the app font family, spacing d_2.q(0) and line height 30. Size and line height
                // take one shared value here, as in every block up to appSubtitle2.
                appH1 = TextStyle.a(base, appColors.contentColor, d_2.q(30), FontWeight.Bold, null, fontFamily, d_2.q(0), d_2.q(30), null, null, 16645976);
            }

            // appH2 follows the appH1 recipe but starts from h2 and uses 20 for size and line
            // height.
            TextStyle appH2;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                TextStyle base = h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // Example: the h2 base (size 60, line height 72) becomes size 20, line height 20,
                // Bold, in the app font and content color, with the same trailing int 16645976 as
                // appH1.
                appH2 = TextStyle.a(base, appColors.contentColor, d_2.q(20), FontWeight.Bold, null, fontFamily, d_2.q(0), d_2.q(20), null, null, 16645976);
            }

            // appH3 starts from h3 and is the first SemiBold app style.
            TextStyle appH3;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                TextStyle base = h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // Apart from its base, appH3 differs from appH2 only in size 18 instead of 20 and
                // SemiBold instead of Bold.
                appH3 = TextStyle.a(base, appColors.contentColor, d_2.q(18), FontWeight.SemiBold, null, fontFamily, d_2.q(0), d_2.q(18), null, null, 16645976);
            }

            // appH4 starts from h4 and uses 16 for size and line height.
            TextStyle appH4;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                TextStyle base = h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // SemiBold at 16, with the same spacing argument and trailing int 16645976 as
                // appH1 through appH3.
                appH4 = TextStyle.a(base, appColors.contentColor, d_2.q(16), FontWeight.SemiBold, null, fontFamily, d_2.q(0), d_2.q(16), null, null, 16645976);
            }

            // appH5 starts from h5, the last of the five heading styles.
            TextStyle appH5;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                TextStyle base = h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // Unlike the four headings above, the spacing argument here is 0L rather than
                // d_2.q(0), and the trailing int is 16646104 rather than 16645976. Size and line
                // height are 14.
                appH5 = TextStyle.a(base, appColors.contentColor, d_2.q(14), FontWeight.SemiBold, null, fontFamily, 0L, d_2.q(14), null, null, 16646104);
            }

            // appBody1 starts from body1 and, unlike the headings, passes null for the weight
            // argument.
            TextStyle appBody1;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                TextStyle base = h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // Size and line height are 18, as in appH3, but with null weight and trailing int
                // 16645980.
                appBody1 = TextStyle.a(base, appColors.contentColor, d_2.q(18), null, null, fontFamily, d_2.q(0), d_2.q(18), null, null, 16645980);
            }

            // appBody2 starts from body2 and uses the same argument pattern as appBody1.
            TextStyle appBody2;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                TextStyle base = h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // Size and line height are 16, with null weight and the same trailing int 16645980
                // as appBody1.
                appBody2 = TextStyle.a(base, appColors.contentColor, d_2.q(16), null, null, fontFamily, d_2.q(0), d_2.q(16), null, null, 16645980);
            }

            // contentColor is read once here and feeds the derived color of both subtitle blocks.
            long contentColor = appColors.contentColor;

            // appSubtitle1 starts from subtitle1.
            TextStyle appSubtitle1;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                TextStyle base = h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // The color is ColorValue.copy(contentColor, 0.7F, 14) instead of the plain
                // content color used by the headings and body styles. Size and line height are 14,
                // with null weight.
                appSubtitle1 = TextStyle.a(base, ColorValue.copy(contentColor, 0.7F, 14), d_2.q(14), null, null, fontFamily, d_2.q(0), d_2.q(14), null,
                        null, 16645980);
            }

            // appSubtitle2 starts from subtitle2.
            TextStyle appSubtitle2;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                TextStyle base = h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // Uses the same derived color as appSubtitle1, with 12 for size and line height.
                appSubtitle2 = TextStyle.a(base, ColorValue.copy(contentColor, 0.7F, 14), d_2.q(12), null, null, fontFamily, d_2.q(0), d_2.q(12), null,
                        null, 16645980);
            }

            // appCaption starts from caption and is the last style built before the typography.
            TextStyle appCaption;
            {
                TextStyle h1 = TextStyle.a(defaultStyle, 0L, d_2.q(96), FontWeight.Light, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
                TextStyle h2 = TextStyle.a(defaultStyle, 0L, d_2.q(60), FontWeight.Light, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
                TextStyle h3 = TextStyle.a(defaultStyle, 0L, d_2.q(48), FontWeight.Normal, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
                TextStyle h4 = TextStyle.a(defaultStyle, 0L, d_2.q(34), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
                TextStyle h5 = TextStyle.a(defaultStyle, 0L, d_2.q(24), FontWeight.Normal, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
                TextStyle h6 = TextStyle.a(defaultStyle, 0L, d_2.q(20), FontWeight.Medium, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
                TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
                TextStyle body1 = TextStyle.a(defaultStyle, 0L, d_2.q(16), FontWeight.Normal, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
                TextStyle body2 = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Normal, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
                TextStyle button = TextStyle.a(defaultStyle, 0L, d_2.q(14), FontWeight.Medium, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
                TextStyle caption = TextStyle.a(defaultStyle, 0L, d_2.q(12), FontWeight.Normal, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
                TextStyle overline = TextStyle.a(defaultStyle, 0L, d_2.q(10), FontWeight.Normal, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
                h0_2.a(h1, systemFamily);
                h0_2.a(h2, systemFamily);
                h0_2.a(h3, systemFamily);
                h0_2.a(h4, systemFamily);
                h0_2.a(h5, systemFamily);
                h0_2.a(h6, systemFamily);
                h0_2.a(subtitle1, systemFamily);
                h0_2.a(subtitle2, systemFamily);
                h0_2.a(body1, systemFamily);
                h0_2.a(body2, systemFamily);
                h0_2.a(button, systemFamily);
                TextStyle base = h0_2.a(caption, systemFamily);
                h0_2.a(overline, systemFamily);
                // The color comes from b_2.f, called with the composer and an int key, rather than
                // from appColors. The line-height argument is 0L and the trailing int is 16777052;
                // neither matches any of the other nine styles.
                appCaption = TextStyle.a(base, com.google.common.util.concurrent.b_2.f(composerImpl, 2131099768),
                        d_2.q(12), null, null, fontFamily, d_2.q(0), 0L, null, null, 16777052);
            }

            // The ten styles are passed by position: appH1 to appH5, appSubtitle1, appSubtitle2,
            // appBody1, appBody2, appCaption. Reordering the arguments moves styles into other
            // slots.
            g0_2 typography = new g0_2(appH1, appH2, appH3, appH4, appH5, appSubtitle1, appSubtitle2, appBody1, appBody2, appCaption, 10305);
            // Shapes are built from RoundedCorners.rounded(14) and 5, then handed to ThemeContent
            // together with the typography.
            V_2 shapes = new V_2(RoundedCorners.rounded(14), 5);
            // The static set is what gets provided, not the ten styles just built. Those reach
            // content only through typography inside ThemeContent.
            TypographySet appTextStyles = textStyles;
            // Provides textStyles and appColors to everything under content. The content lambda is
            // remembered under a fixed key, with ThemeContent capturing appColors, typography,
            // shapes and content. The value 56 is passed as the change bits for this nested call.
            CompositionLocals.provide(new ProvidedValue[]{localTextStyles.provides(appTextStyles), localColors.provides(appColors)},
                    ComposableLambdas.remember(1875113650, new ThemeContent(appColors, typography, shapes, content, 0), composerImpl),
                    composerImpl, 56);
        }
        // Closes the group opened at the start of the method. It returns null when no restart
        // scope was recorded, and then no block is stored.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The stored block captures darkTheme as resolved above rather than as passed in,
            // together with content and the original changed bits.
            scope.block = new AppThemeRecompose(darkTheme, content, changed, 0);
        }
    }
}
