package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import kotlin.jvm.functions.Function0;

/** JvmBuiltIns under its R8 name: {@code f} computes the built-ins' settings; it runs once and is then dropped. */
public final class k_2 {
    public Function0<JvmBuiltIns.Settings> f;

    public k_2(Function0<JvmBuiltIns.Settings> f) {
        this.f = f;
    }
}
