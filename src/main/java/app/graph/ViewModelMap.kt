/*
 * Pairs class names with SwitchingProvider ids and turns them into providers for one
 * ViewModelGraph. invoke walks ids. A non-negative id becomes a SwitchingProvider built from the
 * component, the graph and that id. A negative id becomes a provider that calls madeHere on every
 * get(). madeHere builds the instance itself from the component's repository providers, Koin's
 * global context or the graph's saved state, and any name it does not match falls through to
 * shareResultViewModel. Nothing is constructed until a provider's get() runs.
 */
package app.graph

import app.di.AppComponent2
import app.di.SwitchingProvider
import app.di.ViewModelMapEntry
import javax.inject.Provider
import nu.veldezo.event_core.feature.settings.appearance.AppearanceViewModel
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel
import org.koin.core.context.GlobalContext

/** The ViewModels of the graph: each class name with the SwitchingProvider id that creates it. */
object ViewModelMap : ViewModelMapEntry {
    /**
     * Keys are fully qualified class names and must match the lookup string exactly. mapOf keeps
     * insertion order and, for a repeated key, the last pair's id. An id of -1 only works with a
     * matching branch in madeHere: a name listed here as -1 but missing there is built as
     * app.event.EventViewModel by the else branch.
     */
    override val ids: Map<String, Int> = mapOf(
        "le.ArticleViewModel" to 0,
        "app.countdown.CountdownViewModel" to 1,
        "app.ranking.ReplayUiStateHolder" to 2,
        "favorites.FavoritesViewModel" to 3,
        "app.ranking.ParticipantViewModel" to 4,
        "contacts.ContactListViewModel" to 5,
        "countries.CountryListViewModel" to 6,
        "dispatchers.DefaultDispatcherProvider" to 7,
        "eventdetail.EventDetailViewModel" to 8,
        "app.eventfilter.EventFilterListViewModel" to 9,
        "event.filter.EventFilterViewModel" to 10,
        "eventsearch.EventSearchViewModel" to 11,
        "follow.ParticipantFollowViewModel" to 12,
        "app.dashboard.DashboardViewModel" to 13,
        "app.participants.FindParticipantsViewModel" to 14,
        "participantlist.ParticipantListViewModel" to 15,
        "followers.FollowersViewModel" to 16,
        "following.FollowingViewModel" to 17,
        "app.event3.GpsTrackingViewModel" to 18,
        "app.main.StartupViewModel" to 19,
        "notificationsettings.NotificationSettingsViewModel" to 20,
        "notifications.NotificationsViewModel" to 21,
        "settings.SettingsViewModel" to 22,
        "settingsupdater.SettingsUpdater" to 23,
        "appupdate.AppUpdateViewModel" to 24,
        "passings.ParticipantPassingsViewModel" to 25,
        "deeplink.DeepLinkRouter" to 26,
        "app.profilesetup.ProfileSetupViewModel" to 27,
        "app.viewmodel2.PaywallViewModel" to 28,
        "app.viewmodel2.ViewModelKeyFactory" to 29,
        "app.viewmodel2.ProfileCompletionViewModel" to 30,
        "app.viewmodel2.TutorialViewModel" to 31,
        "app.viewmodel2.ProfileStatsViewModel" to 32,
        "app.viewmodel2.SettingsDetailViewModel" to 33,
        "subscription.SubscriptionViewModel" to 34,
        "account.AccountViewModel" to 35,
        "sf.ProgramViewModel" to 36,
        "races.RaceSelectionViewModel" to 37,
        "rankingpager.RankingPagerViewModel" to 38,
        "racestats.RaceStatsViewModel" to 39,
        "home.HomeViewModel" to 40,
        "app.replay.ReplayViewModel" to 41,
        "app.filter.FilterViewModel" to 42,
        "event.ranking.SearchRankingViewModel" to 43,
        "app.ui.EventListViewModel" to 44,
        "participantscan.ParticipantScanViewModel" to 45,
        "app.ui.compose.ComposeHomeViewModel" to 46,
        "app.participants.SearchParticipantsViewModel" to 47,
        "event.ranking.RankingViewModel" to 48,
        "selfiestatus.SelfieStatusViewModel" to 49,
        "selfie.SelfieViewModel" to 50,
        "replay.fullscreen.internal.ReplayStateViewModel" to 51,
        "app.profile.ProfileViewModel" to 52,
        "app.viewmodel2.AnalyticsViewModel" to 53,
        "profileupdate.ProfileUpdateViewModel" to 54,
        "connectivity.ConnectivityMonitor" to 55,
        "profile.edit.ProfileEditViewModel" to 56,
        "timeline.TimelineViewModel" to 57,
        "shortcuts.ShortcutsViewModel" to 58,
        "shortcut.ShortcutDetailViewModel" to 59,
        "sponsor.SponsorListViewModel" to 60,
        "app.event2.EventViewModel" to 61,
        "nu.veldezo.event_core.feature.timetable.TimetableViewModel" to 62,
        "app.event3.ParticipantDetailViewModel" to 63,
        "inapp.InAppPurchaseViewModel" to 64,
        "premium.PremiumStatusViewModel" to 65,
        "weather.WeatherViewModel" to 66,
        "app.weather.WeatherDetailViewModel" to 67,
        // The share-result screens' ViewModel; SwitchingProvider has no case for it (-1: made here).
        "app.event.EventViewModel" to -1,
        // The settings' appearance and units pages, the onboarding's role step and the e-mail validation page (made here too).
        "nu.veldezo.event_core.feature.settings.appearance.AppearanceViewModel" to -1,
        "nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel" to -1,
        "role.OnboardingRoleViewModel" to -1,
        "emailvalidation.EmailValidationViewModel" to -1,
        // The follow-by-PIN screen's ViewModel, also made here.
        "pincode.FollowPinCodeViewModel" to -1,
        // The event chat's registration (the timeline's), made here too.
        "channel.ChannelViewModel" to -1,
    )

    /**
     * mapValues keeps each key and its order, and only the sign picks the route, so id 0 still
     * goes to SwitchingProvider. For example "home.HomeViewModel" becomes
     * SwitchingProvider(component, graph, 40), while "role.OnboardingRoleViewModel" becomes a
     * lambda provider. That lambda captures this component and graph, so every get() builds a new
     * instance tied to this graph's saved state.
     */
    override fun invoke(component: AppComponent2, graph: ViewModelGraph): Map<String, Provider<*>> =
        ids.mapValues { (name, id) -> if (id < 0) Provider { madeHere(name, component, graph) } else SwitchingProvider<Any>(component, graph, id) }

    /**
     * Matches the whole name string. Only FollowPinCodeViewModel reads the graph, taking its
     * SavedStateHandle. EmailValidationViewModel resolves its argument from Koin's GlobalContext,
     * which throws while Koin is not started. ChannelViewModel casts the application context to
     * Application. The else branch serves "app.event.EventViewModel" and any other unmatched name.
     */
    private fun madeHere(name: String, component: AppComponent2, graph: ViewModelGraph): Any = when (name) {
        "nu.veldezo.event_core.feature.settings.appearance.AppearanceViewModel" -> AppearanceViewModel(component.settingsRepositoryProvider.get())
        "nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel" -> SettingsUnitsViewModel(component.settingsRepositoryProvider.get())
        "role.OnboardingRoleViewModel" -> role.OnboardingRoleViewModel(component.profileRepositoryProvider.get())
        "emailvalidation.EmailValidationViewModel" -> emailvalidation.EmailValidationViewModel(GlobalContext.get().get())
        "pincode.FollowPinCodeViewModel" -> pincode.FollowPinCodeViewModel(graph.savedStateHandle, component.participantRepositoryProvider.get())
        "channel.ChannelViewModel" -> channel.ChannelViewModel(
            component.appModule.applicationContext as android.app.Application, component.profileRepositoryProvider.get(),
        )
        else -> shareResultViewModel(component)
    }

    /**
     * Fetches the profile, participant, race, event and timeline repositories from the component's
     * providers when the provider's get() runs, passing them in the constructor's parameter order.
     */
    private fun shareResultViewModel(component: AppComponent2) = app.event.EventViewModel(
        component.profileRepositoryProvider.get(),
        component.participantRepositoryProvider.get(),
        component.raceRepositoryProvider.get(),
        component.eventRepositoryProvider.get(),
        component.timelineRepositoryProvider.get(),
    )
}
