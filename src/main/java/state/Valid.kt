package state

/** The state of an input whose current text passed validation. */
object Valid
