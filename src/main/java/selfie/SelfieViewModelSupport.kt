package selfie

/** Shows the loading state while a selfie job runs. */
internal fun SelfieViewModel.awaitReady() = loading.postValue(true)

internal fun SelfieViewModel.awaitCompletion() = loading.postValue(false)
