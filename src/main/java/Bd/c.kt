package Bd

/** A CoroutineScope under its R8 name. */
typealias c = kotlinx.coroutines.CoroutineScope
