package sizes

typealias TargetSize = coil.size.Size
