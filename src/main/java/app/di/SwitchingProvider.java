/*
 * Builds one object per call to get(), chosen by the integer id fixed when the provider is
 * constructed, and returns it through the Dagger Provider interface. Dependencies come from two
 * places: the repository and preference providers on componentImpl, and holder, which supplies the
 * saved state (holder.save) and a second component reference used for nested helpers. Every case
 * calls its dependencies' get() at the moment of construction and then calls a constructor, so
 * each call returns a new object. An id with no case throws an AssertionError. Because the cast to
 * T is unchecked, the caller must pair each id with the matching T.
 */
package app.di;

import android.app.Application;

import account.AccountViewModel;
import app.viewmodel2.AnalyticsViewModel;
import app.countdown.CountdownViewModel;
import app.dashboard.DashboardViewModel;
import app.dashboard2.DashboardRefresher;
import app.dashboard2.EventRefreshCoordinator;
import app.dashboard2.PassingUploader;
import app.dashboard2.TrackingSyncer;
import app.event2.EventViewModel;
import app.event3.GpsTrackingViewModel;
import app.event3.ParticipantDetailViewModel;
import app.eventfilter.EventFilterListViewModel;
import app.filter.FilterViewModel;
import app.main.StartupViewModel;
import app.participants.FindParticipantsViewModel;
import app.participants.SearchParticipantsViewModel;
import app.profile.ProfileViewModel;
import app.ranking.ParticipantViewModel;
import app.ranking.ReplayUiStateHolder;
import app.replay.ReplayViewModel;
import app.ui.EventListViewModel;
import app.ui.compose.ComposeHomeViewModel;
import dagger.internal.Preconditions;
import app.utils.delay.DelayPolicy;
import app.utils.timing.TimeSource;
import app.profilesetup.ProfileSetupViewModel;
import app.viewmodel2.PaywallViewModel;
import app.viewmodel2.ProfileCompletionViewModel;
import app.viewmodel2.ProfileStatsViewModel;
import app.viewmodel2.SettingsDetailViewModel;
import app.viewmodel2.TutorialViewModel;
import app.viewmodel2.ViewModelKeyFactory;
import app.weather.WeatherDetailViewModel;
import appupdate.AppUpdateViewModel;
import le.ArticleViewModel;
import connectivity.ConnectivityMonitor;
import contacts.ContactListViewModel;
import countries.CountryListViewModel;
import deeplink.DeepLinkRouter;
import dispatchers.DefaultDispatcherProvider;
import event.ranking.RankingViewModel;
import event.ranking.SearchRankingViewModel;
import eventdetail.EventDetailViewModel;
import event.filter.EventFilterViewModel;
import eventsearch.EventSearchViewModel;
import sf.ProgramViewModel;
import favorites.FavoritesViewModel;
import follow.ParticipantFollowViewModel;
import followers.FollowersViewModel;
import following.FollowingViewModel;
import sponsor.SponsorListViewModel;
import home.HomeViewModel;
import inapp.InAppPurchaseViewModel;
import notifications.NotificationsViewModel;
import notificationsettings.NotificationSettingsViewModel;
import participantlist.ParticipantListViewModel;
import participantscan.ParticipantScanViewModel;
import passings.ParticipantPassingsViewModel;
import premium.PremiumStatusViewModel;
import profile.edit.ModuleAccessor;
import profile.edit.ProfileEditViewModel;
import profileupdate.ProfileUpdateViewModel;
import races.RaceSelectionViewModel;
import racestats.RaceStatsViewModel;
import rankingpager.RankingPagerViewModel;
import replay.fullscreen.internal.ReplayStateViewModel;
import app.map.MarkerManager;
import selfie.ModuleProvider;
import selfie.SelfieViewModel;
import selfiestatus.SelfieStatusViewModel;
import settings.SettingsViewModel;
import settingsupdater.SettingsUpdater;
import shortcut.ShortcutDetailViewModel;
import shortcuts.ShortcutsViewModel;
import subscription.SubscriptionViewModel;
import timeline.TimelineViewModel;
import nu.veldezo.event_core.feature.timetable.TimetableViewModel;
import weather.WeatherViewModel;

import dagger.internal.Provider;

/**
 * Switching provider: uses [id] to pick which object to create.
 */
public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Main source of the repository, preference and application-context providers read directly by
     * most cases. This class stores no built instances; each provider is asked for its value only
     * when get() runs.
     */
    public final AppComponent2 componentImpl;
    /**
     * Supplies holder.save, which many view models take as their first argument, and
     * holder.componentImpl, from which the nested helpers (ModuleAccessor, ModuleProvider,
     * PassingUploader, TrackingSyncer, DashboardRefresher, EventRefreshCoordinator) get their
     * dependencies. Both componentImpl and holder.componentImpl are read here, and nothing in this
     * class requires them to be the same object.
     */
    public final ProviderHolder holder;
    /**
     * Selector for the switch in get(). Only 0 to 67 have cases. Because the field is final, one
     * provider instance always builds the same kind of object.
     */
    public final int id;

    /**
     * Stores its three arguments without checking them. A null component or holder only fails
     * later, when get() dereferences it for an id that uses it, and an out-of-range id is not
     * rejected here.
     */
    public SwitchingProvider(AppComponent2 componentImpl,
                             ProviderHolder holder,
                             int id) {
        this.componentImpl = componentImpl;
        this.holder = holder;
        this.id = id;
    }

    /**
     * The compiler cannot tie id to T, so every return is an unchecked cast. If a provider is
     * created with a T that does not match what its id builds, nothing fails here, and a
     * ClassCastException appears only where the caller uses the result as T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // No case caches its result, so two calls on the same instance return two distinct
        // objects, and every dependency provider is queried again on each call.
        switch (id) {

            // The integer given to ModuleAccessor differs per case (9 here, 11 in case 5, 13 in
            // case 8) and is passed on unchanged. When copying or moving a case, keep its own
            // value rather than a neighbour's.
            case 0:
                return (T) new ArticleViewModel(
                    holder.save,
                    componentImpl.articleRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 9));

            // ModuleProvider is a different wrapper type from ModuleAccessor over the same
            // dependencyProviderProvider. Case 1 and case 5 both pass 11, but to different types,
            // so the numbers are not interchangeable between the two wrappers.
            case 1:
                return (T) new CountdownViewModel(
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 11));

            // A separate TimeSource is built with the literals 8 and (byte) 0. Case 41 constructs
            // another TimeSource with the same arguments, and the two instances are never shared.
            case 2:
                return (T) new ReplayUiStateHolder(new TimeSource(8, (byte) 0));

            // The braces give the local variable application its own scope, so cases 19 and 67 can
            // declare the same name. The value is derived from
            // applicationContextModule.applicationContext and checked before use.
            case 3: {
                Application application = com.bumptech.glide.e_2.l(componentImpl.applicationContextModule.applicationContext);
                // the application must be present before it is handed on
                Preconditions.checkNotNull(application);
                // If the check above finds null, Preconditions.checkNotNull throws and the view
                // model is never constructed. Here saved state comes first and the application
                // second, the same order as case 67 and the reverse of case 19.
                return (T) new FavoritesViewModel(
                    holder.save,
                    application,
                    componentImpl.participantRepositoryProvider.get());
            }

            case 4:
                // After the saved state, four repositories follow in the order profile,
                // participant, race, in-app products. Java matches constructor arguments only by
                // position, so this order must match the ParticipantViewModel constructor exactly.
                return (T) new ParticipantViewModel(
                    holder.save,
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.inAppProductsRepositoryProvider.get());

            case 5:
                return (T) new ContactListViewModel(
                    componentImpl.contactRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 11));

            case 6:
                // A single repository lookup and no saved state or wrapper. Cases 9, 15, 16, 44,
                // 46, 47 and 49 follow the same one-argument shape.
                return (T) new CountryListViewModel(componentImpl.countryRepositoryProvider.get());

            case 7:
                // Takes no arguments and reads nothing from componentImpl or holder. It is
                // therefore unaffected by the state of either component.
                return (T) new DefaultDispatcherProvider();

            case 8:
                // Reads the event, participant and race repositories in that order. Java evaluates
                // arguments left to right, so each provider's get() runs in the order written.
                return (T) new EventDetailViewModel(
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 13));

            case 9:
                return (T) new EventFilterListViewModel(componentImpl.eventFilterRepositoryProvider.get());

            case 10:
                // Cases 10 and 11 both take the event and event-filter repositories. Only case 10
                // also receives holder.save, and only case 11 also receives a ModuleAccessor (14).
                return (T) new EventFilterViewModel(
                    holder.save,
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.eventFilterRepositoryProvider.get());

            case 11:
                return (T) new EventSearchViewModel(
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.eventFilterRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 14));

            case 12:
                return (T) new ParticipantFollowViewModel(
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.profileRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 15));

            case 13:
                // Reads seven repositories from componentImpl before the ModuleProvider (1) is
                // built. If any provider's get() throws, the later providers are not queried and
                // no DashboardViewModel is created.
                return (T) new DashboardViewModel(
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.contactRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.shortcutRepositoryProvider.get(),
                    componentImpl.notificationsRepositoryProvider.get(),
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.weatherRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 1));

            case 14:
                // Takes the race, participant and profile repositories plus ModuleProvider (7).
                // Case 18 passes the same number 7 to ModuleAccessor, which is the other wrapper
                // type.
                return (T) new FindParticipantsViewModel(
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.profileRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 7));

            case 15:
                return (T) new ParticipantListViewModel(componentImpl.participantRepositoryProvider.get());

            case 16:
                return (T) new FollowersViewModel(componentImpl.followersRepositoryProvider.get());

            case 17:
                return (T) new FollowingViewModel(
                    componentImpl.participantRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 2));

            case 18:
                // The three PassingUploader instances differ only in their last argument (1, 2,
                // 0), and the two TrackingSyncer instances only in theirs (1, 0).
                // GpsTrackingViewModel receives them by position, so reordering these arguments
                // changes which helper sits in which parameter. The helpers read their
                // repositories through holder.componentImpl, while the first three arguments come
                // from componentImpl.
                return (T) new GpsTrackingViewModel(
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.gpsLiveTrackingRepositoryProvider.get(),
                    new PassingUploader(
                        holder.componentImpl.passingRepositoryProvider.get(),
                        holder.componentImpl.gpsLiveTrackingRepositoryProvider.get(),
                        holder.componentImpl.participantRepositoryProvider.get(),
                        holder.componentImpl.profileRepositoryProvider.get(),
                        1),
                    new PassingUploader(
                        holder.componentImpl.passingRepositoryProvider.get(),
                        holder.componentImpl.gpsLiveTrackingRepositoryProvider.get(),
                        holder.componentImpl.participantRepositoryProvider.get(),
                        holder.componentImpl.profileRepositoryProvider.get(),
                        2),
                    new PassingUploader(
                        holder.componentImpl.passingRepositoryProvider.get(),
                        holder.componentImpl.gpsLiveTrackingRepositoryProvider.get(),
                        holder.componentImpl.participantRepositoryProvider.get(),
                        holder.componentImpl.profileRepositoryProvider.get(),
                        0),
                    new TrackingSyncer(
                        holder.componentImpl.gpsLiveTrackingRepositoryProvider.get(),
                        holder.componentImpl.participantRepositoryProvider.get(),
                        1),
                    new TrackingSyncer(
                        holder.componentImpl.gpsLiveTrackingRepositoryProvider.get(),
                        holder.componentImpl.participantRepositoryProvider.get(),
                        0),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 7));

            // The most dependency-heavy case. The application is passed first and holder.save
            // second, the opposite order from cases 3 and 67. DashboardRefresher is built from
            // eight repositories, and EventRefreshCoordinator from the event repository and the
            // coroutine scope provider. All of these are constructed fresh for each
            // StartupViewModel.
            case 19: {
                Application application = com.bumptech.glide.e_2.l(componentImpl.applicationContextModule.applicationContext);
                // the application must be present before it is handed on
                Preconditions.checkNotNull(application);
                return (T) new StartupViewModel(
                    application,
                    holder.save,
                    componentImpl.pushTokenRepositoryProvider.get(),
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.notificationsRepositoryProvider.get(),
                    componentImpl.settingsRepositoryProvider.get(),
                    componentImpl.gpsLiveTrackingRepositoryProvider.get(),
                    new DashboardRefresher(
                        holder.componentImpl.profileRepositoryProvider.get(),
                        holder.componentImpl.timelineRepositoryProvider.get(),
                        holder.componentImpl.raceRepositoryProvider.get(),
                        holder.componentImpl.participantRepositoryProvider.get(),
                        holder.componentImpl.rankingRepositoryProvider.get(),
                        holder.componentImpl.notificationsRepositoryProvider.get(),
                        holder.componentImpl.contactRepositoryProvider.get(),
                        holder.componentImpl.followingRepositoryProvider.get()),
                    new EventRefreshCoordinator(
                        holder.componentImpl.eventRepositoryProvider.get(),
                        holder.componentImpl.coroutineScopeProviderProvider.get()),
                    componentImpl.appPreferencesProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 3));
            }

            case 20:
                // Saved state, profile repository and ModuleProvider (4). Case 58 passes the
                // number 4 to ModuleAccessor instead.
                return (T) new NotificationSettingsViewModel(
                    holder.save,
                    componentImpl.profileRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 4));

            case 21:
                // Takes only the notifications repository and a ModuleAccessor (2).
                return (T) new NotificationsViewModel(
                    componentImpl.notificationsRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 2));

            case 22:
                // Case 22 and case 23 both use the settings repository provider. Whether they see
                // the same repository object is decided by that provider, not here.
                return (T) new SettingsViewModel(
                    holder.save,
                    componentImpl.settingsRepositoryProvider.get());

            case 23:
                // SettingsUpdater is not a view model. It is still created per call, like every
                // other case.
                return (T) new SettingsUpdater(componentImpl.settingsRepositoryProvider.get());

            case 24:
                // Its only dependency is the ModuleProvider wrapper.
                return (T) new AppUpdateViewModel(
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 5));

            case 25:
                // The ModuleAccessor (3) sits in fourth position, between the participant and
                // passing repositories. In most other cases the wrapper comes last, so keep this
                // position when editing.
                return (T) new ParticipantPassingsViewModel(
                    holder.save,
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 3),
                    componentImpl.passingRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get());

            case 26:
                // DeepLinkRouter takes app preferences and a ModuleAccessor (10). It is another
                // non-view-model type produced through the same switch.
                return (T) new DeepLinkRouter(
                    componentImpl.appPreferencesProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 10));

            case 27:
                // Depends only on the saved state and reads nothing from componentImpl.
                return (T) new ProfileSetupViewModel(holder.save);

            case 28:
                // Cases 28, 30 and 32 share one shape: saved state followed by the profile
                // repository.
                return (T) new PaywallViewModel(
                    holder.save,
                    componentImpl.profileRepositoryProvider.get());

            case 29:
                // Built with no arguments, like cases 40, 51, 53 and 55.
                return (T) new ViewModelKeyFactory();

            case 30:
                return (T) new ProfileCompletionViewModel(
                    holder.save,
                    componentImpl.profileRepositoryProvider.get());

            case 31:
                // Takes only a ModuleAccessor (1). Case 52 also uses ModuleAccessor with 1.
                return (T) new TutorialViewModel(
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 1));

            case 32:
                return (T) new ProfileStatsViewModel(
                    holder.save,
                    componentImpl.profileRepositoryProvider.get());

            case 33:
                // Reads the profile and settings repositories, with no saved state and no wrapper.
                return (T) new SettingsDetailViewModel(
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.settingsRepositoryProvider.get());

            case 34:
                // ModuleProvider (12) here and ModuleAccessor (12) in case 36 are different
                // wrapper types.
                return (T) new SubscriptionViewModel(
                    componentImpl.profileRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 12));

            case 35:
                // Profile repository plus ModuleProvider (10). Case 26 passes 10 to
                // ModuleAccessor.
                return (T) new AccountViewModel(
                    componentImpl.profileRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 10));

            case 36:
                return (T) new ProgramViewModel(
                    componentImpl.raceRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 12));

            case 37:
                // Cases 37 and 39 both take saved state and the race repository only.
                return (T) new RaceSelectionViewModel(
                    holder.save,
                    componentImpl.raceRepositoryProvider.get());

            case 38:
                // Participant repository plus ModuleProvider (13).
                return (T) new RankingPagerViewModel(
                    componentImpl.participantRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 13));

            case 39:
                return (T) new RaceStatsViewModel(
                    holder.save,
                    componentImpl.raceRepositoryProvider.get());

            case 40:
                return (T) new HomeViewModel();

            case 41:
                // DelayPolicy(23) and TimeSource(8, (byte) 0) are built per call from literal
                // arguments. Their values come from these literals, not from componentImpl, so
                // changing them here affects only ReplayViewModel.
                return (T) new ReplayViewModel(
                    holder.save,
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.passingRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get(),
                    new DelayPolicy(23),
                    new TimeSource(8, (byte) 0));

            case 42:
                // Ranking repository plus ModuleProvider (15). Case 12 passes 15 to
                // ModuleAccessor.
                return (T) new FilterViewModel(
                    componentImpl.rankingRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 15));

            case 43:
                // Takes race and ranking repositories in that order. Case 48 takes the same two
                // repositories in the reverse order (ranking, race).
                return (T) new SearchRankingViewModel(
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.rankingRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 14));

            case 44:
                return (T) new EventListViewModel(componentImpl.eventRepositoryProvider.get());

            case 45:
                // Participant repository and app preferences. App preferences are also read by
                // cases 19 and 26.
                return (T) new ParticipantScanViewModel(
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.appPreferencesProvider.get());

            case 46:
                return (T) new ComposeHomeViewModel(componentImpl.eventRepositoryProvider.get());

            case 47:
                return (T) new SearchParticipantsViewModel(componentImpl.participantRepositoryProvider.get());

            case 48:
                return (T) new RankingViewModel(
                    componentImpl.rankingRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get());

            case 49:
                return (T) new SelfieStatusViewModel(componentImpl.selfieRepositoryProvider.get());

            case 50:
                // Selfie and participant repositories plus ModuleProvider (0). Case 56 passes 0 to
                // ModuleAccessor.
                return (T) new SelfieViewModel(
                    componentImpl.selfieRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 0));

            case 51:
                return (T) new ReplayStateViewModel();

            case 52:
                // Profile repository plus ModuleAccessor (1).
                return (T) new ProfileViewModel(
                    componentImpl.profileRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 1));

            case 53:
                return (T) new AnalyticsViewModel();

            case 54:
                // A single profile repository lookup.
                return (T) new ProfileUpdateViewModel(componentImpl.profileRepositoryProvider.get());

            case 55:
                return (T) new ConnectivityMonitor();

            case 56:
                // Profile repository plus ModuleAccessor (0).
                return (T) new ProfileEditViewModel(
                    componentImpl.profileRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 0));

            case 57:
                // Reads five repositories and no wrapper. The timeline repository is last here,
                // while it comes second inside DashboardRefresher in case 19.
                return (T) new TimelineViewModel(
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.timelineRepositoryProvider.get());

            case 58:
                // Shortcut repository plus ModuleAccessor (4). Case 59 reads the same repository
                // but with saved state and ModuleProvider (6).
                return (T) new ShortcutsViewModel(
                    componentImpl.shortcutRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 4));

            case 59:
                return (T) new ShortcutDetailViewModel(
                    holder.save,
                    componentImpl.shortcutRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 6));

            case 60:
                // Receives the following repository together with ModuleAccessor (5).
                return (T) new SponsorListViewModel(
                    componentImpl.followingRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 5));

            case 61:
                // The coroutine scope provider is the second argument, right after the saved
                // state. The only other place it is read is EventRefreshCoordinator in case 19.
                return (T) new EventViewModel(
                    holder.save,
                    componentImpl.coroutineScopeProviderProvider.get(),
                    componentImpl.eventRepositoryProvider.get(),
                    componentImpl.timelineRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.notificationsRepositoryProvider.get(),
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.settingsRepositoryProvider.get(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 6));

            case 62:
                return (T) new TimetableViewModel(
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.timetableRepositoryProvider.get(),
                    new ModuleProvider(holder.componentImpl.dependencyProviderProvider.get(), 8));

            // Six dependencies come from componentImpl and holder, with ModuleAccessor (7) last.
            // This is the same wrapper and number as in case 18.
            case 63:
                // A new MarkerManager is built per view model, so no marker state carries over
                // between instances.
                return (T) new ParticipantDetailViewModel(
                    holder.save,
                    componentImpl.profileRepositoryProvider.get(),
                    componentImpl.participantRepositoryProvider.get(),
                    componentImpl.raceRepositoryProvider.get(),
                    componentImpl.passingRepositoryProvider.get(),
                    componentImpl.weatherRepositoryProvider.get(),
                    new MarkerManager(),
                    new ModuleAccessor(holder.componentImpl.dependencyProviderProvider.get(), 7));

            case 64:
                // Cases 64 and 65 each depend only on the in-app products repository, which case 4
                // also reads.
                return (T) new InAppPurchaseViewModel(componentImpl.inAppProductsRepositoryProvider.get());

            case 65:
                return (T) new PremiumStatusViewModel(componentImpl.inAppProductsRepositoryProvider.get());

            case 66:
                // Saved state followed by the weather repository. Cases 13 and 63 also read the
                // weather repository.
                return (T) new WeatherViewModel(
                    holder.save,
                    componentImpl.weatherRepositoryProvider.get());

            // Repeats the application lookup and check from case 3, with saved state first and the
            // application second.
            case 67: {
                Application application = com.bumptech.glide.e_2.l(componentImpl.applicationContextModule.applicationContext);
                // the application must be present before it is handed on
                Preconditions.checkNotNull(application);
                return (T) new WeatherDetailViewModel(
                    holder.save,
                    application,
                    componentImpl.weatherRepositoryProvider.get());
            }

            // Any id without a case, such as a negative value or 68 and above, throws an
            // AssertionError whose message is the id; for example, id 70 gives "70". The error
            // appears only when get() is called, since the constructor does not check id.
            default:
                throw new AssertionError(id);
        }
    }
}
