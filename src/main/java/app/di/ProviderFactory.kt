/*
 * Builds one application-wide object per call: the integer fixed at construction picks a branch,
 * and that branch creates a JSON setup, an HTTP client, a Retrofit-style builder result, the Room
 * database, a DAO, an API or a repository. Each branch gets what it needs by calling get on
 * another provider held by component, so asking for a repository also runs the API and DAO
 * providers it needs, and they in turn run the database, client and JSON providers. Values come
 * back as Any? and are cast to the expected type at each use, so a provider wired to the wrong id
 * fails with a ClassCastException at that cast.
 */
package app.di

import Ba.I_2
import Ba.L_2
import Ba.N_2

import M2.u_2

import analytics.AnalyticsTracker

import android.app.Application

import api.AnnouncementApi
import api.ArticleApi
import api.AuthInterceptor
import api.ContactApi
import api.CountryApi
import api.EventApi
import api.GpsApi
import api.ImageApi
import api.LiveApi
import api.NotificationsApi
import api.ParticipantApi
import api.PassingApi
import api.ProfileApi
import api.PushTokenApi
import api.RaceApi
import api.ResultApi
import api.ShortcutApi
import api.TimelineApi
import api.TimetableApi
import api.TrackingApi
import api.WeatherApi

import ch.y_2
import ch.z_2

import com.google.firebase.analytics.FirebaseAnalytics

import config.ConfigBridge

import network.json.ApiConverterFactory
import network.json.EnvelopedJsonAdapterFactory

import dao.ArticleDao
import dao.ContactInfoDao
import dao.EventDetailsDao
import dao.EventFilterDao
import dao.EventSettingsDao
import dao.FeedDao
import dao.LivePassingDao
import dao.NotificationDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import dao.PassingDao
import dao.PassingStatsDao
import dao.PassingTimeDao
import dao.ProfileDao
import dao.RaceDao
import dao.RaceInfoDao
import dao.ResultDao
import dao.SettingsDao
import dao.ShortcutDao
import dao.ShortcutMetaDao
import dao.TemplateService
import dao.TimelineDao
import dao.TimetableCacheDao
import dao.TrackingDao

import dbconverter.JsonTypeConverter

import image.ImageLoader

import interceptor.AppInterceptor

import java.util.ArrayList
import java.util.Date

import network.ClientAuthenticator
import network.ClientInterceptor

import nl.darkbyte.country_data.moshi.CountryAdapter

import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature

import repository.AnnouncementRepository
import app.repository.ArticleRepository
import app.repository.ContactRepository
import app.repository.CountryRepository
import app.repository.EventFilterRepository
import app.repository.EventRepository
import repository.FeedRepository
import repository.ImageRepository
import app.repository.InAppProductsRepository
import repository.LiveRepository
import repository.LiveTimingRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.RaceRepository
import repository.ResultsRepository
import app.repository.ShortcutRepository
import app.repository.TimelineRepository
import app.repository.TimetableRepository
import repository.TrackingRepository
import app.repository.WeatherRepository

import roomconverter.ModelTypeConverter

import wi.M_2

/**
 * Each instance serves exactly one dependency: providerId is fixed when the instance is made and
 * never changes. component is the shared graph, and all other dependencies are read through its
 * provider fields, never created here directly.
 */
class ProviderFactory(val component: AppComponent2, val providerId: Int) : dagger.internal.c {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (providerId) {
        // The JSON setup registers general adapters first, then one entry per enum type, then one
        // for Date, and wraps the builder in L_2. Other branches cast the result of
        // component.moshiProvider to this same L_2 type.
        0 -> {
            val builder = I_2()
            builder.a(EnvelopedJsonAdapterFactory)
            builder.c(LocalDateAdapter())
            builder.c(ZonedDateTimeAdapter())
            builder.c(DurationAdapter())
            builder.a(Ba.f(7))
            builder.c(CountryAdapter())
            builder.c(OnboardingPartAdapter())
            // Each enum is registered under its own class together with one value: null for Icon,
            // UNKNOWN for Sport and Feature, and a chosen member for each of the other enums.
            // Adding a new enum needs a line of the same shape.
            builder.b(Icon::class.java, Ca.a_2.h(Icon::class.java).i(null).e())
            builder.b(Sport::class.java, Ca.a_2.h(Sport::class.java).i(Sport.UNKNOWN).e())
            builder.b(DynamicOverlayType::class.java, Ca.a_2.h(DynamicOverlayType::class.java).i(
                DynamicOverlayType.TRACX
            ).e())
            builder.b(TimingLoopType::class.java, Ca.a_2.h(TimingLoopType::class.java).i(
                TimingLoopType.SPLIT
            ).e())
            builder.b(PassingTriggerType::class.java, Ca.a_2.h(PassingTriggerType::class.java).i(
                PassingTriggerType.TIMELINE
            ).e())
            builder.b(Feature::class.java, Ca.a_2.h(Feature::class.java).i(Feature.UNKNOWN).e())
            builder.b(RankingStatus::class.java, Ca.a_2.h(RankingStatus::class.java)
                .i(RankingStatus.UNOFFICIAL).e())
            // Date is registered through N_2 with argument 9, not through the Ca.a_2 chain that
            // the enums use.
            builder.b(Date::class.java, N_2(9).e())
            L_2(builder)
        }
        1 -> ConfigBridge()
        2 -> V3.b_2()
        // The application comes from component.appModule.a through com.bumptech.glide.e_2.l and is
        // passed to G7.b_2.n before use. Branches 4, 8, 10 and 48 repeat these two steps.
        3 -> {
            ImageLoader.Companion
            val application: Application = com.bumptech.glide.e_2.l(component.appModule.a)
            G7.b_2.n(application)
            ImageLoader(application)
        }
        // The analytics field of the tracker built here is read by branch 17 and branch 78, and
        // each of them wraps it in a new AnalyticsSender.
        4 -> {
            val application: Application = com.bumptech.glide.e_2.l(component.appModule.a)
            G7.b_2.n(application)
            AnalyticsTracker(application)
        }
        // Repository branches build nothing themselves. They only fetch their API and DAO from
        // component, in the order their constructors take them.
        5 -> {
            ArticleRepository(
                component.articleApiProvider.get() as ArticleApi,
                component.articleDaoProvider.get() as ArticleDao
            )
        }
        // API branches cast a shared builder result to M_2 and pass it, the API interface class
        // and two label strings to k0.a_2.i. Every API here uses retrofitProvider, except
        // WeatherApi, which uses weatherRetrofitProvider, and GpsApi, which uses
        // gpsRetrofitProvider.
        6 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", ArticleApi::class.java, "create(...)") as ArticleApi
        // Builds the main API builder result. The client comes from httpClientProvider, three
        // ApiConverterFactory instances are added to builder.a, the base address is set and l
        // finishes the build.
        7 -> {
            val client = component.httpClientProvider.get() as z_2
            val moshi = component.moshiProvider.get() as L_2
            val builder = wi.L_2()
            builder.b = client
            val converterFactory = ApiConverterFactory(moshi, 1)
            // builder.a is cast to ArrayList so factories can be appended. The unchecked cast is
            // allowed by the suppression on get.
            val converterFactories = builder.a as ArrayList<Any?>
            converterFactories.add(converterFactory)
            // The three factories go into the list in this order: the one built with the extra
            // argument 1, then the plain constructor, then the one from create. Anything added
            // later lands after these.
            converterFactories.add(ApiConverterFactory(moshi))
            converterFactories.add(ApiConverterFactory.create(moshi))
            // Changing this base address moves every API built from retrofitProvider, which is all
            // of them except WeatherApi and GpsApi.
            builder.k(network.BackendUrl.of("https://api.raceapp.example/v1/"))
            builder.l()
        }
        // Builds the main HTTP client. Three interceptors are added to builder.c_2 in a fixed
        // order: ClientInterceptor, then AppInterceptor(1), then AppInterceptor(0). An
        // authenticator is then attached, and field e gets a U5.b_2 built from 24 and the value
        // from bugsnagPluginProvider.
        8 -> {
            G7.b_2.n(com.bumptech.glide.e_2.l(component.appModule.a))
            val configBridge = component.configBridgeProvider.get() as ConfigBridge
            val bugsnagPlugin = component.bugsnagPluginProvider.get() as V3.b_2
            val builder = y_2()
            val clientInterceptor = ClientInterceptor()
            val interceptors = builder.c_2
            interceptors.add(clientInterceptor)
            interceptors.add(AppInterceptor(1))
            interceptors.add(AppInterceptor(0))
            // ClientAuthenticator goes in builder.g, apart from the interceptor list.
            builder.g = ClientAuthenticator()
            dh.b_2.a
            builder.e = U5.b_2(24, bugsnagPlugin)
            z_2(builder)
        }
        // DAO branches all follow one pattern: get the database from eventDatabaseProvider, call
        // the matching accessor, pass the DAO to G7.b_2.n and return it. Every DAO therefore comes
        // from whatever database instance that provider hands back.
        9 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.articleDao()
            G7.b_2.n(dao)
            dao
        }
        // Builds the Room database under the file name "database_event.db". Renaming it means the
        // app opens a different file, and data stored under the old name is not read.
        10 -> {
            val application: Application = com.bumptech.glide.e_2.l(component.appModule.a)
            G7.b_2.n(application)
            val moshi = component.moshiProvider.get() as L_2
            val builder: u_2 = M2.h_2.b(application, EventDatabase::class.java, "database_event.db")
            // Both type converters are built from the same moshi value, and they are added to
            // builder.e in this order: JsonTypeConverter first, then ModelTypeConverter.
            val jsonTypeConverter = JsonTypeConverter(moshi)
            val typeConverters = builder.e
            typeConverters.add(jsonTypeConverter)
            typeConverters.add(ModelTypeConverter(moshi))
            builder.j = false
            builder.k = true
            // a builds the database, and its result is cast to EventDatabase, the type every DAO
            // branch expects from eventDatabaseProvider.
            builder.a() as EventDatabase
        }
        // The participant repository takes one API and four DAOs. participantDaoProvider is also
        // read by the profile, results, live timing and ranking branches, and
        // livePassingDaoProvider also by the results and live passing branches.
        11 -> {
            ParticipantRepository(
                component.participantApiProvider.get() as ParticipantApi,
                component.participantDaoProvider.get() as ParticipantDao,
                component.participantSplitsDaoProvider.get() as ParticipantSplitsDao,
                component.participantMultiSportStatsDaoProvider.get() as ParticipantMultiSportStatsDao,
                component.livePassingDaoProvider.get() as LivePassingDao
            )
        }
        12 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", ParticipantApi::class.java, "create(...)") as ParticipantApi
        13 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.participantDao()
            G7.b_2.n(dao)
            dao
        }
        14 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.participantSplitsDao()
            G7.b_2.n(dao)
            dao
        }
        15 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.participantMultiSportStatsDao()
            G7.b_2.n(dao)
            dao
        }
        16 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.livePassingDao()
            G7.b_2.n(dao)
            dao
        }
        // The profile repository builds its own AnalyticsSender from the tracker's analytics
        // field, the same way branch 78 does, instead of getting one from component.
        17 -> {
            ProfileRepository(
                component.profileApiProvider.get() as ProfileApi,
                component.profileDaoProvider.get() as ProfileDao,
                component.participantDaoProvider.get() as ParticipantDao,
                component.settingsDaoProvider.get() as SettingsDao,
                analytics.AnalyticsSender((component.analyticsTrackerProvider.get() as AnalyticsTracker).analytics)
            )
        }
        18 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", ProfileApi::class.java, "create(...)") as ProfileApi
        19 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.profileDao()
            G7.b_2.n(dao)
            dao
        }
        20 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.settingsDao()
            G7.b_2.n(dao)
            dao
        }
        // The race repository reads two DAOs, raceDao and raceInfoDao, both fetched from component
        // beside the API.
        21 -> {
            RaceRepository(
                component.raceApiProvider.get() as RaceApi,
                component.raceDaoProvider.get() as RaceDao,
                component.raceInfoDaoProvider.get() as RaceInfoDao
            )
        }
        22 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", RaceApi::class.java, "create(...)") as RaceApi
        23 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.raceDao()
            G7.b_2.n(dao)
            dao
        }
        24 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.raceInfoDao()
            G7.b_2.n(dao)
            dao
        }
        // The in-app products repository depends only on the image loader from branch 3's kind of
        // object, cast to ImageLoader.
        25 -> {
            InAppProductsRepository(component.imageLoaderProvider.get() as ImageLoader)
        }
        26 -> {
            ContactRepository(
                component.contactApiProvider.get() as ContactApi,
                component.contactInfoDaoProvider.get() as ContactInfoDao
            )
        }
        27 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", ContactApi::class.java, "create(...)") as ContactApi
        28 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.contactInfoDao()
            G7.b_2.n(dao)
            dao
        }
        29 -> {
            CountryRepository(component.countryApiProvider.get() as CountryApi)
        }
        30 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", CountryApi::class.java, "create(...)") as CountryApi
        // The event repository is the one repository here that also takes the moshi value, besides
        // its API, the template service and two DAOs.
        31 -> {
            EventRepository(
                component.eventApiProvider.get() as EventApi,
                component.templateServiceProvider.get() as TemplateService,
                component.eventDetailsDaoProvider.get() as EventDetailsDao,
                component.eventSettingsDaoProvider.get() as EventSettingsDao,
                component.moshiProvider.get() as L_2
            )
        }
        32 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", EventApi::class.java, "create(...)") as EventApi
        // templateService is fetched from the database like the DAOs, and then passed to
        // EventRepository as its TemplateService argument.
        33 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.templateService()
            G7.b_2.n(dao)
            dao
        }
        34 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.eventDetailsDao()
            G7.b_2.n(dao)
            dao
        }
        35 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.eventSettingsDao()
            G7.b_2.n(dao)
            dao
        }
        36 -> {
            EventFilterRepository(component.eventFilterDaoProvider.get() as EventFilterDao)
        }
        37 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.eventFilterDao()
            G7.b_2.n(dao)
            dao
        }
        // The shortcut repository takes its two DAOs first and its API last, which is the reverse
        // of the API-first order most repositories use.
        38 -> {
            ShortcutRepository(
                component.shortcutDaoProvider.get() as ShortcutDao,
                component.shortcutMetaDaoProvider.get() as ShortcutMetaDao,
                component.shortcutApiProvider.get() as ShortcutApi
            )
        }
        39 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.shortcutDao()
            G7.b_2.n(dao)
            dao
        }
        40 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.shortcutMetaDao()
            G7.b_2.n(dao)
            dao
        }
        41 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", ShortcutApi::class.java, "create(...)") as ShortcutApi
        42 -> {
            NotificationsRepository(
                component.notificationsApiProvider.get() as NotificationsApi,
                component.notificationDaoProvider.get() as NotificationDao
            )
        }
        43 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", NotificationsApi::class.java, "create(...)") as NotificationsApi
        44 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.notificationDao()
            G7.b_2.n(dao)
            dao
        }
        45 -> {
            WeatherRepository(component.weatherApiProvider.get() as WeatherApi)
        }
        46 -> k0.a_2.i(component.weatherRetrofitProvider.get() as M_2, "retrofit", WeatherApi::class.java, "create(...)") as WeatherApi
        // Builds the weather API builder. Its client comes from weatherClientProvider, not
        // httpClientProvider, and it registers only the ApiConverterFactory from create.
        47 -> {
            val client = component.weatherClientProvider.get() as z_2
            val moshi = component.moshiProvider.get() as L_2
            val builder = wi.L_2()
            builder.b = client
            val converterFactory = ApiConverterFactory.create(moshi)
            (builder.a as ArrayList<Any?>).add(converterFactory)
            // WeatherApi paths are resolved against this address only, not against the main API
            // address.
            builder.k(network.BackendUrl.of("https://weatherkit.apple.com/api/v1/weather/en/"))
            builder.l()
        }
        // Builds a client whose only interceptor is an AuthInterceptor made from the application,
        // with no authenticator set.
        48 -> {
            val application: Application = com.bumptech.glide.e_2.l(component.appModule.a)
            G7.b_2.n(application)
            val builder = y_2()
            val authInterceptor = AuthInterceptor(application)
            builder.c_2.add(authInterceptor)
            z_2(builder)
        }
        49 -> {
            ImageRepository(component.imageApiProvider.get() as ImageApi)
        }
        50 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", ImageApi::class.java, "create(...)") as ImageApi
        51 -> {
            FeedRepository(component.feedDaoProvider.get() as FeedDao)
        }
        52 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.feedDao()
            G7.b_2.n(dao)
            dao
        }
        // The results repository mixes local data, from the live passing, participant and result
        // DAOs, with two remote sources: ResultApi on the main builder and GpsApi on the GPS
        // builder.
        53 -> {
            ResultsRepository(
                component.livePassingDaoProvider.get() as LivePassingDao,
                component.participantDaoProvider.get() as ParticipantDao,
                component.resultDaoProvider.get() as ResultDao,
                component.resultApiProvider.get() as ResultApi,
                component.gpsApiProvider.get() as GpsApi
            )
        }
        54 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.resultDao()
            G7.b_2.n(dao)
            dao
        }
        55 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", ResultApi::class.java, "create(...)") as ResultApi
        56 -> k0.a_2.i(component.gpsRetrofitProvider.get() as M_2, "retrofit", GpsApi::class.java, "create(...)") as GpsApi
        // Builds the GPS API builder. It shares the main HTTP client from httpClientProvider, but
        // registers only the ApiConverterFactory from create and uses its own base address.
        57 -> {
            val client = component.httpClientProvider.get() as z_2
            val moshi = component.moshiProvider.get() as L_2
            val builder = wi.L_2()
            builder.b = client
            val converterFactory = ApiConverterFactory.create(moshi)
            (builder.a as ArrayList<Any?>).add(converterFactory)
            builder.k(network.BackendUrl.of("https://gps.raceapp.example/"))
            builder.l()
        }
        // The push token repository receives the ConfigBridge from configBridgeProvider along with
        // its API.
        58 -> {
            PushTokenRepository(
                component.pushTokenApiProvider.get() as PushTokenApi,
                component.configBridgeProvider.get() as ConfigBridge
            )
        }
        59 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", PushTokenApi::class.java, "create(...)") as PushTokenApi
        // The live repository reads settingsDaoProvider, which the profile repository also uses,
        // so both work with the settings DAO.
        60 -> {
            LiveRepository(
                component.liveApiProvider.get() as LiveApi,
                component.settingsDaoProvider.get() as SettingsDao
            )
        }
        61 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", LiveApi::class.java, "create(...)") as LiveApi
        62 -> {
            TimelineRepository(
                component.timelineDaoProvider.get() as TimelineDao,
                component.timelineApiProvider.get() as TimelineApi
            )
        }
        63 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.timelineDao()
            G7.b_2.n(dao)
            dao
        }
        64 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", TimelineApi::class.java, "create(...)") as TimelineApi
        // The live timing repository combines PassingApi with three passing DAOs and the
        // participant DAO, passed in that order.
        65 -> {
            LiveTimingRepository(
                component.passingApiProvider.get() as PassingApi,
                component.passingDaoProvider.get() as PassingDao,
                component.passingTimeDaoProvider.get() as PassingTimeDao,
                component.passingStatsDaoProvider.get() as PassingStatsDao,
                component.participantDaoProvider.get() as ParticipantDao
            )
        }
        66 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", PassingApi::class.java, "create(...)") as PassingApi
        67 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.passingDao()
            G7.b_2.n(dao)
            dao
        }
        68 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.passingTimeDao()
            G7.b_2.n(dao)
            dao
        }
        69 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.passingStatsDao()
            G7.b_2.n(dao)
            dao
        }
        70 -> {
            TrackingRepository(
                component.trackingApiProvider.get() as TrackingApi,
                component.trackingDaoProvider.get() as TrackingDao
            )
        }
        71 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", TrackingApi::class.java, "create(...)") as TrackingApi
        72 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.trackingDao()
            G7.b_2.n(dao)
            dao
        }
        73 -> {
            AnnouncementRepository(component.announcementApiProvider.get() as AnnouncementApi)
        }
        74 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", AnnouncementApi::class.java, "create(...)") as AnnouncementApi
        75 -> {
            TimetableRepository(
                component.timetableApiProvider.get() as TimetableApi,
                component.timetableCacheDaoProvider.get() as TimetableCacheDao
            )
        }
        76 -> k0.a_2.i(component.retrofitProvider.get() as M_2, "retrofit", TimetableApi::class.java, "create(...)") as TimetableApi
        77 -> {
            val database = component.eventDatabaseProvider.get() as EventDatabase
            val dao = database.timetableCacheDao()
            G7.b_2.n(dao)
            dao
        }
        // Builds a new AnalyticsSender on each call, wrapping the analytics field of the tracker
        // from analyticsTrackerProvider.
        78 -> analytics.AnalyticsSender((component.analyticsTrackerProvider.get() as AnalyticsTracker).analytics)
        79 -> app.bridge.EventConfigBridge()
        // The settings repository is built from the profile DAO provider, and its value is passed
        // without a cast.
        81 -> app.repository.SettingsRepository(component.profileDaoProvider.get())
        82 -> app.repository.GpsLiveTrackingRepository()
        // The live passing repository takes the live API with its DAO, then the passing API with
        // its DAO. It reuses providers that branches 53, 60 and 65 also read.
        83 -> app.repository.LivePassingRepository(
            component.liveApiProvider.get(), component.livePassingDaoProvider.get(),
            component.passingApiProvider.get(), component.passingDaoProvider.get()
        )
        // sponsorDao is returned straight from the database accessor.
        84 -> (component.eventDatabaseProvider.get() as EventDatabase).sponsorDao()
        85 -> app.repository.SponsorRepository(component.eventApiProvider.get(), component.sponsorDaoProvider.get())
        // The database is fetched once here, and that one instance is both wrapped in
        // TrackedDatabase and used for participantDao. The TaskQueue and the DAO it gets therefore
        // always share a database, whatever eventDatabaseProvider returns on later calls.
        86 -> (component.eventDatabaseProvider.get() as EventDatabase).let { app.repository.RankingRepository(component.resultApiProvider.get(), app.tasks.TaskQueue(room.TrackedDatabase(it), it.participantDao())) }
        // The selfie repository uses the same imageApiProvider as the image repository in branch
        // 49.
        87 -> app.repository.SelfieRepository(component.imageApiProvider.get())
        else -> throw AssertionError(providerId)
    }
}
