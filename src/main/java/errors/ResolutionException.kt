package errors

/** Koin could not resolve a definition the app relies on ([kind] tells which). */
class ResolutionException(message: String, val kind: Int) : RuntimeException(message)
