package androidx.compose.material3

/** Runs when the settling ends: a sheet no longer visible asks [onDismissRequest] to close it. */
class N_2(private val sheetState: r0_2, private val onDismissRequest: () -> Any?, private val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) onDismissRequest()
    }
}
