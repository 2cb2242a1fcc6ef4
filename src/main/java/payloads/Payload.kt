package payloads

/** A request body and its media type. */
class Payload(val body: String, val mediaType: String)
