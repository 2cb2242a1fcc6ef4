/*
 * Gathers the String elements of one annotation array argument into a list as the Kotlin
 * reflection reader walks it; every other kind of element is ignored.
 */
package app.wrapper

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Collects the strings of an annotation's array argument; [kind] says which argument it reads for [owner]. */
class ArrayValueVisitor(private val owner: Any, private val kind: Int) : KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    /**
     * Filled in visit order, with duplicates kept; it stays empty when the array holds no strings.
     */
    val strings = ArrayList<String>()

    override fun visit(value: Any?) {
        if (value is String) strings.add(value)
    }

    override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {}

    override fun visitClassLiteral(value: ClassLiteralValue) {}

    /**
     * Returning null means nested annotation elements are not read.
     */
    override fun visitAnnotation(classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? = null

    override fun visitEnd() {}
}
