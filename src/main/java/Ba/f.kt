package Ba

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * An R8-merged Moshi adapter factory; the app adds kind 7, which reads and writes the app's Kotlin
 * model classes: a type that a later factory or adapter takes (Country, OnboardingPart, the enums,
 * Date, collections) goes to it, a Kotlin class Moshi's built-in class adapter refuses goes to
 * Kotlin reflection (the adapters moshi-kotlin-codegen would generate aren't built here); a sealed
 * class with no adapter of its own (TimelineHeaderComponent) is read by its subclass, named in lower case under "type".
 */
class f(@JvmField val kind: Int) : JsonAdapter.Factory {
    private val kotlin = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        try {
            moshi.nextAdapter<Any>(this, type, annotations)
        } catch (e: IllegalArgumentException) {
            sealed(type, annotations, moshi) ?: kotlin.create(type, annotations, moshi) ?: throw e
        }

    @Suppress("UNCHECKED_CAST")
    private fun sealed(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type) as Class<Any>
        if (annotations.isNotEmpty() || !raw.kotlin.isSealed) return null
        val factory = raw.kotlin.sealedSubclasses.fold(PolymorphicJsonAdapterFactory.of(raw, "type")) { f, sub ->
            f.withSubtype(sub.java, sub.simpleName!!.lowercase())
        }
        return factory.create(type, annotations, moshi)
    }
}
