package E0

import P0.l_2

/** MutableVector of nodes under its R8 name: a growable stack; [c] pushes. */
class d_2(private var content: Array<l_2?>) {
    var size: Int = 0
        private set

    fun c(node: l_2) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = node
    }

    fun removeLast(): l_2 {
        val node = content[--size]!!
        content[size] = null
        return node
    }
}
