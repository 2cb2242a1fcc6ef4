package selfie

/** Loads the selected event's selfie overlay. */
internal suspend fun InitialSelfieCoroutine(viewModel: SelfieViewModel) {
  viewModel.awaitReady()
  viewModel.selfieRepository.fetchOverlay().data?.let {
    viewModel.overlay = it
    viewModel.overlaySource.postValue(it)
  }
  viewModel.awaitCompletion()
}
