/*
 * Gives DefaultTrackSelector's Parameters a local name for the track infos.
 */
package trackselection

typealias SelectionParameters = com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
