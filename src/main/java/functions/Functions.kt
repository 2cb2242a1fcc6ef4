package functions

// Kotlin's function types under the names the decompiled code gives them.
typealias FinishCallback = () -> Any?
typealias OneArgFunction = (Any?) -> Any?
typealias TwoArgFunction = (Any?, Any?) -> Any?
