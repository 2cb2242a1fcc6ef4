/*
 * Packs many unrelated zero-argument actions into one Function0, and caseId picks which branch
 * invoke runs. receiver and argument are stored untyped and cast inside each branch. A caseId
 * therefore works only when it is paired with the types its branch expects; otherwise invoke
 * throws ClassCastException. Many branches resolve a ViewModelProvider.Factory for a fragment, and
 * several pass a fragment's host activity and a lazily held value to h5.N_2.f. Others build Kotlin
 * reflection objects or update navigation, UI or startup state. Branches that only act return
 * Unit, and the rest return the value they produce.
 */
package app.eventfilter

import Bc.O_2

import C0.d0_2
import C0.w_2

import D2.n_2
import D2.q_2

import Ec.U_2
import Ec.x_2
import Ec.y_2

import G1.t_2

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import bc.s_2

import g0.D_2

import jd.r_2

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.types.SimpleType as A_2
import kotlin.reflect.jvm.internal.impl.types.V_2

import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

import zd.S_2

/**
 * receiver and argument hold whatever the selected branch casts them to. Lambda(0) declares an
 * arity of zero, which matches Function0.
 */
class ViewModelProviderLambda(
    val receiver: Any?,
    val caseId: Int,
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Sets up branch 8. state becomes the receiver, and fragment becomes the argument that the log
     * message prints. entry is not stored.
     */
    constructor(entry: n_2, state: q_2, fragment: Fragment) : this(state, 8, fragment)

    /**
     * Sets up branch 4, with state as the receiver and entry as the argument. flag is not stored.
     */
    constructor(state: q_2, entry: n_2, flag: Boolean) : this(state, 4, entry)

    /**
     * Both fields are read into locals once, then invoke dispatches on caseId. A return inside a
     * branch exits invoke directly with the factory it found.
     */
    override fun invoke(): Any? {
        val receiver = this.receiver
        val argument = this.argument
        return when (this.caseId) {
            0 -> {
                // Reading the Lazy runs its initializer on first use. If the resulting owner
                // supplies a non-null default factory, that factory is returned. Otherwise,
                // including when the owner is not a HasDefaultViewModelProviderFactory, the
                // fragment's own default factory is used.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as SavedEventsFragment).defaultViewModelProviderFactory
            }
            1 -> {
                val set = receiver as D_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is size minus 2. A metadata array of one word gives -1, so the scan is
                // skipped and Unit is returned.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of each metadata group of the set.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A group is passed over only when each of its eight bytes has the top bit
                        // set and the lowest bit clear. Any other byte pattern in the group causes
                        // it to be scanned.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // When i is below lastIndex, i - lastIndex is negative, its inverse is
                            // non-negative and the shift yields 0, giving 8 slots. At i ==
                            // lastIndex, the inverse of 0 is -1 and the shift yields 1, giving 7
                            // slots.
                            val slots = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slots) {
                                // A byte below 128 counts as occupied. The element index is group
                                // times 8 plus slot; for example, group 2, slot 3 reads
                                // elements[19], which is passed to the argument's x.
                                if ((word and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (argument as w_2).x(element)
                                }
                                // The shift brings the next slot's byte into the low eight bits.
                                word = word shr 8
                            }
                            // Only the last group scanned has fewer than 8 slots, so scanning
                            // stops after it.
                            if (slots != 8) {
                                return Unit
                            }
                        }
                        // This is reached at the last group when the group test passed it over.
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            2 -> {
                // Uses the same owner-first lookup as branch 0, falling back to
                // SearchEventsFragment's own factory.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as SearchEventsFragment).defaultViewModelProviderFactory
            }
            3 -> {
                // Uses the same lookup, with SelfieFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as SelfieFragment).defaultViewModelProviderFactory
            }
            // This branch is built by the (state, entry, flag) constructor. The stored entry is
            // forwarded to the state's e, and Unit is returned.
            4 -> {
                (receiver as q_2).e(argument as n_2)
                Unit
            }
            5 -> {
                // Uses the same lookup, with ExploreFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as ExploreFragment).defaultViewModelProviderFactory
            }
            6 -> {
                // Uses the same lookup, with SelfieActionBottomSheetFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as SelfieActionBottomSheetFragment).defaultViewModelProviderFactory
            }
            7 -> {
                // Builds a new U_2 around the underlying object. It reuses the underlying object's
                // annotations and kind, the receiver's storage manager and E, and E's g() as the
                // source.
                val aliasConstructor = receiver as U_2
                val storageManager: kotlin.reflect.jvm.internal.impl.storage.StorageManager = aliasConstructor.D
                val underlying = argument as Ec.k_2
                val annotations: Cc.g_2 = (underlying as Bb.p_2).annotations
                val underlyingDescriptor = underlying as x_2
                val kind: Kind = underlyingDescriptor.o()
                val typeAlias: r_2 = aliasConstructor.E
                val source: O_2 = typeAlias.g()
                val created: x_2 = U_2(storageManager, aliasConstructor.E, underlying, aliasConstructor, annotations, kind, source)
                // When typeAlias.p1() is null, no substitutor is built and the branch returns
                // null. Otherwise the substitutor comes from V_2.d applied to q1().
                val substitutor: V_2? = if (typeAlias.p1() == null) null else V_2.d(typeAlias.q1())
                var result: Any? = null
                if (substitutor != null) {
                    var dispatchReceiver: y_2? = null
                    // A null receiver parameter stays null, and a non-null one is passed through
                    // the substitutor.
                    val receiverParameter: y_2? = underlyingDescriptor.j
                    if (receiverParameter != null) {
                        dispatchReceiver = receiverParameter.e(substitutor)
                    }
                    val contextReceivers: List<*> = underlyingDescriptor.q0()
                    val substituted = ArrayList<Any?>(s_2.d0(contextReceivers))
                    // Each context receiver is substituted into the new list in its original
                    // order.
                    for (parameter in contextReceivers) {
                        substituted.add((parameter as y_2).e(substitutor))
                    }
                    val typeParameters = typeAlias.s()
                    val valueParameters = aliasConstructor.Y()
                    // The !! throws NullPointerException when the receiver's g is null, and this
                    // happens before anything is initialised.
                    val returnType: kotlin.reflect.jvm.internal.impl.types.KotlinType = aliasConstructor.g!!
                    // The created object is filled with the substituted receivers and the alias's
                    // type parameters. It also gets the receiver's value parameters and return
                    // type, FINAL modality and the alias's e, and is then returned.
                    created.u1(null, dispatchReceiver, substituted, typeParameters, valueParameters, returnType, Modality.FINAL, typeAlias.e)
                    result = created
                }
                result
            }
            8 -> {
                // Each entry read from transitionsInProgress's value is passed to state.b.
                val state = receiver as q_2
                for (item in (state.transitionsInProgress as S_2).value as Iterable<*>) {
                    val entry = item as n_2
                    // The message is built only when the FragmentManager tag is loggable at the
                    // verbose level (2), although it is logged under the FragmentNavigator tag.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + (argument as Fragment) +
                                " viewmodel being cleared"
                        )
                    }
                    state.b(entry)
                }
                Unit
            }
            9 -> {
                // Uses the same lookup, with FollowersFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as FollowersFragment).defaultViewModelProviderFactory
            }
            10 -> {
                // Uses the same lookup, with SettingsFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as SettingsFragment).defaultViewModelProviderFactory
            }
            11 -> {
                // Flips the stored Boolean and sets the argument's d to true. If the value is not
                // a Boolean, the cast throws ClassCastException.
                val state = receiver as d0_2
                state.value = !(state.value as Boolean)
                (argument as t_2).d = true
                Unit
            }
            12 -> {
                // Uses the same lookup, with FollowingFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as FollowingFragment).defaultViewModelProviderFactory
            }
            13 -> {
                // Uses the same lookup, with SettingsAppearanceFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as SettingsAppearanceFragment).defaultViewModelProviderFactory
            }
            14 -> {
                // requireActivity throws IllegalStateException when the fragment has no host
                // activity. Otherwise the activity and the l of the lazily held value go to
                // h5.N_2.f, and its result is returned.
                val activity: FragmentActivity = (receiver as SettingsEditProfileFragment).requireActivity()
                h5.N_2.f(activity, ((argument as Lazy<*>).value as n_2).l)
            }
            15 -> {
                // Works the same way as branch 14, for the country fragment.
                val activity: FragmentActivity = (receiver as SettingsEditProfileCountryFragment).requireActivity()
                h5.N_2.f(activity, ((argument as Lazy<*>).value as n_2).l)
            }
            16 -> {
                // Works the same way as branch 14, for the date-of-birth fragment.
                val activity: FragmentActivity = (receiver as SettingsEditProfileDateOfBirthFragment).requireActivity()
                h5.N_2.f(activity, ((argument as Lazy<*>).value as n_2).l)
            }
            // Forwards the stored StartupState to MainActivity and returns Unit.
            17 -> {
                (receiver as MainActivity).onStartupStateChanged(argument as StartupState)
                Unit
            }
            18 -> {
                // Here the receiver holds a Boolean. true passes the activity to glide's c.t, and
                // false stops GpsTrackingService through an explicit Intent.
                val enabled = receiver as Boolean
                val context: Context = argument as MainActivity
                if (enabled) {
                    com.bumptech.glide.c.t(context)
                } else {
                    context.stopService(Intent(context, GpsTrackingService::class.java))
                }
                Unit
            }
            19 -> {
                // Works the same way as branch 14, for the email fragment.
                val activity: FragmentActivity = (receiver as SettingsEditProfileEmailFragment).requireActivity()
                h5.N_2.f(activity, ((argument as Lazy<*>).value as n_2).l)
            }
            20 -> {
                // Follows the receiver's b through its o.d to look up the argument's a, and
                // returns the p() of the result as a SimpleType.
                val type: A_2 = ((receiver as Ci.b_2).b as Mc.a_2).o.d.i((argument as Lc.b_2).a).p()
                type
            }
            21 -> {
                // Uses the same lookup, with NewsletterBottomSheetFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as NewsletterBottomSheetFragment).defaultViewModelProviderFactory
            }
            22 -> {
                // Works the same way as branch 14, for the gender fragment.
                val activity: FragmentActivity = (receiver as SettingsEditProfileGenderFragment).requireActivity()
                h5.N_2.f(activity, ((argument as Lazy<*>).value as n_2).l)
            }
            23 -> {
                // Takes the annotations from the argument. It then passes them, together with the
                // value of the Lazy in context.e, to components.q.b and returns the result.
                // Reading that Lazy can run its initializer here.
                val annotations: Cc.g_2 = (argument as Bc.f).annotations
                val context = receiver as Ci.b_2
                val components = context.b as Mc.a_2
                val value = (context.e as Lazy<*>).value as Kc.t_2
                components.q.b(value, annotations)
            }
            24 -> {
                val context = receiver as Ci.b_2
                // Works the same way as branch 23, but here the argument is the annotations
                // themselves.
                val annotations = argument as Cc.g_2
                val components = context.b as Mc.a_2
                val value = (context.e as Lazy<*>).value as Kc.t_2
                components.q.b(value, annotations)
            }
            25 -> {
                // Builds an Nc.s_2 from the receiver's a and the argument, and returns it.
                Nc.s_2((receiver as Mc.d_2).a, argument as Hc.y_2)
            }
            26 -> {
                // Uses the same lookup, with NotificationsFragment as the fallback.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                if (factoryOwner != null) {
                    val factory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
                    if (factory != null) {
                        return factory
                    }
                }
                (receiver as NotificationsFragment).defaultViewModelProviderFactory
            }
            27 -> {
                // Works the same way as branch 14, for the name fragment.
                val activity: FragmentActivity = (receiver as SettingsEditProfileNameFragment).requireActivity()
                h5.N_2.f(activity, ((argument as Lazy<*>).value as n_2).l)
            }
            else -> {
                // Any caseId outside 0 to 27 lands here. The casts still run, so mismatched types
                // throw ClassCastException before null is returned.
                val finder: kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder = ((receiver as Ci.b_2).b as Mc.a_2).b
                val packageFqName: kotlin.reflect.jvm.internal.impl.name.FqName = (argument as Nc.x_2).o.e
                // The package lookup never yields a result here.
                null
            }
        }
    }
}
