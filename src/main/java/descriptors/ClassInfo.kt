package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/** A class as kotlin-reflect describes it. */
typealias ClassInfo = ClassDescriptor

fun ClassInfo.declaredTypeParameters(): List<TypeParameterDescriptor> = declaredTypeParameters

/** The type constructor that stands for this type parameter in substitutions. */
fun TypeParameterDescriptor.constructorKey(): TypeConstructor = typeConstructor

fun TypeParameterDescriptor.defaultType(): SimpleType = defaultType
