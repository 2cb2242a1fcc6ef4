package collection

/** A growable array used as a stack by the node walks: [content] holds the first [size] elements. */
class ObjectVector(initial: Array<out Any?>) {
    @JvmField var content: Array<Any?> = arrayOfNulls(maxOf(initial.size, 1))
    @JvmField var size = 0

    fun add(element: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
        return true
    }

    fun removeAt(index: Int): Any? {
        val element = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return element
    }

    fun isNotEmpty() = size != 0

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
