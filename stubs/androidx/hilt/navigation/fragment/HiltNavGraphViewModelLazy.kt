// Stand-in for androidx.hilt:hilt-navigation-fragment (hiltNavGraphViewModels), not served.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels

/** A ViewModel scoped to the navigation graph [navGraphId], made by the fragment's default (Hilt) factory. */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) { defaultViewModelProviderFactory }
