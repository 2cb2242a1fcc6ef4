/*
 * Routes many single-method callbacks from players, maps, view insets, pull-to-refresh, codec
 * selection and result handlers through one class, so one object can serve whichever interface a
 * caller expects. The constructor stores a `kind` and an untyped `target`. Each callback casts
 * `target` to the type it needs and works on it. Only `invoke` and `onApplyWindowInsets` branch on
 * `kind`; the other callbacks ignore it. An instance is useful only for the callbacks whose
 * expected `target` type matches what it was built with. Any other call fails with a
 * ClassCastException at the first cast.
 */
package app.listeners

import activity.ResultCallback
import analytics.PlaybackEventTime
import analytics.PlaybackMetricsListener
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import app.crypto.AesGcmCipher
import app.replay.MarkerSelectionHandler
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtil
import codec.supportsFormat
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.maps.model.Marker
import decoder.DecoderStats
import event.filter.loadFirstPage
import events.EventCallback
import extractor.StreamMetadata
import extractor.TimestampConverter
import kotlinx.coroutines.launch
import maps.CameraMoveListener
import maps.MarkerListener
import mediasource.SourceEntry
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import playerutil.ListenerEvent
import playerutil.PlayerUtil
import refresh.RefreshListener
import viewcompat.WindowInsetsListener
import viewcompat.WindowInsetsState

/**
 * `kind` picks the branch in the callbacks that switch on it. `target` is the object those
 * callbacks act on.
 */
class MultiListener(
    val kind: Int,
    val target: Any
) :
    TimestampConverter,
    ListenerEvent,
    WindowInsetsListener,
    MarkerListener,
    CameraMoveListener,
    com.google.common.base.Function<Any?, Any?>,
    RefreshListener,
    ResultCallback,
    CodecScorer,
    EventCallback {

    /**
     * Takes `target` before `kind`, the reverse of the primary constructor, and drops `eventTime`
     * without reading it.
     */
    constructor(eventTime: PlaybackEventTime?, target: Any, kind: Int) : this(kind, target)

    override fun applyAsLong(value: Long): Long {
        val player = target as StreamMetadata
        // The product is taken before dividing by 1,000,000, so a microsecond value becomes a
        // sample index without losing precision. The result is then clamped to the last valid
        // index. Example: value 500000 at sampleRate 48000 gives 24000. With totalSamples 10000
        // that is clamped to 9999, and a negative value clamps to 0.
        return PlayerUtil.constrainValue(value * player.sampleRate / 1000000L, 0L, player.totalSamples - 1L)
    }

    /**
     * Kind 0 forwards device info and kind 3 records an error. Every other kind, not only one
     * reserved value, takes the decoder-counter branch and needs a DecoderStats target.
     */
    override fun invoke(destination: Any) {
        when (kind) {
            0 -> (destination as PlayerListener).onDeviceInfoChanged(target as PlayerInfo)
            // Stores the error on the listener rather than reporting it, so the listener decides
            // later what to do with it.
            3 -> (destination as PlaybackMetricsListener).pendingPlayerError = target as PlaybackException
            else -> (destination as PlaybackMetricsListener).run {
                // Adds to the listener's running totals instead of replacing them. Repeated calls
                // with several DecoderStats objects therefore sum their counts.
                droppedFrames += (target as DecoderStats).droppedBufferCount
                playedFrames += (target as DecoderStats).renderedOutputBufferCount
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // Casts to a non-null type, so a null or non-SourceEntry input throws instead of passing
        // through.
        return input as SourceEntry
    }

    override fun onRefresh() {
        val viewModel = (target as EventsListFragment).filterViewModel
        // Loading runs in the view model's scope, so it is cancelled when that view model is
        // cleared. onRefresh returns before the page has loaded.
        viewModel.viewModelScope.launch {
            viewModel.loadFirstPage()
        }
    }

    override fun onStateChanged(newState: Int) {
        // Only state 1 reaches the replay view model, passing null. All other states are ignored.
        if (newState == 1) {
            (target as RaceReplayFullScreenFragment).replayViewModel.raceReplayFullScreenFragment(null)
        }
    }

    override fun select(event: Any): Int {
        val ev = event as CodecInfo
        val format = target as TrackFormat
        // Returns 1 when the codec's MIME type equals the format's sample MIME type or its
        // alternative, and the codec supports the format with the flag false. Otherwise it returns
        // 0. Because `&&` short-circuits, supportsFormat is called only after a MIME match.
        return if ((ev.mimeType.equals(format.sampleMimeType) || ev.mimeType.equals(CodecUtil.alternativeMimeType(format))) && ev.supportsFormat(
                format,
                false
            )
        ) 1 else 0
    }

    /**
     * Forwards the marker unchanged, including null.
     */
    override fun onMarkerChanged(value: Marker?) {
        (target as MarkerSelectionHandler).onMarkerSelected(value)
    }

    /**
     * Kinds 1 and 12 to 17 set all four margins on a `container` view. Kinds 8, 9, 11, 19 and 20
     * set only left, right and top on a `header` view, leaving its bottom margin as laid out.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        // Inset type mask 7: status bars, navigation bars and caption bar.
        when (kind) {
            1 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as RaceReplayFragment).binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top

                    // Example: a bottom inset of 48 px plus a dimension of 16 px gives a 64 px
                    // bottom margin. The extra space keeps content clear of the system bar and the
                    // added gap.
                    bottomMargin =
                        systemBars.bottom + (target as RaceReplayFragment).resources.getDimensionPixelSize(
                            R.dimen.fab_replay_compare_margin
                        )

                }
            }
            12 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as ProfileSetupLiveTrackingFragment).binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                    // Unlike the header branches, the container branches also pad the bottom, so
                    // content ends above the bottom system inset.
                    bottomMargin = systemBars.bottom
                }
            }
            13 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as ProfileSetupNotificationsFragment).binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                    bottomMargin = systemBars.bottom
                }
            }
            14 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as ProfileSetupPrivacyFragment).binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                    bottomMargin = systemBars.bottom
                }
            }
            15 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as ProfileSetupRoleFragment).binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                    bottomMargin = systemBars.bottom
                }
            }
            16 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as ProfileSetupShareProfileFragment).binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                    bottomMargin = systemBars.bottom
                }
            }
            17 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as ProfileSetupStartNumberFragment).binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                    bottomMargin = systemBars.bottom
                }
            }
            11 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as ProfileSetupFragment).binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                }
            }
            8 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as AnonymousProfileFragment).binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                }
            }
            9 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as EventProfileFragment).binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                }
            }
            19 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as CountryListFragment).binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                }
            }
            20 -> {
                val systemBars = insets.impl.getInsets(7)
                (target as EmailValidationFragment).binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                }
            }
            else -> {
                val systemBars = insets.impl.getInsets(7)
                (target as RankingFilterFragment).binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.left
                    rightMargin = systemBars.right
                    topMargin = systemBars.top
                }
            }
        }
        // The insets are returned as received, not consumed, so any later inset handling still
        // sees the full values.
        return insets
    }

    /**
     * The result must be a Boolean, or the cast throws.
     */
    override fun onResult(result: Any) {
        (target as ScanQrFragment).apply {
            if (result as Boolean) {
                // On true the scanner starts with a new AesGcmCipher built from this fragment, so
                // every true result creates a fresh one.
                binding.scannerView.start(AesGcmCipher(this))
            } else {
                // On false the fragment leaves by navigating up instead of scanning.
                navController.navigateUp()
            }
        }
    }
}
