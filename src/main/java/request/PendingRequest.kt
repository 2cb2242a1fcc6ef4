package request

/** A request waiting to be sent once its precondition is met. */
class PendingRequest
