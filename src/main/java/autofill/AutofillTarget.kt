package autofill

import android.view.autofill.AutofillId

/** A view's autofill id. */
class AutofillTarget(val autofillId: AutofillId)
