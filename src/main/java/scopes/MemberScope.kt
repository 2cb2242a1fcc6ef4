package scopes

import kotlin.reflect.jvm.internal.impl.name.Name

/** A kotlin-reflect member scope. */
typealias MemberScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** The names of the classifiers in this scope, null when the scope can't list them. */
fun MemberScope.namesOrNull(): Set<Name>? = getClassifierNames()
