/*
 * Checks the token type's JSON adapter. A write followed by a read gives an equal value, and
 * unknown keys are skipped. With no token key, `a` reads as null, while a missing "user" throws.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UserTokenJsonAdapterTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val adapter = UserTokenJsonAdapter(moshi)

    @Test
    fun roundTripKeepsTokenAndUser() {
        val token = UserToken(AuthToken("abc", "Bearer", 3600), User(7, "a@b.c", "Ann", "Bee"))
        val json = adapter.toJson(token)
        assertEquals(token, adapter.fromJson(json))
    }

    @Test
    fun missingTokenReadsAsNullAndUnknownKeysAreSkipped() {
        // Only "user" is present, and "extra" is an unknown array that must be skipped.
        val read = adapter.fromJson("""{"extra":[1,2],"user":{"id":3}}""")!!
        assertNull(read.a)
        assertEquals(3L, read.b.id)
    }

    /**
     * Passes only if fromJson throws JsonDataException, here because "user" is absent.
     */
    @Test(expected = JsonDataException::class)
    fun missingUserFails() {
        adapter.fromJson("""{"api_token":null}""")
    }
}
