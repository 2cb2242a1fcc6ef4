package Ec

/** kotlin-reflect's FunctionDescriptorImpl under its R8 name. */
typealias x_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
