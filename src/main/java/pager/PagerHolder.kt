package pager

/** Something that holds the pager a command moves. */
interface PagerHolder {
    val pager: Any
}
