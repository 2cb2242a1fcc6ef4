package kotlin.jvm.internal;

/** FunctionReference under its R8 name, with its constructor's arguments in R8's order. */
public abstract class i_2 extends FunctionReference {
    public i_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
