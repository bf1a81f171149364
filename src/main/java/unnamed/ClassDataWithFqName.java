/*
 * CacheEntry that also carries a class's FqName. The constructor checks the name, resolver and
 * type table for null, and getFqName returns the stored name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public final class ClassDataWithFqName extends CacheEntry {
    public final FqName fqName;

    public ClassDataWithFqName(FqName classNameRef, StringResolver stringResolver, ProtoTypeList protoTypeList, SourceElement sourceInfo) {
        // The superclass constructor runs before these checks, so a null argument reaches it
        // first.
        super(stringResolver, protoTypeList, sourceInfo);
        NullSafety.checkParameterNotNull(classNameRef, "fqName");
        NullSafety.checkParameterNotNull(stringResolver, "nameResolver");
        NullSafety.checkParameterNotNull(protoTypeList, "typeTable");
        this.fqName = classNameRef;
    }

    @Override
    public final FqName getFqName() {
        return this.fqName;
    }
}
