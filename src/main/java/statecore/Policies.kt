package statecore

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object Policies {
    /** Equal values (==) count as no change. */
    @JvmField
    val defaultPolicy: SnapshotMutationPolicy<Boolean> = structuralEqualityPolicy()
}
