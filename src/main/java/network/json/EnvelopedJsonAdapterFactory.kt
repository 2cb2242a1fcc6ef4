/*
 * Lets Moshi read a value marked Enveloped from inside a wrapping object: create removes that
 * annotation, asks Moshi for the next adapter of the same type with the remaining annotations, and
 * wraps it in a kind 0 WrappedJsonAdapter that reads the object's first field.
 */
package network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.network.Enveloped
import java.lang.reflect.Type
import java.util.Collections

/**
 * Moshi adapter factory for values annotated with [Enveloped]: the value is read from the single
 * field of the surrounding object
 */
object EnvelopedJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (!Enveloped::class.java.isAnnotationPresent(JsonQualifier::class.java)) {
            throw IllegalArgumentException("${Enveloped::class.java} is not a JsonQualifier.")
        }

        // Returning null lets Moshi try other factories for types without Enveloped.
        val annotation =
            annotations.firstOrNull { it.annotationClass.java == Enveloped::class.java } ?: return null
        val delegateAnnotations: Set<Annotation> =
            Collections.unmodifiableSet(LinkedHashSet(annotations).also { it.remove(annotation) })
        val delegate = moshi.nextAdapter<Any>(this, type, delegateAnnotations)
        return WrappedJsonAdapter(
            kind = 0,
            value = delegate
        )
    }
}
