package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collection;

/** AbstractTypeConstructor under its R8 name: {@code e} computes the supertypes, which are then kept as {@link f}. */
public abstract class h_2 {
    public abstract Collection<KotlinType> e();
}
