package rb

import ch.y_2
import ch.z_2

/**
 * Ktor's OkHttp engine as the decompiled code reads it: [d] its configuration, whose [Config.a]
 * configures a client builder; [i] the shared client every engine's client is built from.
 */
class h_2(@JvmField val d: Config) {
    class Config(@JvmField val a: (y_2) -> Unit)

    companion object {
        @JvmField val i: Lazy<z_2> = lazy { z_2(y_2()) }
    }
}
