package ui

/** An image and the text that describes it to accessibility services. */
class ImageDescriptor(val description: String)
