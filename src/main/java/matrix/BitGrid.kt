package matrix

typealias BitGrid = com.google.zxing.common.BitMatrix
