package Ec

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** ClassDescriptorImpl under its R8 name, for a class with no source; [I] initializes its scope and constructors. */
class m_2(
    containing: DeclarationDescriptor,
    name: Name,
    modality: Modality,
    kind: ClassKind,
    supertypes: Collection<KotlinType>,
    storageManager: StorageManager,
) : ClassDescriptorImpl(containing, name, modality, kind, supertypes, SourceElement.NO_SOURCE, false, storageManager) {
    fun I(scope: MemberScope, constructors: Set<ClassConstructorDescriptor>, primary: ClassConstructorDescriptor?) =
        initialize(scope, constructors, primary)
}
