package unnamed;

public final class ClassDataWithFqName extends CacheEntry {
    public final ClassNameRef fqName;

    public ClassDataWithFqName(ClassNameRef classNameRef, StringResolver stringResolver, ProtoTypeList protoTypeList, SourceInfo sourceInfo) {
        super(stringResolver, protoTypeList, sourceInfo);
        // The name must be non-null. The resolver and type table are checked only after the
        // superclass has already received them.
        NullSafety.checkParameterNotNull(classNameRef, "fqName");
        NullSafety.checkParameterNotNull(stringResolver, "nameResolver");
        NullSafety.checkParameterNotNull(protoTypeList, "typeTable");
        this.fqName = classNameRef;
    }

    @Override
    public final ClassNameRef getFqName() {
        return this.fqName;
    }
}
