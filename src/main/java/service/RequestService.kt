package service

/** Answers pending requests with what its component's source loads. */
class RequestService(val component: Component) {
    class Component(val source: Source)

    fun interface Source {
        suspend fun load(): Any?
    }
}
