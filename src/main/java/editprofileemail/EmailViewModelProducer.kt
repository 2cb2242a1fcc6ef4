package editprofileemail

/** The e-mail editor's ViewModel producers (see [profile.edit.EditorViewModelProducer]). */
typealias EmailViewModelProducer<T> = profile.edit.EditorViewModelProducer<T>
