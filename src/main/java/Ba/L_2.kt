package Ba

import com.squareup.moshi.Moshi

/** com.squareup.moshi.Moshi under its R8 name. */
typealias L_2 = Moshi

/** Moshi(builder): the Moshi that [builder] collected. */
fun L_2(builder: I_2): Moshi = builder.builder.build()
