/*
 * Builds a Compose MutableState<Boolean>, and the snapshot mutation policy passed in decides which
 * writes count as changes.
 */
package statecore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    @JvmStatic
    fun create(value: Boolean, policy: SnapshotMutationPolicy<Boolean>): MutableState<Boolean> = mutableStateOf(value, policy)
}
