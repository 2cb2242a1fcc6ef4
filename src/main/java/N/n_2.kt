package N

/** The source a kind-21 ValueWrapper wraps (nothing in the app reads its members). */
class n_2
