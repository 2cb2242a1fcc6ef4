package requests

/** A request a [processing.Processor] answers. */
interface Request
