package nu.veldezo.shared.data.network

import com.squareup.moshi.JsonQualifier

/** Marks a value that the backend wraps in an object of one field; EnvelopedJsonAdapterFactory unwraps it. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class Enveloped
