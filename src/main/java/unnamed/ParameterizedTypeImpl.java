/*
 * Immutable, serializable ParameterizedType value. The constructor validates the owner, the raw
 * type and each argument, and canonicalizes them through AppLog.canonicalize. The accessors,
 * equals, hashCode and toString then read those stored forms. equals accepts any ParameterizedType
 * with an equal owner, raw type and arguments, so instances can match other implementations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    private static final long serialVersionUID = 0L;
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Starts true and is cleared for static classes and top-level classes. For example, a
        // static nested class with a null owner passes, while a non-static class inside another
        // class with a null owner throws IllegalArgumentException.
        boolean nonStatic = true;
        if (rawType instanceof Class) {
            Class rawClass = (Class) rawType;
            boolean isStatic = Modifier.isStatic(rawClass.getModifiers());
            if (isStatic || rawClass.getEnclosingClass() == null) {
                nonStatic = false;
            }
            // a non-static inner class needs an owner type
            boolean valid = !nonStatic || ownerType != null;
            if (!valid) {
                throw new IllegalArgumentException();
            }
        }
        this.ownerType = ownerType == null ? null : AppLog.canonicalize(ownerType);
        this.rawType = AppLog.canonicalize(rawType);
        // The caller's array is cloned, so later changes to it cannot alter this type.
        this.typeArguments = typeArguments.clone();
        for (int i = 0; i < this.typeArguments.length; i++) {
            // getClass() on a null argument throws NullPointerException, so a null argument is
            // rejected before the primitive check.
            this.typeArguments[i].getClass();
            Type typeArg = this.typeArguments[i];
            // Primitives such as int.class cannot be type arguments and are refused.
            if (typeArg instanceof Class && ((Class) typeArg).isPrimitive()) {
                throw new IllegalArgumentException();
            }
            this.typeArguments[i] = AppLog.canonicalize(this.typeArguments[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ParameterizedType) {
            ParameterizedType that = (ParameterizedType) obj;
            if (this == that) {
                return true;
            }
            Type thatOwner = that.getOwnerType();
            Type thatRaw = that.getRawType();
            Type thisOwner = this.ownerType;
            boolean ownerEquals = thisOwner == thatOwner || (thisOwner != null && thisOwner.equals(thatOwner));
            Type thisRaw = this.rawType;
            boolean rawEquals = thisRaw == thatRaw || (thisRaw != null && thisRaw.equals(thatRaw));
            if (ownerEquals && rawEquals
                    && Arrays.equals(this.typeArguments, that.getActualTypeArguments())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot alter the stored arguments.
        return this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // Combines the hash of the argument array, the raw type and the owner, with 0 for a
        // missing owner, so two equal instances hash alike.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type owner = this.ownerType;
        return (owner == null ? 0 : owner.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        Type[] typeArgs = this.typeArguments;
        // The capacity guesses about 30 characters per type. For example, List with one String
        // argument prints java.util.List<java.lang.String>, and a type with no arguments prints
        // only the raw name.
        StringBuilder result = new StringBuilder((typeArgs.length + 1) * 30);
        Type rawType = this.rawType;
        result.append(rawType instanceof Class ? ((Class) rawType).getName() : rawType.toString());
        if (typeArgs.length == 0) {
            return result.toString();
        }
        result.append("<");
        Type firstArg = typeArgs[0];
        result.append(firstArg instanceof Class ? ((Class) firstArg).getName() : firstArg.toString());
        for (int i = 1; i < typeArgs.length; i++) {
            result.append(", ");
            Type arg = typeArgs[i];
            result.append(arg instanceof Class ? ((Class) arg).getName() : arg.toString());
        }
        result.append(">");
        return result.toString();
    }
}
