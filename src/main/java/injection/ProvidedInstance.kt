package injection

/** An instance a definition hands out as it is, whatever it is asked with. */
typealias ProvidedInstance = Any
