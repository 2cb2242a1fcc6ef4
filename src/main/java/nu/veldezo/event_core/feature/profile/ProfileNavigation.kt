/*
 * Short helpers that send a NavController to fixed destinations by id, without arguments.
 * NavController.navigate throws if the id cannot be reached from the current destination.
 */
package nu.veldezo.event_core.feature.profile

import androidx.navigation.NavController
import nu.veldezo.event_core.R

fun NavController.navigateToSettings() = navigate(R.id.settingsFragment)

fun NavController.navigateToGroups() = navigate(R.id.groupsFragment)

fun NavController.navigateToAboutUs() = navigate(R.id.aboutBottomSheetFragment)

fun NavController.navigateToFaq() = navigate(R.id.faqArticleBottomSheetFragment)

fun NavController.navigateToEventHomeInfo() = navigate(R.id.eventHomeInfoFragment)

fun NavController.navigateToEventHomeProgress() = navigate(R.id.eventHomeProgressFragment)

fun NavController.navigateToEventHomeBank() = navigate(R.id.eventHomeBankFragment)
