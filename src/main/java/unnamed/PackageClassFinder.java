/*
 * Finds serialized class data for a Kotlin reflection ClassId by asking each package fragment of
 * the class's package for it. Only DeserializedPackageFragment instances are queried, through
 * their class data finder, and the first non-null answer is returned.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;

public final class PackageClassFinder implements ControllerFactory {
    public final PackageFragmentProvider packageProvider;

    public PackageClassFinder(PackageFragmentProvider packageProvider) {
        this.packageProvider = packageProvider;
    }

    @Override // unnamed.ControllerFactory
    public final ClassData create(ClassId controllerConfig) {
        // A null classId throws at the Kotlin intrinsic check before any lookup.
        Intrinsics.checkNotNullParameter(controllerConfig, "classId");
        FqName packageFqName = controllerConfig.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "getPackageFqName(...)");
        // List order decides the winner when several fragments know the class; with no fragments,
        // or none answering, the result is null.
        Iterator it = ((ArrayList) CoroutineDispatchers.getPackageFragments(this.packageProvider, packageFqName)).iterator();
        while (it.hasNext()) {
            DataSourceProvider dataSourceProvider = (DataSourceProvider) it.next();
            if (dataSourceProvider instanceof DeserializedPackageFragment) {
                ClassData create = ((DeserializedPackageFragment) dataSourceProvider).getClassDataFinder().findClassData(controllerConfig);
                if (create != null) {
                    return create;
                }
            }
        }
        return null;
    }
}
