package model

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

/** A class the class lookup resolved; its inner scope finds the classes declared inside it. */
interface ResolvedClass {
    fun innerScope(): Scope?

    fun interface Scope {
        fun findClassifier(name: Name, location: LookupLocation): Any?
    }
}
