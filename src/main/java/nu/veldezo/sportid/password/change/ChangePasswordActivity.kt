package nu.veldezo.sportid.password.change

import nu.veldezo.sportid.password.PasswordActivity

/** Changes an account's password; a changed password reports RESULT_OK and closes the screen. */
class ChangePasswordActivity : PasswordActivity(MaterialChangePasswordFragment::newInstance, VeldezoChangePasswordFragment::newInstance)
