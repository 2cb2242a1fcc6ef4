package dagger.internal

/** A provider of one binding. */
interface c : Provider<Any?>
