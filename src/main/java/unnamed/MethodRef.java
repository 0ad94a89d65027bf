/*
 * Finds, once at construction, a public method of owner with the given name and arity, then calls
 * it on receiver and casts the result to Boolean. If no method matches, the constructor throws
 * IllegalStateException. The flags and kind arguments are not stored.
 */
package unnamed;

import java.lang.reflect.Method;

/* A reference to a one-argument method of the receiver, found by name. */
public final class MethodRef {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    private final Method method;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.method = find();
    }

    private Method find() {
        // getMethods lists public methods, inherited ones included, in no fixed order, so which
        // overload of equal arity gets picked is not defined.
        for (Method candidate : owner.getMethods()) {
            if (candidate.getName().equals(name) && candidate.getParameterCount() == arity) {
                return candidate;
            }
        }
        throw new IllegalStateException("No method " + signature);
    }

    public Object invoke(Object argument) {
        try {
            // A result that is not a Boolean throws ClassCastException, and an exception thrown
            // inside the method arrives here wrapped in InvocationTargetException.
            return (Boolean) method.invoke(receiver, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
