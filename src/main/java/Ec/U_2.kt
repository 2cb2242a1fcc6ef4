package Ec

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A constructor called through a type alias (the library's TypeAliasConstructorDescriptorImpl keeps
 * its storage manager private and its constructor closed): [D] the storage manager, [E] the type
 * alias, [underlying] the class constructor it stands for; [g] the return type and [Y] the value
 * parameters once initialized.
 */
class U_2(
    @JvmField val D: StorageManager,
    @JvmField val E: TypeAliasDescriptor,
    val underlying: ClassConstructorDescriptor,
    original: U_2?,
    annotations: Annotations,
    kind: CallableMemberDescriptor.Kind,
    source: SourceElement,
) : FunctionDescriptorImpl(E, original, annotations, SpecialNames.INIT, kind, source) {

    val g: KotlinType? get() = returnType

    fun Y(): List<ValueParameterDescriptor> = valueParameters

    override fun createSubstitutedCopy(
        newOwner: DeclarationDescriptor,
        original: FunctionDescriptor?,
        kind: CallableMemberDescriptor.Kind,
        newName: Name?,
        annotations: Annotations,
        source: SourceElement,
    ): FunctionDescriptorImpl = U_2(D, E, underlying, this, annotations, kind, source)
}
