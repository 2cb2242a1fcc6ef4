package zd

/** StateFlow under its R8 name. */
typealias S_2 = kotlinx.coroutines.flow.StateFlow<Any?>
