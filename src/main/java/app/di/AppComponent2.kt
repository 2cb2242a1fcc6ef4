/*
 * Holds the app's singleton dependency graph. Each provider field comes from scoped(id), which
 * wraps a ProviderFactory for that id in DoubleCheck: the first get builds the instance, and later
 * gets return the same one. Some fields alias others rather than getting an id of their own.
 * injectMembers fills a screen's @Inject fields by reflection, matching each field type against
 * the generic types of these public provider fields. ViewModel providers come from an
 * app.graph.ViewModelMap object looked up by name; when it can't be loaded, both ViewModel maps
 * are empty.
 */
package app.di

import analytics.AnalyticsSender
import analytics.AnalyticsTracker
import api.*
import app.bridge.EventConfigBridge
import app.graph.SingletonGraph
import app.graph.ViewModelGraph
import app.json.JsonMapper
import app.repository.*
import config.ConfigBridge
import components.GeneratedComponent
import dagger.MembersInjector
import dagger.internal.DoubleCheck
import dao.*
import image.ImageLoader
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import javax.inject.Provider
import profile.edit.ModuleAccessor
import nu.veldezo.event_core.data.db.EventDatabase
import repository.AnnouncementRepository
import repository.FeedRepository
import repository.ImageRepository
import repository.LiveRepository
import repository.LiveTimingRepository
import repository.ResultsRepository
import repository.TrackingRepository
import viewmodel.RetainedComponentFactory
import viewmodel.ViewModelEntryPoint

/**
 * The application component: one lazily created, then kept, instance of each binding that
 * [ProviderFactory] builds (network, database, DAOs, APIs, repositories), by its provider id.
 */
class AppComponent2(@JvmField val appModule: ApplicationContextModule) :
    GeneratedComponent, RetainedComponentFactory.BuilderEntryPoint, SingletonGraph, ViewModelEntryPoint,
    MembersInjector<Any> {

    /** The same module, under the name the ViewModel graph (SwitchingProvider) reads it by. */
    @JvmField val applicationContextModule: ApplicationContextModule = appModule

    /**
     * The id is the only thing that tells ProviderFactory which binding to build; constructing the
     * component runs no factory, because each factory only runs on a provider's first get.
     */
    @JvmField val moshiProvider: Provider<JsonMapper> = scoped(0)
    @JvmField val configBridgeProvider: Provider<ConfigBridge> = scoped(1)
    /**
     * Fields typed Provider<Any?> are skipped by binding(), since their generic argument is
     * Object, so injectMembers never fills a field from them.
     */
    @JvmField val bugsnagPluginProvider: Provider<Any?> = scoped(2)
    @JvmField val imageLoaderProvider: Provider<ImageLoader> = scoped(3)
    @JvmField val analyticsTrackerProvider: Provider<AnalyticsTracker> = scoped(4)
    @JvmField val articleRepositoryProvider: Provider<ArticleRepository> = scoped(5)
    @JvmField val articleApiProvider: Provider<ArticleApi> = scoped(6)
    @JvmField val retrofitProvider: Provider<Any?> = scoped(7)
    @JvmField val httpClientProvider: Provider<Any?> = scoped(8)
    @JvmField val articleDaoProvider: Provider<ArticleDao> = scoped(9)
    @JvmField val eventDatabaseProvider: Provider<EventDatabase> = scoped(10)
    @JvmField val participantRepositoryProvider: Provider<ParticipantRepository> = scoped(11)
    @JvmField val participantApiProvider: Provider<ParticipantApi> = scoped(12)
    @JvmField val participantDaoProvider: Provider<ParticipantDao> = scoped(13)
    @JvmField val participantSplitsDaoProvider: Provider<ParticipantSplitsDao> = scoped(14)
    @JvmField val participantMultiSportStatsDaoProvider: Provider<ParticipantMultiSportStatsDao> = scoped(15)
    @JvmField val livePassingDaoProvider: Provider<LivePassingDao> = scoped(16)
    @JvmField val profileRepositoryProvider: Provider<ProfileRepository> = scoped(17)
    @JvmField val profileApiProvider: Provider<ProfileApi> = scoped(18)
    @JvmField val profileDaoProvider: Provider<ProfileDao> = scoped(19)
    @JvmField val settingsDaoProvider: Provider<SettingsDao> = scoped(20)
    @JvmField val raceRepositoryProvider: Provider<RaceRepository> = scoped(21)
    @JvmField val raceApiProvider: Provider<RaceApi> = scoped(22)
    @JvmField val raceDaoProvider: Provider<RaceDao> = scoped(23)
    @JvmField val raceInfoDaoProvider: Provider<RaceInfoDao> = scoped(24)
    @JvmField val inAppProductsRepositoryProvider: Provider<InAppProductsRepository> = scoped(25)
    @JvmField val contactRepositoryProvider: Provider<ContactRepository> = scoped(26)
    @JvmField val contactApiProvider: Provider<ContactApi> = scoped(27)
    @JvmField val contactInfoDaoProvider: Provider<ContactInfoDao> = scoped(28)
    @JvmField val countryRepositoryProvider: Provider<CountryRepository> = scoped(29)
    @JvmField val countryApiProvider: Provider<CountryApi> = scoped(30)
    @JvmField val eventRepositoryProvider: Provider<EventRepository> = scoped(31)
    @JvmField val eventApiProvider: Provider<EventApi> = scoped(32)
    @JvmField val templateServiceProvider: Provider<TemplateService> = scoped(33)
    @JvmField val eventDetailsDaoProvider: Provider<EventDetailsDao> = scoped(34)
    @JvmField val eventSettingsDaoProvider: Provider<EventSettingsDao> = scoped(35)
    @JvmField val eventFilterRepositoryProvider: Provider<EventFilterRepository> = scoped(36)
    @JvmField val eventFilterDaoProvider: Provider<EventFilterDao> = scoped(37)
    @JvmField val shortcutRepositoryProvider: Provider<ShortcutRepository> = scoped(38)
    @JvmField val shortcutDaoProvider: Provider<ShortcutDao> = scoped(39)
    @JvmField val shortcutMetaDaoProvider: Provider<ShortcutMetaDao> = scoped(40)
    @JvmField val shortcutApiProvider: Provider<ShortcutApi> = scoped(41)
    @JvmField val notificationsRepositoryProvider: Provider<NotificationsRepository> = scoped(42)
    @JvmField val notificationsApiProvider: Provider<NotificationsApi> = scoped(43)
    @JvmField val notificationDaoProvider: Provider<NotificationDao> = scoped(44)
    @JvmField val weatherRepositoryProvider: Provider<WeatherRepository> = scoped(45)
    @JvmField val weatherApiProvider: Provider<WeatherApi> = scoped(46)
    /**
     * The weather retrofit and client have ids 47 and 48 of their own, distinct from 7 and 8, and
     * id 57 gives another retrofit; each is kept separately.
     */
    @JvmField val weatherRetrofitProvider: Provider<Any?> = scoped(47)
    @JvmField val weatherClientProvider: Provider<Any?> = scoped(48)
    @JvmField val imageRepositoryProvider: Provider<ImageRepository> = scoped(49)
    @JvmField val imageApiProvider: Provider<ImageApi> = scoped(50)
    @JvmField val feedRepositoryProvider: Provider<FeedRepository> = scoped(51)
    @JvmField val feedDaoProvider: Provider<FeedDao> = scoped(52)
    @JvmField val resultsRepositoryProvider: Provider<ResultsRepository> = scoped(53)
    @JvmField val resultDaoProvider: Provider<ResultDao> = scoped(54)
    @JvmField val resultApiProvider: Provider<ResultApi> = scoped(55)
    @JvmField val gpsApiProvider: Provider<GpsApi> = scoped(56)
    @JvmField val gpsRetrofitProvider: Provider<Any?> = scoped(57)
    @JvmField val pushTokenRepositoryProvider: Provider<PushTokenRepository> = scoped(58)
    @JvmField val pushTokenApiProvider: Provider<PushTokenApi> = scoped(59)
    @JvmField val liveRepositoryProvider: Provider<LiveRepository> = scoped(60)
    @JvmField val liveApiProvider: Provider<LiveApi> = scoped(61)
    @JvmField val timelineRepositoryProvider: Provider<TimelineRepository> = scoped(62)
    @JvmField val timelineDaoProvider: Provider<TimelineDao> = scoped(63)
    @JvmField val timelineApiProvider: Provider<TimelineApi> = scoped(64)
    @JvmField val liveTimingRepositoryProvider: Provider<LiveTimingRepository> = scoped(65)
    @JvmField val passingApiProvider: Provider<PassingApi> = scoped(66)
    @JvmField val passingDaoProvider: Provider<PassingDao> = scoped(67)
    @JvmField val passingTimeDaoProvider: Provider<PassingTimeDao> = scoped(68)
    @JvmField val passingStatsDaoProvider: Provider<PassingStatsDao> = scoped(69)
    @JvmField val trackingRepositoryProvider: Provider<TrackingRepository> = scoped(70)
    @JvmField val trackingApiProvider: Provider<TrackingApi> = scoped(71)
    @JvmField val trackingDaoProvider: Provider<TrackingDao> = scoped(72)
    @JvmField val announcementRepositoryProvider: Provider<AnnouncementRepository> = scoped(73)
    @JvmField val announcementApiProvider: Provider<AnnouncementApi> = scoped(74)
    @JvmField val timetableRepositoryProvider: Provider<TimetableRepository> = scoped(75)
    @JvmField val timetableApiProvider: Provider<TimetableApi> = scoped(76)
    @JvmField val timetableCacheDaoProvider: Provider<TimetableCacheDao> = scoped(77)

    /**
     * Id 78 yields the AnalyticsSender; binding() passes it into every ModuleAccessor it makes.
     */
    @JvmField val dependencyProviderProvider: Provider<AnalyticsSender> = scoped(78)
    /**
     * Id 79 yields the EventConfigBridge. The alias below it must stay after moshiProvider,
     * because a property initialiser that reads a field declared later would see null.
     */
    @JvmField val coroutineScopeProviderProvider: Provider<EventConfigBridge> = scoped(79)
    /** The JSON mapper, under the name the ViewModel graph reads it by (StartupViewModel reads its state with it). */
    @JvmField val appPreferencesProvider: Provider<JsonMapper> = moshiProvider
    @JvmField val settingsRepositoryProvider: Provider<SettingsRepository> = scoped(81)
    @JvmField val gpsLiveTrackingRepositoryProvider: Provider<GpsLiveTrackingRepository> = scoped(82)
    @JvmField val passingRepositoryProvider: Provider<LivePassingRepository> = scoped(83)
    @JvmField val sponsorDaoProvider: Provider<SponsorDao> = scoped(84)
    /** The event's sponsors; DashboardRefresher refreshes them (the ViewModel graph reads it by this name). */
    @JvmField val followingRepositoryProvider: Provider<SponsorRepository> = scoped(85)
    /** The followers come from the participants' API (FollowingFetcher), so through the participant repository. */
    @JvmField val followersRepositoryProvider: Provider<ParticipantRepository> = participantRepositoryProvider
    @JvmField val rankingRepositoryProvider: Provider<RankingRepository> = scoped(86)
    @JvmField val selfieRepositoryProvider: Provider<SelfieRepository> = scoped(87)

    /**
     * The factory returns an untyped value; the cast to T is erased at run time, so a wrong id
     * only fails with ClassCastException where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> scoped(id: Int): Provider<T> {
        val factory = ProviderFactory(this, id)
        // DoubleCheck.provider runs factory.get() at most once under its lock and returns that
        // same object on every later get, from any thread.
        return DoubleCheck.provider(Provider { factory.get() as T })
    }

    /**
     * Each call wraps this component in a new FactoryHolder.
     */
    override fun retainedComponent(): Any = FactoryHolder(this)

    /**
     * The component serves as its own singleton.
     */
    override val singleton: Any get() = this

    /** The ViewModels the graph creates (app.graph.ViewModelMap), or none while that map isn't built. */
    override fun viewModelProviders(graph: ViewModelGraph): Map<String, Provider<*>> = viewModelMap?.invoke(this, graph) ?: emptyMap()

    /**
     * Every class name in the map's ids becomes a key with value true; with no map this is an
     * empty map.
     */
    override fun viewModelKeys(): Map<*, Boolean> = viewModelMap?.ids?.mapValues { true } ?: emptyMap<String, Boolean>()

    /**
     * Sets a screen's @Inject fields from the graph's bindings of their types (its analytics helper is
     * made for it, a class with an @Inject constructor is built); a field the graph has no binding for
     * is left as it is.
     */
    override fun injectMembers(instance: Any) {
        // Walks the instance's class and each superclass until superclass is null, so @Inject
        // fields declared in a parent, private ones included, are set too. A field that binding()
        // can't resolve keeps its current value.
        generateSequence<Class<*>>(instance.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(Inject::class.java) }
            .forEach { field -> binding(field.type)?.let { field.isAccessible = true; field.set(instance, it) } }
    }

    private fun binding(type: Class<*>): Any? =
        if (type.isAssignableFrom(ModuleAccessor::class.java)) ModuleAccessor(dependencyProviderProvider.get(), 0)
        else javaClass.fields.firstOrNull { field ->
            val bound = (field.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull()
            // Only a plain class argument counts: Provider<JsonMapper> matches a JsonMapper field,
            // while a nested generic argument is a ParameterizedType and is passed over.
            field.type == Provider::class.java && bound is Class<*> && bound != Any::class.java && type.isAssignableFrom(bound)
        }?.let { (it.get(this) as Provider<*>).get() }
            ?: type.constructors.singleOrNull { it.isAnnotationPresent(Inject::class.java) }
                ?.let { constructor -> constructor.newInstance(*constructor.parameterTypes.map(::binding).toTypedArray()) }

    /**
     * Lazily looked up once; runCatching turns a missing class, a missing INSTANCE field or a type
     * mismatch into null for good.
     */
    private val viewModelMap: ViewModelMapEntry? by lazy {
        // INSTANCE is the static field that a Kotlin object declaration has, so ViewModelMap has
        // to be an object implementing ViewModelMapEntry.
        runCatching { Class.forName("app.graph.ViewModelMap").getField("INSTANCE").get(null) as ViewModelMapEntry }.getOrNull()
    }
}

/** The graph's ViewModel map: the SwitchingProvider ids by class name, and the providers of one ViewModel graph. */
interface ViewModelMapEntry : (AppComponent2, ViewModelGraph) -> Map<String, Provider<*>> {
    /**
     * The ViewModel class names mapped to their SwitchingProvider ids; viewModelKeys reads only
     * the names.
     */
    val ids: Map<String, Int>
}
