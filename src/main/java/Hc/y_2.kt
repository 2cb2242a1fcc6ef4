package Hc

/** kotlin-reflect's JavaPackage under its R8 name. */
typealias y_2 = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
