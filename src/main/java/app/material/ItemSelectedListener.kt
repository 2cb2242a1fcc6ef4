package app.material

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/** Bottom-navigation item listener under the name the app's listeners implement. */
interface ItemSelectedListener : NavigationBarView.OnItemSelectedListener {
    fun onItemSelected(item: MenuItem): Boolean

    override fun onNavigationItemSelected(item: MenuItem): Boolean = onItemSelected(item)
}
