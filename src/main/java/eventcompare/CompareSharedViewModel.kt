package eventcompare

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the compare-to-event screen (Safe Args): none. */
class CompareSharedViewModel : NavArgs {
    fun toBundle(): Bundle = Bundle()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareSharedViewModel {
            bundle.setClassLoader(CompareSharedViewModel::class.java.classLoader)
            return CompareSharedViewModel()
        }
    }
}
