package Kd

import android.os.Handler
import java.util.concurrent.Executor

/** An R8-merged holder: kind 7 runs tasks on a Handler [b]; other kinds carry the value [b]. */
class C_2(@JvmField val a: Int, @JvmField val b: Any?) : Executor {
    override fun execute(command: Runnable) {
        if (!(b as Handler).post(command)) throw java.util.concurrent.RejectedExecutionException("$b is shutting down")
    }
}
