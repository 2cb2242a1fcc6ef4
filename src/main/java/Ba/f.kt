package Ba

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * An R8-merged Moshi adapter factory; the app adds kind 7, which reads and writes the app's Kotlin
 * model classes: a type that a later factory or adapter takes (Country, OnboardingPart, the enums,
 * Date, collections) goes to it, a Kotlin class Moshi's built-in class adapter refuses goes to
 * Kotlin reflection (the adapters moshi-kotlin-codegen would generate aren't built here).
 */
class f(@JvmField val kind: Int) : JsonAdapter.Factory {
    private val kotlin = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        try {
            moshi.nextAdapter<Any>(this, type, annotations)
        } catch (e: IllegalArgumentException) {
            kotlin.create(type, annotations, moshi) ?: throw e
        }
}
