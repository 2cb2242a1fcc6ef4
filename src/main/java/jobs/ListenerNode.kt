package jobs

import linkedlist.LinkedNode

/** A listener's node in a circular listener list. */
open class ListenerNode : LinkedNode()
