package koin

/** A Koin scope definitions are resolved from. */
typealias KoinScope = org.koin.core.scope.Scope
