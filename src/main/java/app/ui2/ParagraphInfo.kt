package app.ui2

/** A paragraph's range of text offsets [startIndex, endIndex) and of lines [startLineIndex, endLineIndex). */
class ParagraphInfo(val startIndex: Int, val endIndex: Int, val startLineIndex: Int, val endLineIndex: Int)
