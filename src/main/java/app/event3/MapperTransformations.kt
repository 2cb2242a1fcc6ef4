package app.event3

import androidx.lifecycle.LiveData
import androidx.lifecycle.p0_2

/** switchMap over this package's merged mappers, whose cases hand back their LiveData untyped. */
fun <X> LiveData<X>.switchMap(mapper: (Any?) -> Any?): LiveData<Any?> = p0_2.u(this, mapper)
