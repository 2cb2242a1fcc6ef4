package app.model

/** One participant's line in a race replay graph: the splits it runs through. */
class ReplayLine(val splits: List<Split>) {
    /** Speed and pace at a split; null while not measured. */
    class Split(val speed: Double?, val pace: Double?)
}
