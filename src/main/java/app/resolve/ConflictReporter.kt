package app.resolve

import app.declaration.Declaration

/** Told about two declarations that conflict, the earlier one first. */
fun interface ConflictReporter {
    fun report(first: Declaration, second: Declaration)
}
