/*
 * Wraps a Java Class as a Kotlin class-based declaration container with no Kotlin reflection
 * behind it. Equality and hashing follow the wrapped class alone, and the name argument is not
 * kept. Asking for members always throws KotlinReflectionNotSupportedError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements kotlin.jvm.internal.ClassBasedDeclarationContainer {
    public final Class jClass;

    public ClassReference(Class jClass, String name) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Two references are equal exactly when they wrap the same Class.
        if (other instanceof ClassReference) {
            if (Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    /** Kotlin reflection is not available here (as in the library's own ClassReference). */
    @Override
    public final java.util.Collection getMembers() {
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
