/*
 * Builds a Compose Material theme and runs caller content inside it. The static initializer makes
 * two fixed ThemeColors schemes and a shared shape holder once. Each call of ThemedContent picks
 * one scheme by the darkTheme flag and reads a Boolean from the composer. When that Boolean is
 * false, it swaps five colours for values read from theme attributes. It then builds ten text
 * styles that mostly use one accent colour, provides the scheme and shapes, and hands colours,
 * typography, spacing and themeOverrides to the content lambda. The scheme fields are read-only
 * after class initialization, so every call shares them.
 */
package app.theme;

import C0.V0_2;
import C0.m_2;
import C0.q_2;
import C0.s0_2;
import C0.u0_2;

import V0.S_2;
import V0.v;

import androidx.compose.material.V_2;
import androidx.compose.material.g0_2;
import androidx.compose.material.h0_2;
import androidx.compose.ui.text.G_2;

import com.bumptech.glide.d_2;

import l1.j0_2;

import lambdas.DefaultFactory;

import androidx.compose.ui.text.font.FontWeight;

import v1.n_2;
import androidx.compose.ui.text.font.FontFamily;
import v1.y_2;

/**
 * Abstract and holding only static members, so it is never instantiated; the static fields are the
 * only state shared between calls of ThemedContent.
 */
public abstract class ThemeStyles {
    /**
     * Picked when the resolved darkTheme flag is false; it is built in the static block, before
     * any ThemedContent call can read it.
     */
    public static final ThemeColors lightScheme;
    /**
     * Picked when the resolved darkTheme flag is true; its accent is the same S_2.d value that it
     * places inside its own colour set.
     */
    public static final ThemeColors darkScheme;
    /**
     * Created once, but defaultShapes.a is given the per-call merged scheme, so each composition
     * provides a value bound to that call's colours.
     */
    public static final V0_2 defaultShapes;

    static {
        // The light colour set starts from this default instance and overrides only some slots
        // below, so every slot it doesn't override keeps the default.
        androidx.compose.material.i_2 lightDefaults = androidx.compose.material.k_2.c();
        // The same literal also fills the matching slot of the dark scheme, so both schemes share
        // this colour.
        long decodedBg = S_2.d(4294923824L);
        androidx.compose.material.i_2 baseColors = androidx.compose.material.i_2.a(
                lightDefaults,
                decodedBg,
                0L,
                0L,
                v.d,
                0L,
                S_2.d(4278787650L),
                v.d,
                6638);
        // The accent passed here is the same S_2.d value placed in baseColors, so scheme colours
        // and accent agree unless attribute lookups replace them at composition time.
        lightScheme = new ThemeColors(baseColors, S_2.d(4278787650L), v.c_2);
        // Unlike the light scheme, the dark colour set is built from twelve explicit values and a
        // false flag, then passed through the same i_2.a call shape with its own overrides.
        darkScheme = new ThemeColors(androidx.compose.material.i_2.a(
                new androidx.compose.material.i_2(
                        S_2.d(4290479868L),
                        S_2.d(4281794739L),
                        S_2.d(4278442694L),
                        S_2.d(4278442694L),
                        S_2.d(4279374354L),
                        S_2.d(4279374354L),
                        S_2.d(4291782265L),
                        v.b,
                        v.b,
                        v.d,
                        v.d,
                        v.b,
                        false),
                S_2.d(4294923824L),
                0L,
                0L,
                S_2.d(4292730333L),
                0L,
                S_2.d(4279242768L),
                v.b,
                6638),
                S_2.d(4292730333L),
                v.b);
        // The factory argument 8 is fixed here, so every composition shares one shape
        // configuration.
        defaultShapes = new V0_2(new DefaultFactory(8));
    }

    /**
     * Composable entry point. The composer must be a q_2, because of the cast. The darkTheme
     * argument can be replaced by a value read from the composer, and the call registers itself
     * for restart with the same changed bits.
     */
    public static final void ThemedContent(boolean darkTheme, K0.b_2 themeOverrides, m_2 composer, int changed) {
        q_2 composerImpl = (q_2) composer;
        // Opens the restart group that composerImpl.r() closes at the end of this method; both
        // paths below must reach that call so the groups stay balanced.
        composerImpl.S(-1041592962);
        // OR-ing in 2 sets bit 2 in every call, so the skip test below depends only on bits 1 and
        // 16 of changed and on composerImpl.x().
        int dirty = changed | 2;
        // With 19 as the mask, the test holds only when bit 16 is set and bit 1 is clear. For
        // example, changed=16 gives dirty=18, and 18 & 19 = 18, so when x() is true L() skips the
        // whole body; changed=17 gives 19, so the body runs.
        if ((dirty & 19) == 18 && composerImpl.x()) {
            composerImpl.L();
        } else {
            // N() and the q() call below bracket the step that settles darkTheme; nothing that
            // reads the scheme may move above q().
            composerImpl.N();
            // darkTheme keeps its argument only when bit 1 of changed is set and w() is false. For
            // example, changed=1 with w() false keeps the caller's value, while changed=0 always
            // takes the value read from the composer.
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.L();
            } else {
                // Overwrites the parameter, so in this branch the caller's darkTheme has no effect
                // on which scheme is used.
                darkTheme = a.a_2.z(composerImpl);
            }
            composerImpl.q();
            // Picks one of the two shared static schemes; only the per-call copy made later
            // changes colours, never these fields.
            ThemeColors themeScheme = darkTheme ? darkScheme : lightScheme;
            // The value is unboxed to a primitive, so the composer must hold a non-null Boolean
            // under j0_2.a.
            boolean booleanValue = (Boolean) composerImpl.k(j0_2.a);
            androidx.compose.material.i_2 base = themeScheme.colors;
            // When the flag is off, colours are resolved from theme attributes instead of the scheme.
            composerImpl.Q(464090637);
            // colorScheme2 and base above are the same object, themeScheme.colors; base is the
            // starting point for the merge and colorScheme2 supplies fallbacks.
            androidx.compose.material.i_2 colorScheme2 = themeScheme.colors;
            // Each Q/p(false) pair wraps one conditional attribute read, so the composer sees the
            // same group whichever branch runs. Keep each pair balanced and keep their order when
            // adding colours.
            long color2 = !booleanValue ? D7.d_2.h(composerImpl, nu.veldezo.event_core.R.attr.colorPrimary) : colorScheme2.e();
            composerImpl.p(false);
            composerImpl.Q(464094129);
            // The secondary fallback is read from the state held in colorScheme2.c and not through
            // an accessor like the neighbouring lines.
            long color3 = !booleanValue ? D7.d_2.h(composerImpl, nu.veldezo.event_core.R.attr.colorSecondary) : ((v) colorScheme2.c.getValue()).a;
            composerImpl.p(false);
            composerImpl.Q(464097779);
            long color4 = !booleanValue ? D7.d_2.h(composerImpl, nu.veldezo.event_core.R.attr.app_background_color) : colorScheme2.b();
            composerImpl.p(false);
            composerImpl.Q(464101559);
            long color5 = !booleanValue ? D7.d_2.h(composerImpl, nu.veldezo.event_core.R.attr.colorAccent) : colorScheme2.c();
            composerImpl.p(false);
            // Combines base with the four colours chosen above, so with the flag on this mostly
            // copies the scheme's own values back into place.
            androidx.compose.material.i_2 mergedColors = androidx.compose.material.i_2.a(base, color2, 0L, color3, color4, 0L, color5, 0L, 7658);
            composerImpl.Q(464105750);
            // color6 is the accent for the new scheme and the text colour for nine of the ten
            // styles built below; caption takes its colour elsewhere.
            long color6 = !booleanValue ? D7.d_2.h(composerImpl, nu.veldezo.event_core.R.attr.theme_accent) : themeScheme.accent;
            composerImpl.p(false);
            // The merged copy keeps the original highlight unchanged; only colours and accent can
            // come from attributes.
            final ThemeColors themeScheme2 = new ThemeColors(mergedColors, color6, themeScheme.highlight);
            FontFamily fontFamily = n_2.a;
            // Every style set below starts from this single base2 value, so changing it shifts all
            // thirteen entries of each set.
            G_2 base2 = h0_2.a;
            FontWeight fontWeight = y_2.e;

            // Each style set rebuilds the default typography and takes one of its entries as the base.
            G_2 h1SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 h1SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 h1SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 h1SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 h1SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 h1SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h1SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h1SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 h1SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 h1SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 h1SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 h1SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 h1SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            // The h1 style keeps only the 96-size entry of its set.
            G_2 h1SetBase = h0_2.a(h1SetH1, fontFamily);
            h0_2.a(h1SetH2, fontFamily);
            h0_2.a(h1SetH3, fontFamily);
            h0_2.a(h1SetH4, fontFamily);
            h0_2.a(h1SetH5, fontFamily);
            h0_2.a(h1SetH6, fontFamily);
            h0_2.a(h1SetSubtitle1, fontFamily);
            h0_2.a(h1SetSubtitle2, fontFamily);
            h0_2.a(h1SetBody1, fontFamily);
            h0_2.a(h1SetBody2, fontFamily);
            h0_2.a(h1SetButton, fontFamily);
            h0_2.a(h1SetCaption, fontFamily);
            h0_2.a(h1SetOverline, fontFamily);
            FontFamily appFont = AppFonts.family;
            // Overrides the 96-size entry with color6, size 30, weight y_2.i, appFont, letter
            // spacing 0 and line height 30; size equal to line height gives single spacing.
            G_2 h1Style = G_2.a(h1SetBase, color6, d_2.q(30), y_2.i, null, appFont, d_2.q(0), d_2.q(30), null, null, 16645976);

            G_2 h2SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 h2SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 h2SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 h2SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 h2SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 h2SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h2SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h2SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 h2SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 h2SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 h2SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 h2SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 h2SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(h2SetH1, fontFamily);
            // The h2 style takes the 60-size entry (second in its set) as base.
            G_2 h2SetBase = h0_2.a(h2SetH2, fontFamily);
            h0_2.a(h2SetH3, fontFamily);
            h0_2.a(h2SetH4, fontFamily);
            h0_2.a(h2SetH5, fontFamily);
            h0_2.a(h2SetH6, fontFamily);
            h0_2.a(h2SetSubtitle1, fontFamily);
            h0_2.a(h2SetSubtitle2, fontFamily);
            h0_2.a(h2SetBody1, fontFamily);
            h0_2.a(h2SetBody2, fontFamily);
            h0_2.a(h2SetButton, fontFamily);
            h0_2.a(h2SetCaption, fontFamily);
            h0_2.a(h2SetOverline, fontFamily);
            // Same shape as h1 but size and line height 20, so h2 differs from h1 only in size.
            G_2 h2Style = G_2.a(h2SetBase, color6, d_2.q(20), y_2.i, null, appFont, d_2.q(0), d_2.q(20), null, null, 16645976);

            G_2 h3SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 h3SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 h3SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 h3SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 h3SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 h3SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h3SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h3SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 h3SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 h3SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 h3SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 h3SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 h3SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(h3SetH1, fontFamily);
            h0_2.a(h3SetH2, fontFamily);
            G_2 h3SetBase = h0_2.a(h3SetH3, fontFamily);
            h0_2.a(h3SetH4, fontFamily);
            h0_2.a(h3SetH5, fontFamily);
            h0_2.a(h3SetH6, fontFamily);
            h0_2.a(h3SetSubtitle1, fontFamily);
            h0_2.a(h3SetSubtitle2, fontFamily);
            h0_2.a(h3SetBody1, fontFamily);
            h0_2.a(h3SetBody2, fontFamily);
            h0_2.a(h3SetButton, fontFamily);
            h0_2.a(h3SetCaption, fontFamily);
            h0_2.a(h3SetOverline, fontFamily);
            // h3 uses the 48-size entry as base, size and line height 18, and the lighter weight
            // y_2.h in place of y_2.i.
            G_2 h3Style = G_2.a(h3SetBase, color6, d_2.q(18), y_2.h, null, appFont, d_2.q(0), d_2.q(18), null, null, 16645976);

            G_2 h4SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 h4SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 h4SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 h4SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 h4SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 h4SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h4SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h4SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 h4SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 h4SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 h4SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 h4SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 h4SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(h4SetH1, fontFamily);
            h0_2.a(h4SetH2, fontFamily);
            h0_2.a(h4SetH3, fontFamily);
            G_2 h4SetBase = h0_2.a(h4SetH4, fontFamily);
            h0_2.a(h4SetH5, fontFamily);
            h0_2.a(h4SetH6, fontFamily);
            h0_2.a(h4SetSubtitle1, fontFamily);
            h0_2.a(h4SetSubtitle2, fontFamily);
            h0_2.a(h4SetBody1, fontFamily);
            h0_2.a(h4SetBody2, fontFamily);
            h0_2.a(h4SetButton, fontFamily);
            h0_2.a(h4SetCaption, fontFamily);
            h0_2.a(h4SetOverline, fontFamily);
            // h4 uses the 34-size entry, size and line height 16, weight y_2.h.
            G_2 h4Style = G_2.a(h4SetBase, color6, d_2.q(16), y_2.h, null, appFont, d_2.q(0), d_2.q(16), null, null, 16645976);

            G_2 h5SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 h5SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 h5SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 h5SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 h5SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 h5SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h5SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 h5SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 h5SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 h5SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 h5SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 h5SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 h5SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(h5SetH1, fontFamily);
            h0_2.a(h5SetH2, fontFamily);
            h0_2.a(h5SetH3, fontFamily);
            h0_2.a(h5SetH4, fontFamily);
            G_2 h5SetBase = h0_2.a(h5SetH5, fontFamily);
            h0_2.a(h5SetH6, fontFamily);
            h0_2.a(h5SetSubtitle1, fontFamily);
            h0_2.a(h5SetSubtitle2, fontFamily);
            h0_2.a(h5SetBody1, fontFamily);
            h0_2.a(h5SetBody2, fontFamily);
            h0_2.a(h5SetButton, fontFamily);
            h0_2.a(h5SetCaption, fontFamily);
            h0_2.a(h5SetOverline, fontFamily);
            // h5 differs from the others: letter spacing is passed as 0L, not d_2.q(0), and the
            // last argument is 16646104 in place of 16645976. Keep the two together when editing.
            G_2 h5Style = G_2.a(h5SetBase, color6, d_2.q(14), y_2.h, null, appFont, 0L, d_2.q(14), null, null, 16646104);

            G_2 body1SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 body1SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 body1SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 body1SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 body1SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 body1SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 body1SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 body1SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 body1SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 body1SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 body1SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 body1SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 body1SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(body1SetH1, fontFamily);
            h0_2.a(body1SetH2, fontFamily);
            h0_2.a(body1SetH3, fontFamily);
            h0_2.a(body1SetH4, fontFamily);
            h0_2.a(body1SetH5, fontFamily);
            h0_2.a(body1SetH6, fontFamily);
            h0_2.a(body1SetSubtitle1, fontFamily);
            h0_2.a(body1SetSubtitle2, fontFamily);
            G_2 body1SetBase = h0_2.a(body1SetBody1, fontFamily);
            h0_2.a(body1SetBody2, fontFamily);
            h0_2.a(body1SetButton, fontFamily);
            h0_2.a(body1SetCaption, fontFamily);
            h0_2.a(body1SetOverline, fontFamily);
            // body1 passes null for weight with a different last argument than the headings, so
            // its weight stays as the 16-size body entry defines it. Size and line height are 18.
            G_2 body1Style = G_2.a(body1SetBase, color6, d_2.q(18), null, null, appFont, d_2.q(0), d_2.q(18), null, null, 16645980);

            G_2 body2SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 body2SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 body2SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 body2SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 body2SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 body2SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 body2SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 body2SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 body2SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 body2SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 body2SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 body2SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 body2SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(body2SetH1, fontFamily);
            h0_2.a(body2SetH2, fontFamily);
            h0_2.a(body2SetH3, fontFamily);
            h0_2.a(body2SetH4, fontFamily);
            h0_2.a(body2SetH5, fontFamily);
            h0_2.a(body2SetH6, fontFamily);
            h0_2.a(body2SetSubtitle1, fontFamily);
            h0_2.a(body2SetSubtitle2, fontFamily);
            h0_2.a(body2SetBody1, fontFamily);
            G_2 body2SetBase = h0_2.a(body2SetBody2, fontFamily);
            h0_2.a(body2SetButton, fontFamily);
            h0_2.a(body2SetCaption, fontFamily);
            h0_2.a(body2SetOverline, fontFamily);
            // body2 uses the 14-size body entry with size and line height 16, following the same
            // null-weight shape as body1.
            G_2 body2Style = G_2.a(body2SetBase, color6, d_2.q(16), null, null, appFont, d_2.q(0), d_2.q(16), null, null, 16645980);

            G_2 subtitle1SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 subtitle1SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 subtitle1SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 subtitle1SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 subtitle1SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 subtitle1SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 subtitle1SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 subtitle1SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 subtitle1SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 subtitle1SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 subtitle1SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 subtitle1SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 subtitle1SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(subtitle1SetH1, fontFamily);
            h0_2.a(subtitle1SetH2, fontFamily);
            h0_2.a(subtitle1SetH3, fontFamily);
            h0_2.a(subtitle1SetH4, fontFamily);
            h0_2.a(subtitle1SetH5, fontFamily);
            h0_2.a(subtitle1SetH6, fontFamily);
            G_2 subtitle1SetBase = h0_2.a(subtitle1SetSubtitle1, fontFamily);
            h0_2.a(subtitle1SetSubtitle2, fontFamily);
            h0_2.a(subtitle1SetBody1, fontFamily);
            h0_2.a(subtitle1SetBody2, fontFamily);
            h0_2.a(subtitle1SetButton, fontFamily);
            h0_2.a(subtitle1SetCaption, fontFamily);
            h0_2.a(subtitle1SetOverline, fontFamily);
            // Both subtitle styles take their colour from v.b applied to color6 with factor 0.7F,
            // so they follow the accent and differ only by that step. Subtitle1 uses size 14.
            G_2 subtitle1Style = G_2.a(subtitle1SetBase, v.b(color6, 0.7F, 14), d_2.q(14), null, null, appFont, d_2.q(0), d_2.q(14), null,
                    null, 16645980);

            G_2 subtitle2SetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 subtitle2SetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 subtitle2SetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 subtitle2SetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 subtitle2SetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 subtitle2SetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 subtitle2SetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 subtitle2SetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 subtitle2SetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 subtitle2SetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 subtitle2SetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 subtitle2SetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 subtitle2SetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(subtitle2SetH1, fontFamily);
            h0_2.a(subtitle2SetH2, fontFamily);
            h0_2.a(subtitle2SetH3, fontFamily);
            h0_2.a(subtitle2SetH4, fontFamily);
            h0_2.a(subtitle2SetH5, fontFamily);
            h0_2.a(subtitle2SetH6, fontFamily);
            h0_2.a(subtitle2SetSubtitle1, fontFamily);
            G_2 subtitle2SetBase = h0_2.a(subtitle2SetSubtitle2, fontFamily);
            h0_2.a(subtitle2SetBody1, fontFamily);
            h0_2.a(subtitle2SetBody2, fontFamily);
            h0_2.a(subtitle2SetButton, fontFamily);
            h0_2.a(subtitle2SetCaption, fontFamily);
            h0_2.a(subtitle2SetOverline, fontFamily);
            // Subtitle2 uses the 14-size subtitle entry as base and shrinks size and line height
            // to 12.
            G_2 subtitle2Style = G_2.a(subtitle2SetBase, v.b(color6, 0.7F, 14), d_2.q(12), null, null, appFont, d_2.q(0), d_2.q(12), null,
                    null, 16645980);

            G_2 captionSetH1 = G_2.a(base2, 0L, d_2.q(96), fontWeight, null, null, d_2.p(-1.5), d_2.q(112), null, null, 16646009);
            G_2 captionSetH2 = G_2.a(base2, 0L, d_2.q(60), fontWeight, null, null, d_2.p(-0.5), d_2.q(72), null, null, 16646009);
            G_2 captionSetH3 = G_2.a(base2, 0L, d_2.q(48), y_2.f, null, null, d_2.q(0), d_2.q(56), null, null, 16646009);
            G_2 captionSetH4 = G_2.a(base2, 0L, d_2.q(34), y_2.f, null, null, d_2.p(0.25), d_2.q(36), null, null, 16646009);
            G_2 captionSetH5 = G_2.a(base2, 0L, d_2.q(24), y_2.f, null, null, d_2.q(0), d_2.q(24), null, null, 16646009);
            G_2 captionSetH6 = G_2.a(base2, 0L, d_2.q(20), y_2.g, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 captionSetSubtitle1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.15), d_2.q(24), null, null, 16646009);
            G_2 captionSetSubtitle2 = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(0.1), d_2.q(24), null, null, 16646009);
            G_2 captionSetBody1 = G_2.a(base2, 0L, d_2.q(16), y_2.f, null, null, d_2.p(0.5), d_2.q(24), null, null, 16646009);
            G_2 captionSetBody2 = G_2.a(base2, 0L, d_2.q(14), y_2.f, null, null, d_2.p(0.25), d_2.q(20), null, null, 16646009);
            G_2 captionSetButton = G_2.a(base2, 0L, d_2.q(14), y_2.g, null, null, d_2.p(1.25), d_2.q(16), null, null, 16646009);
            G_2 captionSetCaption = G_2.a(base2, 0L, d_2.q(12), y_2.f, null, null, d_2.p(0.4), d_2.q(16), null, null, 16646009);
            G_2 captionSetOverline = G_2.a(base2, 0L, d_2.q(10), y_2.f, null, null, d_2.p(1.5), d_2.q(16), null, null, 16646009);
            h0_2.a(captionSetH1, fontFamily);
            h0_2.a(captionSetH2, fontFamily);
            h0_2.a(captionSetH3, fontFamily);
            h0_2.a(captionSetH4, fontFamily);
            h0_2.a(captionSetH5, fontFamily);
            h0_2.a(captionSetH6, fontFamily);
            h0_2.a(captionSetSubtitle1, fontFamily);
            h0_2.a(captionSetSubtitle2, fontFamily);
            h0_2.a(captionSetBody1, fontFamily);
            h0_2.a(captionSetBody2, fontFamily);
            h0_2.a(captionSetButton, fontFamily);
            G_2 captionSetBase = h0_2.a(captionSetCaption, fontFamily);
            h0_2.a(captionSetOverline, fontFamily);
            // Caption alone takes its colour from a resource read through the composer, not from
            // color6. Its line height is 0L and its last argument is 16777052, so it doesn't take
            // line height from the base the way the other styles do.
            G_2 captionStyle = G_2.a(captionSetBase, com.google.common.util.concurrent.b_2.f(composerImpl, 2131099768),
                    d_2.q(12), null, null, appFont, d_2.q(0), 0L, null, null, 16777052);

            // The constructor takes subtitle1 and subtitle2 before body1 and body2, unlike the
            // order of the blocks above, so keep this argument order if styles are added.
            final g0_2 typography = new g0_2(h1Style, h2Style, h3Style, h4Style, h5Style, subtitle1Style, subtitle2Style, body1Style,
                    body2Style, captionStyle, 10305);
            // Spacing is rebuilt on every call from a size of 14, with 5 as the second argument.
            V_2 spacing = new V_2(u0.e_2.a(14), 5);
            // Provides two values, the LocalProvider entry and the shapes bound to themeScheme2,
            // then runs the content lambda with the merged scheme, typography, spacing and
            // themeOverrides. Content reads the per-call scheme, not the static fields.
            C0.d_2.b(new s0_2[]{LocalProvider.provider.a(LocalProvider.localKey), defaultShapes.a(themeScheme2)},
                    K0.c.c(2048221758, new ThemedContentLambda(themeScheme2, typography, spacing, themeOverrides, 1), composerImpl),
                    composerImpl, 56);
        }
        // Closes the group opened by S above; a null scope means nothing is registered for
        // restart.
        u0_2 updateScope = composerImpl.r();
        if (updateScope != null) {
            updateScope.d = new ThemedContentUpdate(darkTheme, themeOverrides, changed, 1);
        }
    }
}
