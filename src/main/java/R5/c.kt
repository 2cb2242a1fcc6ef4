package R5

/** The source a [b_2] is made from. */
open class c
