package editprofilegender

/** The gender editor's ViewModel producers (see [profile.edit.EditorViewModelProducer]). */
typealias GenderViewModelProducer<T> = profile.edit.EditorViewModelProducer<T>
