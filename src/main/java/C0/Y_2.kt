package C0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Snapshot mutation policies: [f] compares values with equals. */
object Y_2 {
    @JvmField val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
