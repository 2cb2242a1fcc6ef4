package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** JvmBuiltInClassDescriptorFactory's state under its R8 name: a the module, b finds where Cloneable is declared in it, g Cloneable's name. */
public final class g_2 {
    public static final Name g = Name.identifier("Cloneable");

    public final ModuleDescriptor a;
    public final Function1<ModuleDescriptor, DeclarationDescriptor> b;

    public g_2(ModuleDescriptor a, Function1<ModuleDescriptor, DeclarationDescriptor> b) {
        this.a = a;
        this.b = b;
    }
}
