package axissteps

import com.patrykandpatrick.vico.core.common.data.ExtraStore

/**
 * The replay graph's axis steps by [kind]: 10 is the start axis's value step (null lets the
 * axis choose it), 11 the bottom axis's first labelled split (the first one).
 */
class AxisStepLambda(private val kind: Int) : (ExtraStore) -> Any? {
    override fun invoke(extras: ExtraStore): Any? = when (kind) {
        10 -> null
        else -> 0
    }
}
