package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

/** StarProjectionImpl under its R8 name: the star projection of type parameter {@code b}, whose type is made on first use. */
public final class F_2 {
    public final TypeParameterDescriptor b;

    public F_2(TypeParameterDescriptor b) {
        this.b = b;
    }
}
