package Ba

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** com.squareup.moshi.Types under its R8 name: f = newParameterizedType. */
object S_2 {
    @JvmStatic
    fun f(rawType: Type, vararg typeArguments: Type): ParameterizedType = Types.newParameterizedType(rawType, *typeArguments)
}
