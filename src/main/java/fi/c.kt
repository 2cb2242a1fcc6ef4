package fi

import org.koin.core.Koin

/** A single-instance definition: [b] the instance once made, [a] makes one from the Koin container. */
class c(private val definition: (Koin) -> Any?) {
    @JvmField var b: Any? = null

    fun a(koin: Koin): Any? = definition(koin)
}
