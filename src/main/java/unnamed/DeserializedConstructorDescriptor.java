/*
 * Describes a class constructor read back from serialized metadata. Beside what
 * ConstructorDescriptorBase holds, it keeps the constructor's proto, the StringResolver and
 * ProtoTypeTable that decode it, a SearchCallbackHub stored as the version requirement table, and
 * an optional ContainerSource. Both copy hooks route through createCopy, which builds a new
 * instance that shares those same references, so each copy decodes exactly like the original. The
 * expect, external, inline and data flags are fixed to false.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.jvm.internal.Intrinsics;

public final class DeserializedConstructorDescriptor extends ConstructorDescriptorBase implements DeserializedMember {
    public final ConstructorProto proto;
    public final StringResolver nameResolver;
    public final ProtoTypeTable typeTable;
    public final SearchCallbackHub versionRequirementTable;
    public final ContainerSource containerSource;

    /**
     * A null sourceHandle is replaced with SourceHandle.EMPTY before it reaches the superclass.
     * The source argument, the container source, is not null-checked and may stay null.
     */
    public DeserializedConstructorDescriptor(ContainingClass containingDeclaration, CoroutineContextElement coroutineContextElement, Annotations annotations, boolean isPrimary, int kind, ConstructorProto proto, StringResolver nameResolver, ProtoTypeTable typeTable, SearchCallbackHub compareDesc, ContainerSource source, SourceHandle sourceHandle) {
        super(containingDeclaration, coroutineContextElement, annotations, isPrimary, kind, sourceHandle == null ? SourceHandle.EMPTY : sourceHandle);
        // These checks run after super because Java requires the super call first, so a null
        // argument fails only after the base constructor has run.
        Intrinsics.checkNotNull(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNull(annotations, "annotations");
        StringHelpers.checkEnumArg(kind, "kind");
        Intrinsics.checkNotNull(proto, "proto");
        Intrinsics.checkNotNull(nameResolver, "nameResolver");
        Intrinsics.checkNotNull(typeTable, "typeTable");
        Intrinsics.checkNotNull(compareDesc, "versionRequirementTable");
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = compareDesc;
        this.containerSource = source;
    }

    @Override
    public final CacheKeyHolder getProto() {
        return proto;
    }

    /**
     * Ignores searchItem and delegates to createCopy, the same path newCopy takes.
     */
    @Override
    public final DescriptorCopy createSubstitutedCopy(int kind, ChainableNode newOwner, OriginalDescriptor original, SourceHandle sourceHandle, Annotations annotations, Name searchItem) {
        return createCopy(kind, newOwner, original, sourceHandle, annotations);
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final ConstructorDescriptorBase newCopy(int kind, ChainableNode newOwner, OriginalDescriptor original, SourceHandle sourceHandle, Annotations annotations, Name searchItem) {
        return createCopy(kind, newOwner, original, sourceHandle, annotations);
    }

    @Override
    public final ProtoTypeTable getTypeTable() {
        return typeTable;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    /**
     * newOwner must be a ContainingClass and original a CoroutineContextElement, or the casts
     * throw ClassCastException. isPrimary and the decoding tables come from this instance, while
     * kind, annotations and source come from the arguments.
     */
    public final DeserializedConstructorDescriptor createCopy(int kind, ChainableNode newOwner, OriginalDescriptor original, SourceHandle source, Annotations annotations) {
        Intrinsics.checkNotNull(newOwner, "newOwner");
        StringHelpers.checkEnumArg(kind, "kind");
        Intrinsics.checkNotNull(annotations, "annotations");
        DeserializedConstructorDescriptor copy = new DeserializedConstructorDescriptor((ContainingClass) newOwner, (CoroutineContextElement) original, annotations, this.isPrimary, kind, this.proto, this.nameResolver, this.typeTable, this.versionRequirementTable, this.containerSource, source);
        // The constructor does not take hasStableParameterNames, so without this line every copy
        // would lose it.
        copy.hasStableParameterNames = this.hasStableParameterNames;
        return copy;
    }

    @Override
    public final StringResolver getNameResolver() {
        return this.nameResolver;
    }

    @Override
    public final ContainerSource getContainerSource() {
        return this.containerSource;
    }
}
