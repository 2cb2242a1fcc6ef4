package nu.veldezo.event_core.feature.plus.compare.myfavourites

import base.BaseFragment

/** Base of [CompareToMyFavouritesFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_CompareToMyFavouritesFragment : BaseFragment()
