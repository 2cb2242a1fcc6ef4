package steps

/** One step of the SportID registration screen. */
fun interface StepHandler {
    fun handle()
}
