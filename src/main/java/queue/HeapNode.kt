package queue

/** An entry of a binary heap: the heap that holds it and its slot there (-1 when in none). */
interface HeapNode : Comparable<HeapNode> {
    var owner: HeapOwner?
    var index: Int
}
