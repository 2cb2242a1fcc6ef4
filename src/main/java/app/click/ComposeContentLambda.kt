/*
 * Builds the Compose content for many screens from one two-argument function object. invoke casts
 * p1 to the composer and p2 to a number of change flags, and kind picks a branch that casts target
 * to that screen's host. Most branches take the current values of view-model flows through
 * O.p_2.p, G4.c.l or G4.c.j. They then wrap a screen-specific lambda in K0.c.c under a fixed
 * integer key and hand it to ThemeStyles.ThemedContent. The last branch also starts a Play Billing
 * purchase when the subscribe state carries pending flow params, and afterwards clears those
 * params from the view model's mutable state.
 */
package app.click

import C0.m_2
import C0.q_2

import V0.E_2
import V0.F_2
import V0.G_2
import V0.v

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.compose.material.C_2
import androidx.compose.material.h0_2
import androidx.compose.ui.node.j_2
import l1.a0_2 as AndroidCompositionLocals_androidKt

import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.n_2

import java.time.Duration
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import l1.a0_2

import app.common.CommonComposables
import app.dashboard.ComposeScreenLambda
import app.event.EventStore
import app.event2.TimelineContentLambda
import logging.AppLogger
import app.ranking.FavouritesRanking
import app.replay.ReplayContentLambda
import app.shareresult.ShareResultCaptureLambda
import app.shareresult.ShareResultContentLambda
import app.shareresult.ShareResultEventContentLambda
import app.state.AppFlags
import app.theme.AppTypography
import app.theme.ThemeStyles
import app.ui.compose.FeatureContentLambda
import app.weather.WeatherForecastUiState

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.remote.response.CurrentWeatherData
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet

import p0.f0_2
import p0.i0_2
import subscribe.TracxPlusSubscribeUiState

/** Compose content lambdas; [kind] selects which screen's content is built from [target]. */
class ComposeContentLambda(val kind: Int, val target: Any) : nc.n_2 {
    /**
     * p1 must be the composer (an m_2, and a q_2 wherever it is cast so) and p2 a Number. A target
     * whose type does not match its kind throws ClassCastException as soon as that branch casts
     * it. Kind 14 is handled by renderTracxCompare, and every kind outside 0 to 14, such as 15 or
     * -1, falls to the subscribe branch. Each normal exit yields Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as m_2
                // The branch builds nothing and calls L() only when the low two bits of p2 equal 2
                // and composer.x() returns true. For example, p2 = 6 gives 6 and 3 = 2, so x()
                // decides, while p2 = 1 or 3 always builds. Every branch below and
                // renderTracxCompare repeat this same test.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    // The colour is resolved from the theme's colorAccent attribute through
                    // D7.d_2.h and then passed through v.b with 0.05f and 14. It reaches the
                    // content only inside TintedContentLambda, together with target cast to
                    // TintedContentHost.
                    val headerColor = v.b(D7.d_2.h(composer, nu.veldezo.event_core.R.attr.colorAccent), 0.05f, 14)
                    // Each ThemedContent call in this class passes false first and 48 last, and
                    // wraps its lambda with K0.c.c under a key that no other branch reuses. Keep
                    // new keys distinct when adding a kind.
                    ThemeStyles.ThemedContent(false, K0.c.c(-307894669, TintedContentLambda(headerColor, target as TintedContentHost), composer), composer, 48)
                }
            }

            1 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    (target as K0.b_2).f(androidx.compose.foundation.layout.b_2.a, composer, 0)
                }
            }

            2 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    // Kind 2 also skips the theme wrapper. Target must be an nc.a_2, and it is
                    // handed to C_2.a together with CommonComposables.buttonContent.
                    C_2.a(target as nc.a_2, null, false, CommonComposables.buttonContent, composer, 24576)
                }
            }

            3 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as ScreenSlideShareResultEventFragment
                    // Nothing is drawn until both the participant and the event values are
                    // non-null. The null checks are nested, so the event flow is only read once a
                    // participant exists.
                    val participant = O.p_2.p(fragment.viewModel.participant, composer).value as Participant?
                    if (participant != null) {
                        val event = O.p_2.p(fragment.viewModel.event, composer).value as Event?
                        if (event != null) {
                            // The export info is derived once per pass from the participant and
                            // forwarded unchanged to ShareResultEventContentLambda.
                            val exportInfo = participant.toExportInfo()
                            // Both selections are cast to a non-null List, so a null flow value
                            // throws here instead of reaching the content.
                            val selectedClubs = G4.c.j(fragment.viewModel.selectedClubs, composer).value as List<*>
                            val selectedTeams = G4.c.j(fragment.viewModel.selectedTeams, composer).value as List<*>
                            val composerImpl = composer as q_2
                            // The three Q calls in this branch (keys -343918132, 434761762,
                            // 1371406530) are matched by the three p(false) calls that follow. The
                            // first two close together after the licensing value is built, and the
                            // third closes after the capture lambda. Keep these pairs balanced
                            // when editing.
                            composerImpl.Q(-343918132)
                            val density = G_2.b
                            // The value read from a0_2.e is cast to E_2. It is used only when the
                            // slot read by G() is identical to C0.l_2.a: then a new F_2 is built
                            // from it and stored with a0. Otherwise the earlier F_2 is reused, so
                            // a later change of this value does not rebuild it while the slot
                            // holds one.
                            val resolver = composerImpl.k(a0_2.e) as E_2
                            val saverSlot = composerImpl.G()
                            val empty = C0.l_2.a
                            val density2 = if (saverSlot === empty) {
                                F_2(resolver).also {
                                    composerImpl.a0(it)
                                }
                            } else {
                                saverSlot
                            }
                            val saver = (density2 as F_2).b
                            composerImpl.Q(434761762)
                            // The licensing object bb.b_2 is rebuilt and stored again when
                            // f(saver) returns true or when the slot read is C0.l_2.a. Otherwise
                            // the stored instance is reused across passes.
                            val dirtyMetadata = composerImpl.f(saver)
                            val launcherSlot = composerImpl.G()
                            val licensing = (if (dirtyMetadata || launcherSlot === empty) {
                                bb.b_2(saver).also {
                                    composerImpl.a0(it)
                                }
                            } else {
                                launcherSlot
                            }) as bb.b_2
                            composerImpl.p(false)
                            composerImpl.p(false)
                            val viewModel = fragment.viewModel
                            // An empty array is passed as the second argument of E4.n_2.m below.
                            val pageScopedState = arrayOfNulls<Any>(0)
                            composerImpl.Q(1371406530)
                            // The Kotlin or on Booleans evaluates both operands, so h(licensing)
                            // and h(fragment) both run on every pass. With || the second call
                            // would be skipped whenever the first returned true.
                            val dirtyLicensing = composerImpl.h(licensing) or composerImpl.h(fragment)
                            val mutableAdFullyLoadedFlow = composerImpl.G()
                            val dirtyConsent = if (dirtyLicensing || mutableAdFullyLoadedFlow === empty) {
                                // The capture lambda is cached in the slot and rebuilt only when
                                // the check above is true or the slot read is C0.l_2.a. It takes
                                // licensing, the fragment and a null third argument.
                                ShareResultCaptureLambda(licensing, fragment, null).also {
                                    composerImpl.a0(it)
                                }
                            } else {
                                mutableAdFullyLoadedFlow
                            }
                            composerImpl.p(false)
                            // The share-request flow and the cached capture lambda, cast to
                            // nc.o_2, are handed to E4.n_2.m together with the composer.
                            E4.n_2.m(viewModel.shareRequests, pageScopedState, null, null, dirtyConsent as nc.o_2, composerImpl, 0)
                            val activityLicensing = participant.finishTime
                            // Duration.toHours truncates toward zero. A start of 09:00 with a
                            // finish of 09:59 gives 0, so the flag is false, and a finish of 10:05
                            // gives 1, so it is true. A finish two hours before the start gives
                            // -2, which is also true. A null finish time always yields false.
                            val showTracxPlus = if (activityLicensing != null) {
                                Duration.between(participant.startTime, activityLicensing).toHours() != 0L
                            } else {
                                false
                            }
                            // The seven values are passed in this fixed order, with the teams
                            // before the clubs, even though the clubs are read first above.
                            ThemeStyles.ThemedContent(false, K0.c.c(-373869230, ShareResultEventContentLambda(licensing, participant, showTracxPlus, exportInfo, event, selectedTeams, selectedClubs), composerImpl), composerImpl, 48)
                        }
                    }
                }
            }

            4 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as ShareResultFragment
                    // The selected index must be a non-null Number. It is converted with toInt and
                    // paired with 0 in ShareResultContentLambda.
                    val feedbackResult = (G4.c.l(fragment.viewModel.selectedIndex, composer).value as Number).toInt()
                    ThemeStyles.ThemedContent(false, K0.c.c(-1644218354, ShareResultContentLambda(feedbackResult, 0), composer), composer, 48)
                }
            }

            5 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    // The null defaults differ between flags: a null timelineEnabled counts as
                    // false, a null timelineVisible as true, and a null showingEmptyState as
                    // false.
                    val timelineEnabled = O.p_2.p(AppFlags.timelineEnabled, composer).value as Boolean? ?: false
                    // The event comes from the shared EventStore, not from the fragment. Target is
                    // cast only after this check, so while no event is set the branch draws
                    // nothing and never touches target.
                    val event = O.p_2.p(EventStore.currentEvent, composer).value as Event?
                    if (event != null) {
                        val fragment = target as TimelineFragment
                        val timelineVisible = O.p_2.p(fragment.viewModel.timelineVisible, composer).value as Boolean? ?: true
                        val showingEmptyState = O.p_2.p(fragment.viewModel.showingEmptyState, composer).value as Boolean? ?: false
                        // This flag is cast to a non-null Boolean, so a null value throws, unlike
                        // the defaulted flags above.
                        val hardwareVoiceControlEnabled = G4.c.l(fragment.viewModel.hardwareVoiceControlEnabled, composer).value as Boolean
                        ThemeStyles.ThemedContent(false, K0.c.c(405615038, TimelineContentLambda(event, fragment, timelineEnabled, timelineVisible, showingEmptyState, hardwareVoiceControlEnabled), composer), composer, 48)
                    }
                }
            }

            6 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    // Kind 6 builds its layout inline as two nested nodes. The outer one has
                    // horizontal padding of 16 and holds the title row, a subtitle, a spacer and
                    // the ranking list. The inner one holds the title text, a weighted spacer and
                    // an icon.
                    val horizontal = P0.j_2.a
                    val padding = 16f
                    val paddingModifier = androidx.compose.foundation.layout.a_2.f(horizontal, padding)
                    val columnPlacement = p0.h_2.b
                    val rowAlignment = P0.a_2.l
                    val column = p0.s_2.a(columnPlacement, rowAlignment, composer, 0)
                    val node = composer as q_2
                    // The compound key hash and the compositionLocalMap are read before U(). When
                    // node.O_3 is true, l(factory) is called, otherwise d0(). The three values
                    // column, compositionLocalMap and rankingMaterials are then written through
                    // C0.d_2.R with j_2.g, j_2.f and j_2.d. k0.a_2.s runs only when O_3 is true or
                    // G() differs from the saved hash.
                    val compoundKeyHash = node.P
                    val compositionLocalMap = node.m()
                    val rankingMaterials = P0.n_2.d(composer, paddingModifier)
                    val factory = j_2.b
                    node.U()
                    if (node.O_3) {
                        node.l(factory)
                    } else {
                        node.d0()
                    }
                    C0.d_2.R(composer, column, j_2.g)
                    C0.d_2.R(composer, compositionLocalMap, j_2.f)
                    val setCompositeKeyHash = j_2.j
                    if (node.O_3 || node.G() != compoundKeyHash) {
                        k0.a_2.s(compoundKeyHash, node, compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = j_2.d
                    C0.d_2.R(composer, rankingMaterials, setModifier)
                    val alignment = P0.a_2.k
                    // The inner node repeats the outer sequence in the same order, with its own
                    // hash and local map. Its policy comes from f0_2.b with P0.a_2.k, and its
                    // modifier is P0.n_2.d with horizontal only, without the 16 padding.
                    val boxMapMeasurePolicy = f0_2.b(p0.h_2.a, alignment, composer, 0x30)
                    val compoundKeyHash2 = node.P
                    val compositionLocalMap2 = node.m()
                    val modifier = P0.n_2.d(composer, horizontal)
                    node.U()
                    if (node.O_3) {
                        node.l(factory)
                    } else {
                        node.d0()
                    }
                    C0.d_2.R(composer, boxMapMeasurePolicy, j_2.g)
                    C0.d_2.R(composer, compositionLocalMap2, j_2.f)
                    if (node.O_3 || node.G() != compoundKeyHash2) {
                        k0.a_2.s(compoundKeyHash2, node, compoundKeyHash2, setCompositeKeyHash)
                    }
                    C0.d_2.R(composer, modifier, setModifier)
                    val columnMapMeasurePolicy = i0_2.a
                    val typography = h0_2.b
                    val dimensions = composer as q_2
                    // The title uses field i of the value read from h0_2.b, while the subtitle
                    // below uses field g of the same value.
                    val textStyle = (dimensions.k(typography) as androidx.compose.material.g0_2).i
                    val body1TabularNum = v.d
                    androidx.compose.material.f0_2.b("Ranking", null, body1TabularNum, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0x180, 0, 0xfffa)
                    // The spacer gets columnMapMeasurePolicy.a(1f), which places it between the
                    // title text and the icon inside the inner node.
                    p0.q_2.b(composer, columnMapMeasurePolicy.a(1f))
                    androidx.compose.material.E_2.b(c5.b_2.o(), O.p_2.c(horizontal, 0.4f), body1TabularNum, composer, 3504, 0)
                    // This p(true) closes the inner node opened by the second U(), so the subtitle
                    // and everything after it go into the outer node.
                    node.p(true)
                    androidx.compose.material.f0_2.b("Who is the #1 of my favourites", null, body1TabularNum, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (dimensions.k(typography) as androidx.compose.material.g0_2).g, composer, 0x186, 0, 0xfffa)
                    // The spacer reuses the same 16f value as the outer padding.
                    p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(horizontal, padding))
                    // Target must be an ArrayList. Its contents are passed as is to
                    // FavouritesRanking.Content, along with a modifier built from a_2.d with 0f
                    // and 20f.
                    FavouritesRanking.Content(
                        androidx.compose.foundation.layout.a_2.d(horizontal, 0f, 20f),
                        target as ArrayList<*>,
                        composer,
                        6,
                    )
                    // This closes the outer node. U() and p(true) each appear twice in this branch
                    // and must stay paired.
                    node.p(true)
                }
            }

            7 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as CompareToCategoryFragment
                    // The ui state value is passed uncast. For kinds 7, 8 and 14,
                    // FeatureContentLambda takes the fragment first and the state last. For kinds
                    // 12, 13 and the subscribe branch the order is state, number, fragment, so
                    // keep each call's argument order as shown.
                    val tracxPlusEnabled = G4.c.l(fragment.viewModel.uiState, composer).value
                    ThemeStyles.ThemedContent(false, K0.c.c(1415896604, FeatureContentLambda(fragment, 2, tracxPlusEnabled), composer), composer, 48)
                }
            }

            8 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as CompareToEventFragment
                    val tracxPlusEnabled = G4.c.l(fragment.viewModel.uiState, composer).value
                    ThemeStyles.ThemedContent(false, K0.c.c(2000532264, FeatureContentLambda(fragment, 3, tracxPlusEnabled), composer), composer, 48)
                }
            }

            9 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val composerImpl = composer as q_2
                    // The Context is read from the composition local before the weather value.
                    // With no current weather the branch draws nothing; otherwise the weather, the
                    // context and the fragment go into ComposeScreenLambda with 2.
                    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                    val fragment = target as TrackingMapFragment
                    val currentWeatherData = G4.c.l(fragment.trackingViewModel.currentWeather, composerImpl).value as CurrentWeatherData?
                    if (currentWeatherData != null) {
                        ThemeStyles.ThemedContent(false, K0.c.c(-360962967, ComposeScreenLambda(currentWeatherData, context, fragment, 2), composerImpl), composerImpl, 48)
                    }
                }
            }

            10 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as CompareToMyFavouritesFragment
                    val tracxPlusEnabled = G4.c.l(fragment.viewModel.uiState, composer).value
                    // The uiState and plusSettings values go to ComposeScreenLambda together with
                    // the fragment and 3.
                    val plusSettings = G4.c.l(fragment.viewModel.plusSettings, composer).value
                    val myFavouritesAssets = G4.c.l(fragment.viewModel.myFavouritesAssets, composer).value
                    ThemeStyles.ThemedContent(false, K0.c.c(2140406340, ComposeScreenLambda(fragment, tracxPlusEnabled, plusSettings, 3), composer), composer, 48)
                }
            }

            11 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as RaceReplayFragment
                    // The lap starts and the overlay data are cast to non-null Lists, so a null
                    // value throws. The line graph options and the remaining time may be null and
                    // are forwarded unchanged.
                    val lapStarts = G4.c.l(fragment.replayViewModel.lapStarts, composer).value as List<*>
                    val overlayData = G4.c.l(fragment.replayViewModel.overlayData, composer).value as List<*>
                    val remainingDistance = G4.c.l(fragment.replayViewModel.lineGraphOptions, composer).value as RaceReplayLineGraphOptions?
                    val raceRemainingTime = G4.c.l(fragment.replayViewModel.raceRemainingTime, composer).value as Double?
                    ThemeStyles.ThemedContent(false, K0.c.c(1534738358, ReplayContentLambda(lapStarts, fragment, remainingDistance, raceRemainingTime, overlayData, 1), composer), composer, 48)
                }
            }

            12 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as WeatherForecastBottomSheet
                    // The state is cast to a non-null WeatherForecastUiState, so a null flow value
                    // throws here. Kind 13 below passes its value without a cast.
                    val uiState = G4.c.l(fragment.viewModel.uiState, composer).value as WeatherForecastUiState
                    ThemeStyles.ThemedContent(false, K0.c.c(1005293565, FeatureContentLambda(uiState, 5, fragment), composer), composer, 48)
                }
            }

            13 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as WeatherAlertDetailBottomSheet
                    val uiState = G4.c.l(fragment.viewModel.uiState, composer).value
                    ThemeStyles.ThemedContent(false, K0.c.c(-477814562, FeatureContentLambda(uiState, 6, fragment), composer), composer, 48)
                }
            }

            // Kind 14 is delegated, and its Unit result is returned directly, skipping the shared
            // return at the end.
            14 -> return renderTracxCompare(p1, p2)

            else -> {
                val composer = p1 as m_2
                if ((3 and (p2 as Number).toInt()) == 2 && (composer as q_2).x()) {
                    composer.L()
                } else {
                    val fragment = target as TracxPlusSubscribeFragment
                    // The state is read once, and this same value is later handed to
                    // FeatureContentLambda. It therefore still carries the billingFlowParams even
                    // after they are cleared from mutableUiState below.
                    val value = G4.c.l(fragment.viewModel.uiState, composer).value as TracxPlusSubscribeUiState
                    val composerImpl = composer as q_2
                    // The Context is a var because the loop below replaces it with each base
                    // context in turn.
                    var context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                    val billingEvent = value.billingFlowParams
                    // The purchase launch and the clearing of state run only when
                    // billingFlowParams is non-null. ThemedContent at the end of the branch runs
                    // either way.
                    if (billingEvent != null) {
                        val billingLifecycle = fragment.billingClientLifecycle
                        // The loop walks the base-context chain until it reaches an Activity. An
                        // Activity itself stops it on the first round, and a theme wrapper around
                        // an Activity takes one getBaseContext step. An Application context
                        // unwraps to a base that is not a ContextWrapper, so the loop then throws
                        // IllegalStateException with "no activity".
                        while (true) {
                            if (context !is ContextWrapper) {
                                throw IllegalStateException("no activity")
                            }
                            if (context is Activity) {
                                break
                            }
                            context = context.getBaseContext()
                        }
                        val activity = context as Activity
                        val billingClientWrapper = billingLifecycle.billingClient
                        // A client that is not ready is only logged here. The launch continues,
                        // and readiness is checked again through cmpClient.a() inside the launch
                        // block.
                        if (!billingClientWrapper.a()) {
                            Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready")
                        }
                        val cmpClient = billingLifecycle.billingClient
                        // Launches the billing flow for the pending params and yields its result.
                        val billingResult = run launch@{
                            // The launch requires cmpClient.d to be non-null and the a field of
                            // its c, cast to O3.s_2, to be non-null. Otherwise it reports code 12
                            // and yields O3.q_2.n without calling cmpClient.d, unlike the other
                            // failure paths.
                            if (cmpClient.d != null && (cmpClient.d.c as O3.s_2).a != null) {
                                if (!cmpClient.a()) {
                                    // Each failure path follows the same order: cmpClient.f.I
                                    // receives O.p_2.B(code, 2, result), then cmpClient.d(result)
                                    // runs, and the result becomes billingResult. The codes used
                                    // are 2, 9, 18, 19, 20, 21, 25, 23, 78, 80, 4 and 5.
                                    cmpClient.f.I(O.p_2.B(2, 2, O3.q_2.g))
                                    cmpClient.d(O3.q_2.g)
                                    O3.q_2.g
                                } else {
                                    val skuDetailsList = ArrayList<Any?>()
                                    // The entries of billingEvent.e are copied into a fresh list.
                                    // Size and emptiness checks below use this copy, not the
                                    // original.
                                    skuDetailsList.addAll(billingEvent.e as ArrayList<*>)
                                    val productDetailsParamsList = billingEvent.d as com.google.android.gms.internal.play_billing.d_2
                                    val skuIterator = skuDetailsList.iterator()
                                    if ((if (skuIterator.hasNext()) skuIterator.next() else null) != null) {
                                        throw ClassCastException()
                                    }
                                    val productIterator = productDetailsParamsList.iterator() as com.google.android.gms.internal.play_billing.b_2
                                    // The product id and type are taken from the first
                                    // product-details entry only. billingEvent.d must hold at
                                    // least one O3.b_2, because an empty list makes next()
                                    // unavailable and casting null to O3.b_2 throws.
                                    val details = (if (productIterator.hasNext()) productIterator.next() else null) as O3.b_2
                                    val productId = details.a.c
                                    val productType = details.a.d
                                    // Only the exact type string "subs" is refused, and only when
                                    // cmpClient.i is false, with code 9 and result O3.q_2.i.
                                    if (productType.equals("subs") && !cmpClient.i) {
                                        n_2.f("BillingClient", "Current client doesn't support subscriptions.")
                                        cmpClient.f.I(O.p_2.B(9, 2, O3.q_2.i))
                                        cmpClient.d(O3.q_2.i)
                                        O3.q_2.i
                                    } else {
                                        billingEvent.c_2 as O3.r_2
                                        // When billingEvent.b is true and cmpClient.k is false,
                                        // the else branch further down refuses the launch with
                                        // code 18 and result O3.q_2.d.
                                        if (!billingEvent.b || cmpClient.k) {
                                            val size = skuDetailsList.size
                                            if (size > 1 && !cmpClient.o) {
                                                n_2.f("BillingClient", "Current client doesn't support multi-item purchases.")
                                                cmpClient.f.I(O.p_2.B(19, 2, O3.q_2.j))
                                                cmpClient.d(O3.q_2.j)
                                                O3.q_2.j
                                            } else if (!productDetailsParamsList.isEmpty() && !cmpClient.p) {
                                                n_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                                                cmpClient.f.I(O.p_2.B(20, 2, O3.q_2.l))
                                                cmpClient.d(O3.q_2.l)
                                                O3.q_2.l
                                            } else {
                                                val cmpsFuture: Future<*>?
                                                val requestErrorCode: Int
                                                // cmpClient.k selects between two requests. When it
                                                // is true, a full bundle is built and sent with
                                                // O3.m_2, and a failed response with no bundle
                                                // reports 78. When it is false, only the product id
                                                // and type go with O3.n_2, and the same case reports
                                                // 80.
                                                if (cmpClient.k) {
                                                    val enablePendingPurchases = cmpClient.l
                                                    val enableAlternativeBilling = cmpClient.r
                                                    val playBillingLibraryVersion = cmpClient.b
                                                    val cmpsBundle = Bundle()
                                                    // The bundle always carries
                                                    // playBillingLibraryVersion taken from cmpClient.b.
                                                    // The two flags below are added only when they are
                                                    // true, so their keys are absent otherwise.
                                                    cmpsBundle.putString("playBillingLibraryVersion", playBillingLibraryVersion)
                                                    billingEvent.c_2 as O3.r_2
                                                    if (!TextUtils.isEmpty(null)) {
                                                        cmpsBundle.putString("accountId", null)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        cmpsBundle.putString("obfuscatedProfileId", null)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        cmpsBundle.putStringArrayList("skusToReplace",
                                                            ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                                                        )
                                                    }
                                                    billingEvent.c_2 as O3.r_2
                                                    if (!TextUtils.isEmpty(null)) {
                                                        billingEvent.c_2 as O3.r_2
                                                        cmpsBundle.putString("oldSkuPurchaseToken", null)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        cmpsBundle.putString("oldSkuPurchaseId", null)
                                                    }
                                                    billingEvent.c_2 as O3.r_2
                                                    if (!TextUtils.isEmpty(null)) {
                                                        billingEvent.c_2 as O3.r_2
                                                        cmpsBundle.putString("originalExternalTransactionId", null)
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        cmpsBundle.putString("paymentsPurchaseParams", null)
                                                    }
                                                    if (enablePendingPurchases) {
                                                        cmpsBundle.putBoolean("enablePendingPurchases", true)
                                                    }
                                                    if (enableAlternativeBilling) {
                                                        cmpsBundle.putBoolean("enableAlternativeBilling", true)
                                                    }
                                                    if (!skuDetailsList.isEmpty()) {
                                                        val skuDetailsTokens = ArrayList<String>()
                                                        ArrayList<String>()
                                                        ArrayList<String>()
                                                        ArrayList<String>()
                                                        ArrayList<String>()
                                                        val detailsIterator = skuDetailsList.iterator()
                                                        if (detailsIterator.hasNext()) {
                                                            throw A5.p_2.c(detailsIterator)
                                                        }
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            cmpsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                                        }
                                                        if (skuDetailsList.size > 1) {
                                                            val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                                            val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                                            if (1 < skuDetailsList.size) {
                                                                skuDetailsList[1]!!
                                                                throw ClassCastException()
                                                            }
                                                            cmpsBundle.putStringArrayList("additionalSkus", additionalSkus)
                                                            cmpsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                                        }
                                                    } else {
                                                        // For three products, the offer list gets all three
                                                        // b tokens, while additionalSkus and
                                                        // additionalSkuTypes get the ids and types of
                                                        // entries 1 and 2. Those two lists start with
                                                        // capacity size - 1 = 2. Tokens and serialized data
                                                        // are added only when non-empty.
                                                        val otherProductIds = ArrayList<String>(productDetailsParamsList.size - 1)
                                                        val otherProductTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                                                        val productDetailsToken = ArrayList<String>()
                                                        val offerToken = ArrayList<String>()
                                                        val serializedAppData = ArrayList<String>()
                                                        for (i in 0 until productDetailsParamsList.size) {
                                                            val productDetails = productDetailsParamsList.get(i) as O3.b_2
                                                            val product = productDetails.a
                                                            if (!product.h.isEmpty()) {
                                                                productDetailsToken.add(product.h)
                                                            }
                                                            offerToken.add(productDetails.b)
                                                            if (!TextUtils.isEmpty(product.i)) {
                                                                serializedAppData.add(product.i)
                                                            }
                                                            if (i > 0) {
                                                                otherProductIds.add((productDetailsParamsList.get(i) as O3.b_2).a.c)
                                                                otherProductTypes.add((productDetailsParamsList.get(i) as O3.b_2).a.d)
                                                            }
                                                        }
                                                        // This key is always written in this branch, so the
                                                        // check after it depends only on cmpClient.m.
                                                        cmpsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerToken)
                                                        if (!productDetailsToken.isEmpty()) {
                                                            cmpsBundle.putStringArrayList("skuDetailsTokens", productDetailsToken)
                                                        }
                                                        if (!serializedAppData.isEmpty()) {
                                                            cmpsBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedAppData)
                                                        }
                                                        if (!otherProductIds.isEmpty()) {
                                                            cmpsBundle.putStringArrayList("additionalSkus", otherProductIds)
                                                            cmpsBundle.putStringArrayList("additionalSkuTypes", otherProductTypes)
                                                        }
                                                    }
                                                    // A bundle with offer tokens is refused when
                                                    // cmpClient.m is false, with code 21 and result
                                                    // O3.q_2.k. return@launch leaves the run block
                                                    // directly with that result.
                                                    if (cmpsBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !cmpClient.m) {
                                                        cmpClient.f.I(O.p_2.B(21, 2, O3.q_2.k))
                                                        cmpClient.d(O3.q_2.k)
                                                        return@launch O3.q_2.k
                                                    }
                                                    var hasSkuPackageName = false
                                                    // The package name is looked up in the first
                                                    // product's b with optString. When present it is
                                                    // written as skuPackageName and sets
                                                    // hasSkuPackageName, which affects the choice of
                                                    // apiVersion below.
                                                    if (!TextUtils.isEmpty(details.a.b.optString("packageName"))) {
                                                        cmpsBundle.putString("skuPackageName", details.a.b.optString("packageName"))
                                                        hasSkuPackageName = true
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        cmpsBundle.putString("accountName", null)
                                                    }
                                                    // A null activity intent is only logged. When the
                                                    // intent carries PROXY_PACKAGE, its name and its
                                                    // versionName from cmpClient.e's PackageManager are
                                                    // added. An uninstalled package is stored with the
                                                    // text "package not found" instead of failing the
                                                    // launch.
                                                    val intent = activity.getIntent()
                                                    if (intent == null) {
                                                        n_2.f("BillingClient", "Activity's intent is null.")
                                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                        val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                                        cmpsBundle.putString("proxyPackage", proxyPackage)
                                                        try {
                                                            cmpsBundle.putString("proxyPackageVersion",
                                                                cmpClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName
                                                            )
                                                        } catch (pmE: PackageManager.NameNotFoundException) {
                                                            cmpsBundle.putString("proxyPackageVersion", "package not found")
                                                        }
                                                    }
                                                    // The first matching rule wins. When cmpClient.p is
                                                    // true and products exist, the version is 17.
                                                    // Otherwise, when cmpClient.n is true and a package
                                                    // name was found, it is 15. Otherwise it is 9 when
                                                    // cmpClient.l is true, and 6 when all three tests
                                                    // fail.
                                                    val apiVersion = if (cmpClient.p && !productDetailsParamsList.isEmpty()) 17
                                                    else if (cmpClient.n && hasSkuPackageName) 15
                                                    else if (cmpClient.l) 9 else 6
                                                    // Both request paths pass 5000L and cmpClient.c to
                                                    // cmpClient.e. A null future reports code 25 with
                                                    // result O3.q_2.g.
                                                    cmpsFuture = cmpClient.e(O3.m_2(cmpClient, apiVersion, productId, productType, billingEvent, cmpsBundle), 5000L, null, cmpClient.c)
                                                    requestErrorCode = 78
                                                } else {
                                                    cmpsFuture = cmpClient.e(O3.n_2(cmpClient, productId, productType, 0), 5000L, null, cmpClient.c)
                                                    requestErrorCode = 80
                                                }
                                                try {
                                                    if (cmpsFuture == null) {
                                                        cmpClient.f.I(O.p_2.B(25, 2, O3.q_2.g))
                                                        cmpClient.d(O3.q_2.g)
                                                        return@launch O3.q_2.g
                                                    }
                                                    // get blocks this branch for up to 5000 ms while it
                                                    // waits for the response bundle.
                                                    val bundle = cmpsFuture.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                                    val responseCode = n_2.a(bundle, "BillingClient")
                                                    val debugMessage = n_2.c(bundle, "BillingClient")
                                                    if (responseCode != 0) {
                                                        n_2.f("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                                        val errResult = O3.q_2.a(responseCode, debugMessage)
                                                        // A non-zero response code reports 23 when a bundle
                                                        // came back. Without a bundle it reports the request
                                                        // code, for example 78 on the cmpClient.k path and
                                                        // 80 on the other.
                                                        val errorCode = if (bundle != null) 23 else requestErrorCode
                                                        cmpClient.f.I(O.p_2.B(errorCode, 2, errResult))
                                                        cmpClient.d(errResult)
                                                        return@launch errResult
                                                    }
                                                    // On success the PendingIntent stored under
                                                    // BUY_INTENT is handed to ProxyBillingActivity,
                                                    // which the activity found above starts, and the
                                                    // result is O3.q_2.f. A null bundle at this point
                                                    // throws at bundle!!, and the generic catch turns
                                                    // that into code 5.
                                                    val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                                    proxyIntent.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                                    activity.startActivity(proxyIntent)
                                                    O3.q_2.f
                                                } catch (e: TimeoutException) {
                                                    n_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                                    cmpClient.f.I(O.p_2.B(4, 2, O3.q_2.h))
                                                    cmpClient.d(O3.q_2.h)
                                                    O3.q_2.h
                                                } catch (e: CancellationException) {
                                                    n_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                                    cmpClient.f.I(O.p_2.B(4, 2, O3.q_2.h))
                                                    cmpClient.d(O3.q_2.h)
                                                    O3.q_2.h
                                                } catch (e: Exception) {
                                                    n_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                                                    cmpClient.f.I(O.p_2.B(5, 2, O3.q_2.g))
                                                    cmpClient.d(O3.q_2.g)
                                                    O3.q_2.g
                                                }
                                            }
                                        } else {
                                            n_2.f("BillingClient", "Current client doesn't support extra params for buy intent.")
                                            cmpClient.f.I(O.p_2.B(18, 2, O3.q_2.d))
                                            cmpClient.d(O3.q_2.d)
                                            O3.q_2.d
                                        }
                                    }
                                }
                            } else {
                                cmpClient.f.I(O.p_2.B(12, 2, O3.q_2.n))
                                O3.q_2.n
                            }
                        }

                        // Whichever path produced billingResult, its response code and debug
                        // message are logged under the BillingLifecycle tag before the state is
                        // cleared.
                        val responseCode = billingResult.responseCode
                        val debugMessage = billingResult.debugMessage
                        Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse $responseCode $debugMessage")
                        // Clears the handled billing params from the subscribe state.
                        val mutableUiState = fragment.viewModel.mutableUiState
                        // Each round reads mutableUiState.value again and offers i the old value
                        // and a copy with billingFlowParams set to null. The loop ends only when i
                        // returns true, so a false result retries with the fresh value. A later
                        // pass that reads the cleared state then skips the launch block.
                        while (true) {
                            val old = mutableUiState.value
                            if (mutableUiState.i(old, old.copy(billingFlowParams = null))) {
                                break
                            }
                        }
                    }
                    // This runs whether or not a launch took place, and passes the state, 8 and
                    // the fragment to FeatureContentLambda.
                    ThemeStyles.ThemedContent(false, K0.c.c(1053096531, FeatureContentLambda(value, 8, fragment), composerImpl), composerImpl, 48)
                }
            }
        }
        // Every branch that does not return early ends here, so invoke returns Unit.
        return Unit
    }

    /** Content for a [CompareToTracxFragment] target. */
    private fun renderTracxCompare(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        // This is the same p2 and composer.x() test used by every branch of invoke.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).x()) {
            composer.L()
        } else {
            val fragment = target as CompareToTracxFragment
            val tracxPlusEnabled = G4.c.l(fragment.viewModel.uiState, composer).value
            // The fragment comes first, then 7, then the ui state value uncast, matching the
            // argument order used by kinds 7 and 8.
            ThemeStyles.ThemedContent(false, K0.c.c(1159296174, FeatureContentLambda(fragment, 7, tracxPlusEnabled), composer), composer, 48)
        }
        // This Unit is what invoke returns for kind 14.
        return Unit
    }
}
