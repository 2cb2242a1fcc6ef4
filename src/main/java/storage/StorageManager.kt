/*
 * Gives Kotlin reflection's internal StorageManager type a name in the storage package.
 */
package storage

typealias StorageManager = kotlin.reflect.jvm.internal.impl.storage.StorageManager
