// Stands in for Haze's HazeState (dev.chrisbanes.haze, not served): links a hazed background to the children drawn over it.
package haze

class HazeState {
    /** The style the background was hazed with; children draw their backdrop from it. */
    var style: HazeStyle? = null
}
