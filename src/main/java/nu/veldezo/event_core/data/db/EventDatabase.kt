/*
 * Declares the Room database: the entity classes that become its tables, and one abstract accessor
 * per DAO. Room's generated subclass implements the accessors, so callers take DAOs from the built
 * instance rather than constructing them. Entity fields Room can't store directly pass through the
 * two converter classes.
 */
package nu.veldezo.event_core.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.entity.ParticipantMultiSportStats
import app.entity.ParticipantSplitsCache
import app.entity.RaceInfo
import app.entity.ShortcutMeta
import app.entity.Template
import app.entity.TimelineCache
import app.entity.TimetableCache
import dao.ArticleDao
import dbconverter.JsonTypeConverter
import roomconverter.ModelTypeConverter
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
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Shortcut

/**
 * The app's cache ("database_event.db", built in ProviderFactory with the JSON type converters).
 * Nested values are stored as JSON through those converters.
 */
@Database(
    entities = [
        Participant::class, LivePassing::class, Profile::class, EventSettings::class, Event::class,
        Race::class, RaceInfo::class, Article::class, ContactInfo::class, Shortcut::class,
        ShortcutMeta::class, Notification::class, TimelineCache::class, TimetableCache::class,
        ParticipantSplitsCache::class, ParticipantMultiSportStats::class, Template::class,
        app.model.EventFilter::class, nu.veldezo.event_core.data.model.Sponsor::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room consults these converters for every column and query parameter in the database. A field
 * type that neither converter handles fails at compile time.
 */
@TypeConverters(JsonTypeConverter::class, ModelTypeConverter::class)
abstract class EventDatabase : RoomDatabase() {
    /**
     * Each accessor takes no arguments and returns a DAO type, which is the shape Room requires
     * for generating it.
     */
    abstract fun articleDao(): ArticleDao
    abstract fun participantDao(): ParticipantDao
    abstract fun participantSplitsDao(): ParticipantSplitsDao
    abstract fun participantMultiSportStatsDao(): ParticipantMultiSportStatsDao
    abstract fun livePassingDao(): LivePassingDao
    abstract fun profileDao(): ProfileDao
    abstract fun settingsDao(): SettingsDao
    abstract fun raceDao(): RaceDao
    abstract fun raceInfoDao(): RaceInfoDao
    abstract fun contactInfoDao(): ContactInfoDao
    abstract fun templateService(): TemplateService
    abstract fun eventDetailsDao(): EventDetailsDao
    abstract fun eventSettingsDao(): EventSettingsDao
    /**
     * EventFilter's table comes from app.model, not this module's model package.
     */
    abstract fun eventFilterDao(): EventFilterDao
    abstract fun shortcutDao(): ShortcutDao
    abstract fun shortcutMetaDao(): ShortcutMetaDao
    abstract fun notificationDao(): NotificationDao
    /**
     * Several DAOs, such as this one, have no entity of their own name. Room checks at compile
     * time that their queries name only the tables listed above.
     */
    abstract fun feedDao(): FeedDao
    abstract fun resultDao(): ResultDao
    abstract fun timelineDao(): TimelineDao
    abstract fun passingDao(): PassingDao
    abstract fun passingTimeDao(): PassingTimeDao
    abstract fun passingStatsDao(): PassingStatsDao
    abstract fun trackingDao(): TrackingDao
    abstract fun timetableCacheDao(): TimetableCacheDao
    /**
     * Serves the Sponsor entity's table, which is listed by its fully qualified name.
     */
    abstract fun sponsorDao(): dao.SponsorDao
}
