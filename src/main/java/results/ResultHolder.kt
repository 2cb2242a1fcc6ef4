package results

/** A participant's results, one for each participant-detail ViewModel. */
class ResultHolder
