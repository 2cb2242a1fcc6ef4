package B3

/** DragAndDropEvent: [b] the platform DragEvent. */
class i_2(@JvmField val b: Any?)
