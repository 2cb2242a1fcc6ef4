package r0

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The lazy layout's saveable state holder over [registry]; [previouslyComposedKeys] were composed before a restore. */
class H_2(private val registry: SaveableStateRegistry, val previouslyComposedKeys: List<Any>) : SaveableStateRegistry by registry
