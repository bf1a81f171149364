/*
 * Value object for a JVM member whose equality and hash cover owner, name, parameters and return
 * type. The constructor also builds fullName as the owner, a dot, then the descriptor
 * name(parameters)returnType. fullName is left out of equals and hashCode, but since it derives
 * from the same four fields, two equal objects also have equal fullName.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.jvm.internal.Intrinsics;

/**
 * A JVM member identified by its class internal name, name, parameter descriptor and return type.
 */
public final class NameAndSignature {
    public final String fullName;
    public final Name name;
    public final String parameters;
    public final String returnType;
    public final String owner;
    public NameAndSignature(String classInternalName, Name name, String parameters, String returnType) {
        Intrinsics.checkNotNullParameter(classInternalName, "classInternalName");
        this.owner = classInternalName;
        this.name = name;
        this.parameters = parameters;
        this.returnType = returnType;
        String jvmDescriptor = name +
                "(" + parameters + ")" + returnType;
        Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        this.fullName = classInternalName +
                "." + jvmDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameAndSignature)) {
            return false;
        }
        NameAndSignature nameAndSignature = (NameAndSignature) obj;
        if (!Intrinsics.areEqual(this.owner, nameAndSignature.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, nameAndSignature.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameters, nameAndSignature.parameters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.returnType, nameAndSignature.returnType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as ((owner * 31 + name) * 31 + parameters) * 31 + returnType,
        // the same fields equals compares; a null name, parameters or returnType, which the
        // constructor does not check, makes this throw NullPointerException.
        int ownerHash = this.owner.hashCode() * 31;
        int nameHash = (this.name.hashCode() + ownerHash) * 31;
        int partial = (nameHash + this.parameters.hashCode()) * 31;
        return this.returnType.hashCode() + partial;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NameAndSignature(classInternalName=");
        sb.append(this.owner);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", parameters=");
        sb.append(this.parameters);
        sb.append(", returnType=");
        return sb.append(this.returnType).append(')').toString();
    }
}
