/*
 * Backs the dashboard screen. It passes on repository streams for the profile, races, shortcuts
 * and contacts, and keeps its own holders for events, the explore header, the forecast, loading,
 * errors and navigation. When the view model is created, one coroutine runs the loaders one after
 * another. refresh and loadExplore rerun the event sync and today's events while the loading flag
 * is set. The event holder feeds the live and featured lists, and the forecast loaders store the
 * days and then pick today's forecast for a sport. Navigation is posted as a destination id, which
 * the screen clears through onNavigated once it has acted on it.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import app.notifications.UnreadBadge
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.ShortcutRepository
import app.repository.WeatherRepository
import app.ui2.DateFormatter as DateFormats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.R
import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams
import androidx.lifecycle.asLiveData
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.remote.response.ForecastDay
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import selfie.TemplateService
import java.time.ZonedDateTime

/**
 * Coroutines started here run in viewModelScope and are cancelled when the view model is cleared.
 */
class DashboardViewModel(
    private val eventRepository: EventRepository,
    private val contactRepository: ContactRepository,
    private val raceRepository: RaceRepository,
    private val shortcutRepository: ShortcutRepository,
    private val notificationsRepository: NotificationsRepository,
    private val profileRepository: ProfileRepository,
    private val weatherRepository: WeatherRepository,
    val analytics: TemplateService,
) : ViewModel() {

    /**
     * Current profile
     */
    val profileFlow = profileRepository.observeProfile()

    /**
     * Explore header data
     */
    private val mutableExploreHeader = MutableLiveData<ExploreHeaderComponent?>()
    /**
     * A read-only view of the header that only this class writes; a fetch without data leaves the
     * previous header in place.
     */
    val exploreHeader = mutableExploreHeader as LiveData<ExploreHeaderComponent?>

    /**
     * Observe races
     */
    val raceFlow = raceRepository.observeRaces()

    /**
     * Shortcuts
     */
    val shortcuts = shortcutRepository.observeShortcuts().map { it }

    /**
     * Current events
     */
    private val mutableEvents = MutableLiveData<List<Event>?>()
    /**
     * Null until today's events load; the derived lists below treat null as an empty list.
     */
    val events = mutableEvents as LiveData<List<Event>?>

    /**
     * Contact info
     */
    val contactsFlow = contactRepository.observeContactInfo()

    /**
     * Weather forecast data
     */
    private val mutableForecastList = MutableStateFlow<List<ForecastDay>>(emptyList())
    /**
     * Empty until the daily forecast is fetched, and stays empty if that fetch returns no data.
     */
    val forecastList = mutableForecastList.asStateFlow()

    /**
     * Loading state while refreshing
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    /**
     * Currently selected forecast sport
     */
    private val mutableSelectedSport = MutableStateFlow(
        ForecastState(WeatherForecastSport.RUNNING, -1)
    )
    /**
     * Starts as RUNNING with id -1 until a forecast load finishes; after that the id is the one
     * returned by loadForecast, or 0 when no day matches today.
     */
    val selectedSport = mutableSelectedSport.asStateFlow()

    init {
        // The loaders run in this order, each finishing before the next starts.
        // loadWeatherForecast starts its own coroutine, so refreshEvents does not wait for the
        // forecast id.
        viewModelScope.launch {
            syncEvents()
            loadUnreadNotifications()
            loadExploreHeader()
            refreshRaces()
            updateShortcuts()
            loadTodayEvents()
            syncContacts()
            loadWeatherForecast()
            refreshEvents()
        }
    }

    /**
     * Syncs events and the profile, showing the loading state while it runs
     */
    fun refresh() {
        viewModelScope.launch {
            // Set before the sync so isLoading stays true for the whole run.
            mutableLoading.value = true
            try {
                // syncEvents only records hasError, so refresh continues whether or not the sync
                // returned data.
                syncEvents()

                // If the newsletter update returns no data, the rest is skipped.
                profileRepository.updateNewsletter(true).data ?: return@launch

                refreshEvents()
            } finally {
                // Loading turns off once the sync and event refresh have finished or stopped.
                mutableLoading.value = false
            }
        }
    }

    private suspend fun syncContacts() {
        contactRepository.fetchContactInfo()
    }

    private suspend fun loadExploreHeader() {
        eventRepository.fetchExploreHeader().data?.let { mutableExploreHeader.value = it }
    }

    private suspend fun loadWeatherForecast() {
        // Without a current event, both coordinates fall back to 0.0.
        val lat = AppConfig.currentEvent.value?.latitude ?: 0.0
        val lng = AppConfig.currentEvent.value?.longitude ?: 0.0

        // If the fetch has no data, the list and the selected sport keep their previous values.
        app.repository.DailyForecastFetch(lat, lng).data?.let {
            mutableForecastList.value = it

            // Select the current days forecast for the default selected sport
            val sport = WeatherForecastSport.RUNNING
            // A separate coroutine lets loadWeatherForecast return as soon as the list is stored,
            // before the forecast id is computed.
            viewModelScope.launch {
                val currentDayForecast = mutableForecastList.value.find {
                    // Only the day of the month is compared, so the first entry whose day number
                    // equals today's is taken.
                    it.date.dayOfMonth == ZonedDateTime.now().dayOfMonth
                }

                // Stays 0 when no entry matches today, so the selection still moves to the sport,
                // with id 0.
                var forecastId = 0
                currentDayForecast?.let {
                    val forecast = it.daytime
                    val dateString =
                        DateFormats.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZonedDateTime.now())
                    forecastId = weatherRepository.loadForecast(
                        dateString,
                        emptyList(),
                        sport,
                        (it.temperatureMax + forecast.temperatureMin) / 2,
                        forecast.humidity,
                        forecast.windSpeed,
                        it.precipitation,
                        forecast.conditionCode,
                        false
                    )
                }

                mutableSelectedSport.update {
                    ForecastState(sport, forecastId)
                }
            }
        }
    }

    private suspend fun loadTodayEvents() {
        // A fetch without data keeps the previous events, so the live and featured lists keep
        // showing them.
        eventRepository.fetchTodayEvents().data?.let { mutableEvents.value = it }
    }

    private suspend fun refreshRaces() {
        raceRepository.refreshRaces()
    }

    private suspend fun loadUnreadNotifications() {
        // The badge changes only when a count arrives; otherwise it keeps its last value.
        notificationsRepository.fetchUnreadCount().data?.let { UnreadBadge.update(it.count) }
    }

    private suspend fun updateShortcuts() {
        // Shortcuts are refreshed for whichever event AppConfig holds at the time of the call.
        val currentEvent = AppConfig.currentEventId()
        shortcutRepository.refreshShortcuts(currentEvent)
    }

    /** Loads the list of events (stored for the event screens), flagging an error when it fails. */
    private suspend fun syncEvents() {
        val result = android.support.v4.media.session.b_2.h { app.repository.pagedListContinuation(eventRepository) }
        // Recomputed on every sync, so a later sync that returns data clears an earlier error.
        mutableHasError.value = result.data == null
    }

    /** Reloads today's events and the explore header. */
    private suspend fun refreshEvents() {
        loadTodayEvents()
        loadExploreHeader()
    }

    private val mutableHasError = MutableLiveData(false)
    val hasError: LiveData<Boolean> = mutableHasError

    /**
     * Exposes the loading StateFlow to observers that use LiveData.
     */
    val isLoading: LiveData<Boolean> = loading.asLiveData()

    /** The event's shortcuts, as the section list shows them. */
    val sections: LiveData<List<Any>> = shortcuts.map { list -> list.map { ListShortcut(it.id, it.title, it.description, it.icon) } }

    /**
     * A null event list becomes an empty one, so observers always receive a list.
     */
    val liveEvents: LiveData<List<Event>> = events.map { it.orEmpty().filter { event -> event.isLive } }

    /** Today's events that come with an image. */
    val featuredEvents: LiveData<List<ListUpdate.Featured>> = events.map { list ->
        list.orEmpty().filter { it.imageUrl != null }
            .map { ListUpdate.Featured(it.id, it.name, it.location, it.imageUrl, null, it.startDate) }
    }

    /**
     * Holds a destination id until onNavigated clears it. LiveData sends the latest value to new
     * observers, so an id left uncleared would be delivered again.
     */
    private val mutableNavigation = MutableLiveData<Int?>()
    /** The destination the screen opens next; reset once it has been opened. */
    val navigation: LiveData<Int?> = mutableNavigation

    fun onNavigated() {
        mutableNavigation.value = null
    }

    fun openSearch() {
        mutableNavigation.value = R.id.searchEventsFragment
    }

    /** Opens the shortcut list, where the shortcut shows its details. */
    fun openShortcut(shortcut: ListShortcut) {
        // The click is tracked with the shortcut id, as a string, before the destination is
        // posted.
        analytics.tracker.track(AnalyticsEvent("explore_click_shortcut", AnalyticsSpeedParams(mapOf("id" to shortcut.id.toString()))))
        mutableNavigation.value = R.id.shortcutListFragment
    }

    /** Fetches the event, makes it the selected one and opens its timeline. */
    fun selectEvent(event: Event) = selectEvent(event.id)

    fun selectEvent(featured: ListUpdate.Featured) = selectEvent(featured.id)

    /**
     * If the fetch has no data, nothing is saved and no navigation happens.
     */
    private fun selectEvent(eventId: Long) {
        viewModelScope.launch {
            val event = eventRepository.fetchEvent(eventId).data ?: return@launch
            eventRepository.saveEvent(event)
            eventRepository.selectEvent(event.id)
            // The current event is set before the destination is posted, so the timeline already
            // sees the new event when it opens.
            AppConfig.currentEvent.value = event
            mutableNavigation.value = R.id.timelineFragment
        }
    }

    /** The first load of the screen: the events, then today's events and the header. */
    suspend fun loadExplore() {
        // Runs in the caller's coroutine. The finally block resets loading even if a step throws
        // or the caller is cancelled.
        mutableLoading.value = true
        try {
            syncEvents()
            refreshEvents()
        } finally {
            mutableLoading.value = false
        }
    }

    /** Picks [sport] for the explore screen's forecast row; its forecast for today loads in the background. */
    fun updateSelectedPerformanceForecastSport(sport: WeatherForecastSport) {
        DispatchingReference(1, this, DashboardViewModel::class.java, "updateSelectedPerformanceForecastSport",
            "updateSelectedPerformanceForecastSport(Lnu/veldezo/event_core/feature/weather/WeatherForecastSport;)V", 0, 0).invoke(sport)
    }

    /** Today's forecast id for [sport] from the loaded forecast list (0 without one), then selects both. */
    internal suspend fun loadSportForecast(sport: WeatherForecastSport) {
        // This matches today by day of the month, the same way loadWeatherForecast does, but for
        // any sport.
        val today = mutableForecastList.value.find { it.date.dayOfMonth == ZonedDateTime.now().dayOfMonth }
        // If no entry matches today, this falls back to 0; for example, an empty forecast list
        // gives ForecastState(sport, 0).
        val forecastId = today?.let {
            val forecast = it.daytime
            weatherRepository.loadForecast(
                DateFormats.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZonedDateTime.now()),
                emptyList(),
                sport,
                (it.temperatureMax + forecast.temperatureMin) / 2,
                forecast.humidity,
                forecast.windSpeed,
                it.precipitation,
                forecast.conditionCode,
                false
            )
        } ?: 0
        // Unlike loadWeatherForecast, this sets the state directly in the caller's coroutine
        // rather than in a new one.
        mutableSelectedSport.value = ForecastState(sport, forecastId)
    }
}
