/*
 * Immutable value holder that pairs a class's protobuf metadata with the resolver, binary version
 * and source element needed to read it. The constructor rejects null for all four parts. equals,
 * hashCode and toString all cover the same four fields, so instances compare by content and can
 * serve as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

public final class ClassData {
    public final StringResolver nameResolver;
    public final ProtoBuf.Class classProto;
    public final BinaryVersion metadataVersion;
    public final Action3 sourceElement;

    public ClassData(StringResolver StringResolver, ProtoBuf.Class ProtoClass, BinaryVersion MetadataVersion2, Action3 Action3) {
        Intrinsics.checkNotNullParameter(StringResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(ProtoClass, "classProto");
        Intrinsics.checkNotNullParameter(MetadataVersion2, "metadataVersion");
        Intrinsics.checkNotNullParameter(Action3, "sourceElement");
        this.nameResolver = StringResolver;
        this.classProto = ProtoClass;
        this.metadataVersion = MetadataVersion2;
        this.sourceElement = Action3;
    }

    /**
     * Two instances are equal only when all four fields are equal by their own equals. The fields
     * are compared in declaration order, and the comparison stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object any) {
        if (this == any)
            return true;
        if (!(any instanceof ClassData))
            return false;
        ClassData dataClass = (ClassData) any;
        StringResolver StringResolver = dataClass.nameResolver;
        if (!Intrinsics.areEqual(this.nameResolver, StringResolver))
            return false;
        if (!Intrinsics.areEqual(this.classProto, dataClass.classProto))
            return false;
        if (!Intrinsics.areEqual(this.metadataVersion, dataClass.metadataVersion))
            return false;
        if (!Intrinsics.areEqual(this.sourceElement, dataClass.sourceElement))
            return false;
        return true;
    }

    /**
     * Combines the four field hashes with multiplier 31 in declaration order: with hashes a, b, c
     * and d the result is ((a*31 + b)*31 + c)*31 + d, wrapping on overflow as int arithmetic does.
     */
    @Override
    public final int hashCode() {
        int klass = this.nameResolver.hashCode() * 31;
        int metadataVersionHashCode = (klass + this.classProto.hashCode()) * 31;
        int objectHashCode = (metadataVersionHashCode + this.metadataVersion.hashCode()) * 31;
        return objectHashCode + this.sourceElement.hashCode();
    }

    @Override
    public final String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ")";
    }
}
