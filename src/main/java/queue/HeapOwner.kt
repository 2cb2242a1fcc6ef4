package queue

/** A heap that its nodes point back to. */
interface HeapOwner
