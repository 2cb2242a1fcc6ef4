package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collection;

/** AbstractTypeConstructor.Supertypes under its R8 name: a type constructor's computed supertypes. */
public final class f {
    public final Collection<KotlinType> allSupertypes;

    public f(Collection<KotlinType> allSupertypes) {
        this.allSupertypes = allSupertypes;
    }
}
