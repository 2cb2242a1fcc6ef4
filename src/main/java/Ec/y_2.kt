package Ec

/** kotlin-reflect's ReceiverParameterDescriptor under its R8 name. */
typealias y_2 = kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
