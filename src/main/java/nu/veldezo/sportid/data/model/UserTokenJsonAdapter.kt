/*
 * Converts a JSON object with "api_token" and "user" keys into a UserToken and back, delegating
 * each field to an adapter obtained from the supplied Moshi instance. fromJson reads the object's
 * keys once, matches each against the prepared options and skips unknown keys. It requires a
 * non-null user but accepts a missing token. toJson always writes both keys, in a fixed order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {
    /**
     * The order of names matters: selectName returns 0 for api_token and 1 for user, and the when
     * in fromJson depends on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_token", "user")
    private val tokenAdapter: JsonAdapter<AuthToken?> = moshi.adapter<AuthToken?>(
        AuthToken::class.java,
        emptySet(), "api_token"
    )
    private val userAdapter: JsonAdapter<User> = moshi.adapter<User>(
        User::class.java,
        emptySet(), "user"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserToken)"

    override fun fromJson(reader: JsonReader): UserToken {
        var tokenValue: AuthToken? = null
        reader.beginObject()
        var userValue: User? = null
        var setUser = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A missing api_token leaves tokenValue null, and a repeated key overwrites the
                // earlier value.
                0 -> tokenValue = this.tokenAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for user fails at once instead of being treated as absent.
                    val userNonNull = this.userAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                    userValue = userNonNull

                    setUser = true
                }
            }
        }

        reader.endObject()

        // setUser tells an absent key apart from one that was read, so an object holding only
        // api_token throws missingProperty.
        if (setUser) {
            @Suppress("USELESS_ELVIS")
            return UserToken(tokenValue, userValue ?: throw Util.missingProperty("user", "user", reader))
        } else {
            throw Util.missingProperty("user", "user", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserToken?) {
        // Null values are rejected, so callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("api_token")

        this.tokenAdapter.toJson(writer, value.a)

        writer.name("user")

        this.userAdapter.toJson(writer, value.b)

        writer.endObject()
    }
}
