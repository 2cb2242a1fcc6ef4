/*
 * Lists the two kinds of image screen, each bundling string resources for its title, description
 * and submit label, in plain and selected forms. Intent extras carry an entry's ordinal, so the
 * order of entries matters.
 */
package nu.veldezo.sportid.image

import androidx.annotation.StringRes
import nu.veldezo.sportid.R

enum class `ImageViewModel$Type`(@StringRes val title: Int, @StringRes val selectedTitle: Int,
                              @StringRes val description: Int, @StringRes val selectedDescription: Int,
                              @StringRes val submit: Int) {
    ACCOUNT(R.string.image_title_account, R.string.image_title_account_location, R.string.image_description_account,
        R.string.image_description_account_location, R.string.image_submit_account),
    LOCATION(R.string.image_title_location, R.string.image_title_location_location, R.string.image_description_location,
        R.string.image_description_location_location, R.string.image_submit_location)
}
