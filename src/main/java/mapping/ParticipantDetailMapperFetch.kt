package mapping

import nu.veldezo.event_core.data.model.Participant

/** Maps the observed participant to its progress at this moment ([kind] is the caller's case id); null while it has not loaded. */
class ParticipantDetailMapperFetch(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = (input as Participant?)?.calculateProgress()
}
