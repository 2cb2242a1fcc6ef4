package session

/** The Close session of the app user; the socket authenticates with [token]. */
object AuthSession {
    @JvmStatic
    @Volatile
    var token: String = ""
}
