package De

/** The view-binding delegate's teardown that has nothing to release. */
class BindingFactory(kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}
