package di

import org.koin.core.component.KoinComponent

/** A Koin component of the SportID screens, which resolve from the module's own Koin context (see getKoin). */
interface IsolatedKoinComponent : KoinComponent
