package result

/** How a SportID registration ended: registered, or registered with the email to sign in with. */
sealed interface RegisterResult

object RegisterSuccess : RegisterResult

data class RegisterEmailResult(val email: String) : RegisterResult
