package linkedlist

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A node of a circular linked list; a lone node points to itself. */
open class LinkedNode {
    @Volatile
    @JvmField
    var next: Any = this

    fun nextNode(): LinkedNode = next as LinkedNode

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<LinkedNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "next")
    }
}
