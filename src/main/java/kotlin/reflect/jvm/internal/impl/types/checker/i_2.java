package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

/** NewCapturedTypeConstructor under its R8 name: {@code b} computes the captured type's supertypes (null when it has none). */
public final class i_2 {
    public Function0<List<UnwrappedType>> b;

    public i_2(Function0<List<UnwrappedType>> b) {
        this.b = b;
    }
}
