package app.declaration

/** A declared member that can clash with another one of the same signature. */
interface Declaration
