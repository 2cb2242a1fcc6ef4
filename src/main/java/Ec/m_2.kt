/*
 * Builds a kotlin-reflect class descriptor with no source element and marked as not external,
 * passing the other constructor arguments straight to ClassDescriptorImpl; callers then give it
 * its members through I.
 */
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

/** kotlin-reflect's ClassDescriptorImpl as R8 left it: no source, not external; [I] is initialize. */
class m_2(
    containingDeclaration: DeclarationDescriptor,
    name: Name,
    modality: Modality,
    kind: ClassKind,
    supertypes: Collection<KotlinType>,
    storageManager: StorageManager,
) : ClassDescriptorImpl(containingDeclaration, name, modality, kind, supertypes, SourceElement.NO_SOURCE, false, storageManager) {

    /**
     * Passes the member scope, the constructor set and the primary constructor (null when there is
     * none) to initialize unchanged; the descriptor's members come from these three values.
     */
    fun I(scope: MemberScope, constructors: Set<ClassConstructorDescriptor>, primaryConstructor: ClassConstructorDescriptor?) =
        initialize(scope, constructors, primaryConstructor)
}
