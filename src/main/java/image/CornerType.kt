package image

/** Which corners of an image are rounded. */
enum class CornerType { ALL }
