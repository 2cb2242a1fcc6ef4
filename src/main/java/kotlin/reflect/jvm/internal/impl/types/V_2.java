package kotlin.reflect.jvm.internal.impl.types;

/** TypeSubstitutor under its R8 name; {@link #d} is TypeSubstitutor.create(type): it maps the type's constructor parameters to its arguments. */
public class V_2 extends TypeSubstitutor {
    protected V_2(TypeSubstitution substitution) {
        super(substitution);
    }

    public static V_2 d(KotlinType type) {
        return new V_2(TypeConstructorSubstitution.create(type.getConstructor(), type.getArguments()));
    }
}
