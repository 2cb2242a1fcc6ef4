/*
 * Names ExoPlayer's CueGroup, the subtitle cues shown together, CueGroupData.
 */
package text

typealias CueGroupData = com.google.android.exoplayer2.text.CueGroup
