package r7

/** The value a kind-2 ValueWrapper wraps (nothing in the app reads its members). */
class b_2
