package di

import androidx.camera.core.O_2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A Koin component of the SportID image screens, which resolve from the container they name. */
interface ImageFragmentHost : KoinComponent {
    fun getComponent(): O_2

    override fun getKoin(): Koin = getComponent()
}
