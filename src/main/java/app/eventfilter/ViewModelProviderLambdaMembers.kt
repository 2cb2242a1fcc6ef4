/*
 * Short-named extensions let callers in this package reach Compose, Navigation, GPS service and
 * Kotlin reflection members, and nearly every one only forwards to a single property or method of
 * its receiver. The reflection group serves two paths. One reads the Java resolver's components,
 * module built-ins and default type qualifiers. The other reads or initializes function and type
 * alias descriptors.
 */
package app.eventfilter

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.ControlledComposition
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/*
 * Library members under the R8 names ViewModelProviderLambda calls them by.
 */

/** Records a write of [value] as if it happened during composition (recordWriteOf). */
internal fun ControlledComposition.x(value: Any?) = recordWriteOf(value!!)

/** Pops [popUpTo] and everything above it (pop; the base state never reads the saved-state flag R8 dropped). */
internal fun NavigatorState.e(popUpTo: NavBackStackEntry) = pop(popUpTo, false)

/** markTransitionComplete. */
internal fun NavigatorState.b(entry: NavBackStackEntry) = markTransitionComplete(entry)

/** The entry's default ViewModel factory. */
internal val NavBackStackEntry.l get() = defaultViewModelProviderFactory

/** Starts the GPS tracking service in the foreground. */
internal fun com.bumptech.glide.c.t(context: Context) {
    // The Glide receiver is not read; only context matters. ContextCompat uses
    // startForegroundService on Android 8 and later, so on those versions the service must put
    // itself in the foreground soon after it starts.
    ContextCompat.startForegroundService(context, Intent(context, GpsTrackingService::class.java))
}

/**
 * The resolver context's components, which bundle the class finder, module and qualifier resolver
 * read below.
 */
internal val LazyJavaResolverContext.b get() = components
/**
 * lazyOf evaluates defaultTypeQualifiers now and wraps the result, so later reads of the Lazy see
 * this moment's value.
 */
internal val LazyJavaResolverContext.e get() = lazyOf(defaultTypeQualifiers)
/**
 * Accessors on the resolver components: b is the Java class finder, o is the module and q is the
 * annotation type qualifier resolver.
 */
internal val JavaResolverComponents.b get() = finder
internal val JavaResolverComponents.o get() = module
internal val JavaResolverComponents.q get() = annotationTypeQualifierResolver
/**
 * The module's built-ins, from which i looks up a built-in class by its fully qualified name.
 */
internal val ModuleDescriptor.d get() = builtIns
internal fun KotlinBuiltIns.i(fqName: kotlin.reflect.jvm.internal.impl.name.FqName) = getBuiltInClassByFqName(fqName)
/**
 * The class's default type, which is its type with its own type parameters as arguments.
 */
internal fun ClassDescriptor.p() = defaultType
/**
 * Both fqName accessors: this one is for an annotation, the next one for a package fragment.
 */
internal val JavaAnnotationDescriptor.a get() = fqName
internal val LazyJavaPackageFragment.e get() = fqName

/** Merges the default qualifiers of [annotations] into [old] (extractAndMergeDefaultQualifiers). */
internal fun AnnotationTypeQualifierResolver.b(old: JavaTypeQualifiersByElementType?, annotations: Annotations) =
    extractAndMergeDefaultQualifiers(old, annotations, false)

/**
 * Reads of a function descriptor: its kind, its dispatch receiver parameter and its context
 * receiver parameters.
 */
internal fun FunctionDescriptorImpl.o() = kind
internal val FunctionDescriptorImpl.j get() = dispatchReceiverParameter
internal fun FunctionDescriptorImpl.q0(): List<ReceiverParameterDescriptor> = contextReceiverParameters

/** initialize, with the context receivers as the holder collects them. */
internal fun FunctionDescriptorImpl.u1(
    extensionReceiver: ReceiverParameterDescriptor?,
    dispatchReceiver: ReceiverParameterDescriptor?,
    contextReceivers: List<*>,
    typeParameters: List<TypeParameterDescriptor>,
    valueParameters: List<ValueParameterDescriptor>,
    returnType: KotlinType,
    modality: Modality,
    visibility: DescriptorVisibility,
): FunctionDescriptorImpl = initialize(
    extensionReceiver, dispatchReceiver, contextReceivers.map { it as ReceiverParameterDescriptor },
    typeParameters, valueParameters, returnType, modality, visibility,
)

/**
 * Substitutes the receiver parameter's type through substitutor.
 */
internal fun ReceiverParameterDescriptor.e(substitutor: TypeSubstitutor) = substitute(substitutor)
/**
 * Reads of a type alias: the class it expands to, its expanded type, its source element, its
 * declared type parameters and its visibility.
 */
internal fun TypeAliasDescriptor.p1() = classDescriptor
internal fun TypeAliasDescriptor.q1() = expandedType
internal fun TypeAliasDescriptor.g() = source
internal fun TypeAliasDescriptor.s(): List<TypeParameterDescriptor> = declaredTypeParameters
internal val TypeAliasDescriptor.e get() = visibility
