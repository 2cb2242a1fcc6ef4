package callback

/** Called once an asynchronous chat operation has finished. */
typealias DoneCallback = functions.FinishCallback
