package app.event2

class AdapterItemListener(
    private val adapter: TimelineAdapter,
    private val id: Int,
) : Function1<Int, Unit> {
    /**
     * Every id leads to onParticipantClick with the item at position it.
     */
    override fun invoke(it: Int) = when(id) {
        0 -> adapter.onParticipantClick(adapter.getItem(it))
        else -> adapter.onParticipantClick(adapter.getItem(it))
    }
}
