/*
 * Interface that adds two per-package operations to a Kotlin reflection PackageFragmentProvider:
 * an exclusion test, and collection into a list the caller supplies.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;

public interface ClassAnnotationHandler extends PackageFragmentProvider {

    boolean isExcluded(FqName fqName);

    void collectInto(FqName fqName, ArrayList arrayList);
}
