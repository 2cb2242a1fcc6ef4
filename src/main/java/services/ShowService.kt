package services

/** kotlin-reflect's simple (non-property) function descriptor. */
typealias ShowService = kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
