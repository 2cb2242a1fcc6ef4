package nu.veldezo.sportid.data.model

/** The sign-in answer of SportID: the API token (a, may be absent) and the signed-in user (b). */
data class UserToken(val a: AuthToken?, val b: User)
