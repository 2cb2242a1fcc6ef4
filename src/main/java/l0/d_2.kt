package l0

/** Selection helpers: [o] lets [session] follow the holder [state]. */
object d_2 {
    @JvmStatic
    fun o(session: j_2, state: l_2) {
        if (state !in session.registered) session.registered.add(state)
    }
}
