/*
 * Converts the nested models, and lists of them, to JSON text for Room columns and back, with
 * adapters from the injected Moshi. Each adapter is built lazily on first use and then reused, so
 * Moshi is asked only for the types a database actually reads or writes. Every pair maps null to
 * null in both directions. OnboardingPart alone is stored as its key rather than as JSON. Room
 * does not create a provided converter itself, so an instance has to be handed to the database
 * builder.
 */
package roomconverter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.ProfileSettings
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.global.Feature

/** Room columns for the nested models, stored as JSON with the shared Moshi. */
@ProvidedTypeConverter
class ModelTypeConverter(private val moshi: Moshi) {
    /**
     * The type argument is unchecked: T comes from the call site, so the Type passed has to
     * describe T, or fromJson hands back objects of another class that fail only where they are
     * used.
     */
    private fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)
    /**
     * Builds the parameterized List of the element type; given the raw List class, Moshi would not
     * know the element type and would decode each element as a plain map.
     */
    private fun listOf(type: Type): Type = Types.newParameterizedType(List::class.java, type)

    /**
     * lazy initializes under synchronization by default, so Room's threads share one adapter per
     * type instead of each building its own.
     */
    private val race by lazy { adapter<Race>(Race::class.java) }
    private val event by lazy { adapter<Event>(Event::class.java) }
    private val participant by lazy { adapter<Participant>(Participant::class.java) }
    private val participantProfile by lazy { adapter<ParticipantProfile>(ParticipantProfile::class.java) }
    private val lastPassing by lazy { adapter<LastPassing>(LastPassing::class.java) }
    private val eventSettings by lazy { adapter<EventSettings>(EventSettings::class.java) }
    private val profileSettings by lazy { adapter<ProfileSettings>(ProfileSettings::class.java) }
    private val raceStats by lazy { adapter<RaceStats>(RaceStats::class.java) }
    private val timingLoop by lazy { adapter<TimingLoop>(TimingLoop::class.java) }
    private val timeline by lazy { adapter<Timeline>(Timeline::class.java) }
    /**
     * Room chooses a converter by the declared column type, so a List<TimingLoop> field goes
     * through this adapter while a single TimingLoop field uses timingLoop.
     */
    private val timingLoops by lazy { adapter<List<TimingLoop>>(listOf(TimingLoop::class.java)) }
    private val pois by lazy { adapter<List<Poi>>(listOf(Poi::class.java)) }
    private val sports by lazy { adapter<List<Sport>>(listOf(Sport::class.java)) }
    private val features by lazy { adapter<List<Feature>>(listOf(Feature::class.java)) }
    private val participants by lazy { adapter<List<Participant>>(listOf(Participant::class.java)) }
    private val socialLinks by lazy { adapter<List<SocialLink>>(listOf(SocialLink::class.java)) }
    private val statsItems by lazy { adapter<List<MultiSportStatsItem>>(listOf(MultiSportStatsItem::class.java)) }

    /**
     * The let keeps null away from the adapter, so a null Race is stored as SQL NULL rather than
     * as the four-character text null that Moshi writes for it.
     */
    @TypeConverter fun fromRace(v: Race?): String? = v?.let(race::toJson)
    /**
     * Reading also passes NULL through; text that is not valid JSON for Race makes fromJson throw,
     * and that exception comes out of the Room query.
     */
    @TypeConverter fun toRace(v: String?): Race? = v?.let(race::fromJson)
    @TypeConverter fun fromEvent(v: Event?): String? = v?.let(event::toJson)
    @TypeConverter fun toEvent(v: String?): Event? = v?.let(event::fromJson)
    @TypeConverter fun fromParticipant(v: Participant?): String? = v?.let(participant::toJson)
    @TypeConverter fun toParticipant(v: String?): Participant? = v?.let(participant::fromJson)
    @TypeConverter fun fromParticipantProfile(v: ParticipantProfile?): String? = v?.let(participantProfile::toJson)
    @TypeConverter fun toParticipantProfile(v: String?): ParticipantProfile? = v?.let(participantProfile::fromJson)
    @TypeConverter fun fromLastPassing(v: LastPassing?): String? = v?.let(lastPassing::toJson)
    @TypeConverter fun toLastPassing(v: String?): LastPassing? = v?.let(lastPassing::fromJson)
    @TypeConverter fun fromEventSettings(v: EventSettings?): String? = v?.let(eventSettings::toJson)
    @TypeConverter fun toEventSettings(v: String?): EventSettings? = v?.let(eventSettings::fromJson)
    @TypeConverter fun fromProfileSettings(v: ProfileSettings?): String? = v?.let(profileSettings::toJson)
    @TypeConverter fun toProfileSettings(v: String?): ProfileSettings? = v?.let(profileSettings::fromJson)
    @TypeConverter fun fromRaceStats(v: RaceStats?): String? = v?.let(raceStats::toJson)
    @TypeConverter fun toRaceStats(v: String?): RaceStats? = v?.let(raceStats::fromJson)
    @TypeConverter fun fromTimingLoop(v: TimingLoop?): String? = v?.let(timingLoop::toJson)
    @TypeConverter fun toTimingLoop(v: String?): TimingLoop? = v?.let(timingLoop::fromJson)
    @TypeConverter fun fromTimeline(v: Timeline?): String? = v?.let(timeline::toJson)
    @TypeConverter fun toTimeline(v: String?): Timeline? = v?.let(timeline::fromJson)
    /**
     * An empty list is stored as [] and read back as an empty list, so it stays distinct from a
     * NULL column.
     */
    @TypeConverter fun fromTimingLoops(v: List<TimingLoop>?): String? = v?.let(timingLoops::toJson)
    @TypeConverter fun toTimingLoops(v: String?): List<TimingLoop>? = v?.let(timingLoops::fromJson)
    @TypeConverter fun fromPois(v: List<Poi>?): String? = v?.let(pois::toJson)
    @TypeConverter fun toPois(v: String?): List<Poi>? = v?.let(pois::fromJson)
    @TypeConverter fun fromSports(v: List<Sport>?): String? = v?.let(sports::toJson)
    @TypeConverter fun toSports(v: String?): List<Sport>? = v?.let(sports::fromJson)
    @TypeConverter fun fromFeatures(v: List<Feature>?): String? = v?.let(features::toJson)
    @TypeConverter fun toFeatures(v: String?): List<Feature>? = v?.let(features::fromJson)
    @TypeConverter fun fromParticipants(v: List<Participant>?): String? = v?.let(participants::toJson)
    @TypeConverter fun toParticipants(v: String?): List<Participant>? = v?.let(participants::fromJson)
    @TypeConverter fun fromSocialLinks(v: List<SocialLink>?): String? = v?.let(socialLinks::toJson)
    @TypeConverter fun toSocialLinks(v: String?): List<SocialLink>? = v?.let(socialLinks::fromJson)
    @TypeConverter fun fromStatsItems(v: List<MultiSportStatsItem>?): String? = v?.let(statsItems::toJson)
    @TypeConverter fun toStatsItems(v: String?): List<MultiSportStatsItem>? = v?.let(statsItems::fromJson)
    /**
     * Only the part's key is stored, as plain text without JSON quotes, unlike every other
     * converter here.
     */
    @TypeConverter fun fromOnboardingPart(v: nu.veldezo.event_core.data.model.OnboardingPart?): String? = v?.key
    /**
     * Rows are read back through fromKey, so stored keys have to stay ones fromKey recognizes;
     * changing a key alters how existing rows read.
     */
    @TypeConverter fun toOnboardingPart(v: String?): nu.veldezo.event_core.data.model.OnboardingPart? =
        v?.let { nu.veldezo.event_core.data.model.OnboardingPart.fromKey(it) }
}
