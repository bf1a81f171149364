/*
 * ParameterizedType value built from a raw class, an optional owner type and a list of type
 * arguments. Equality compares against any ParameterizedType by raw type, owner and arguments, and
 * toString returns the same text as getTypeName.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class ParameterizedTypeImpl2 implements ParameterizedType, Type {

    public final Class rawType;

    public final Type ownerType;

    public final Type[] actualTypeArguments;

    public ParameterizedTypeImpl2(Class cls, Type type, ArrayList arrayList) {
        this.rawType = cls;
        this.ownerType = type;
        // ArrayList.toArray copies into a new array, so later changes to the list do not affect
        // this type.
        this.actualTypeArguments = (Type[]) arrayList.toArray(new Type[0]);
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return this.actualTypeArguments;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override // java.lang.reflect.Type
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        Class cls = this.rawType;
        Type type = this.ownerType;
        // With an owner, the name is the owner's text, a dollar sign and the raw class's simple
        // name, as in Outer$Inner. Without an owner, the raw class is formatted on its own.
        if (type != null) {
            sb.append(ImageLoader3.typeToString(type));
            sb.append("$");
            sb.append(cls.getSimpleName());
        } else {
            sb.append(ImageLoader3.typeToString(cls));
        }
        Type[] typeArguments = this.actualTypeArguments;
        // Arguments are appended only when there are any, as <A, B>. The -1 limit means joinTo
        // never truncates, so "..." never appears.
        if (!(typeArguments.length == 0)) {
            ArraysKt.joinTo(typeArguments, sb, ", ", "<", ">", -1, "...", TypeToStringFunction.INSTANCE);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) obj;
            // Works against any ParameterizedType implementation, the JDK's included: raw type and
            // owner are compared with null matching null, and the argument arrays element by
            // element.
            if (Intrinsics.areEqual(this.rawType, parameterizedType.getRawType()) && Intrinsics.areEqual(this.ownerType, parameterizedType.getOwnerType()) && Arrays.equals(this.actualTypeArguments, parameterizedType.getActualTypeArguments())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.rawType.hashCode();
        Type type = this.ownerType;
        // XORs the argument, owner and raw-type hashes, counting a null owner as 0; this is the
        // same formula the JDK's own ParameterizedType implementation uses.
        return Arrays.hashCode(this.actualTypeArguments) ^ ((type != null ? type.hashCode() : 0) ^ hashCode);
    }

    @Override // java.lang.Object
    public final String toString() {
        return getTypeName();
    }
}
