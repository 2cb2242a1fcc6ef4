package nu.veldezo.sportid.password.forgot

import nu.veldezo.sportid.password.PasswordActivity

/** Sends the reset mail for an account's password; a sent mail reports RESULT_OK and closes the screen. */
class ForgotPasswordActivity : PasswordActivity(MaterialForgotPasswordFragment::newInstance, VeldezoForgotPasswordFragment::newInstance)
