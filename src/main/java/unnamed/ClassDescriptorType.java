/*
 * Wraps a Kotlin reflection ClassDescriptor as a TypeProvider whose type is the descriptor's
 * default type. Equality and hashing both delegate to the wrapped descriptor, so two wrappers
 * around the same descriptor compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class ClassDescriptorType implements TypeProvider {
    public final ClassDescriptor descriptor;

    /**
     * A null descriptor is rejected here, so the stored descriptor is never null afterwards.
     */
    public ClassDescriptorType(BaseClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        this.descriptor = classDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        ClassDescriptorType classDescriptorType;
        ClassDescriptor classDescriptor;
        // Any argument that is not a ClassDescriptorType, null included, is compared as a null
        // descriptor, which then never equals the stored one.
        if (obj instanceof ClassDescriptorType) {
            classDescriptorType = (ClassDescriptorType) obj;
        } else {
            classDescriptorType = null;
        }
        if (classDescriptorType != null) {
            classDescriptor = classDescriptorType.descriptor;
        } else {
            classDescriptor = null;
        }
        return Intrinsics.areEqual(this.descriptor, classDescriptor);
    }

    @Override // unnamed.TypeProvider
    public final KotlinType getType() {
        // The type is fetched on every call, not cached; the check throws if getDefaultType
        // returns null.
        SimpleType defaultType = this.descriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
        return defaultType;
    }

    @Override
    public final int hashCode() {
        return this.descriptor.hashCode();
    }

    @Override
    public final String toString() {
        SimpleType defaultType = this.descriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
        // The text is "Class{" plus the default type's string form plus "}".
        return "Class{" + defaultType + "}";
    }
}
