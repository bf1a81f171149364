/*
 * A one-argument callback bound to a BaseLocalAdapter: it treats its argument as a package name,
 * adds it to or removes it from the adapter's lockViewModel.packageNames, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PackageSetUpdater implements Function1 {
    public final int action;
    public final BaseLocalAdapter adapter;

    public PackageSetUpdater(BaseLocalAdapter baseLocalAdapter, int action) {
        this.action = action;
        this.adapter = baseLocalAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        BaseLocalAdapter baseLocalAdapter = this.adapter;
        // Action 0 adds and every other action value removes. A non-String argument fails at the
        // cast, and a null name fails its check before the set is touched.
        switch (i) {
            case 0:
                String packageName = (String) obj;
                Intrinsics.checkNotNullParameter(baseLocalAdapter, "this$0");
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                baseLocalAdapter.lockViewModel.packageNames.add(packageName);
                return unit;
            default:
                String packageName2 = (String) obj;
                Intrinsics.checkNotNullParameter(baseLocalAdapter, "this$0");
                Intrinsics.checkNotNullParameter(packageName2, "packageName");
                baseLocalAdapter.lockViewModel.packageNames.remove(packageName2);
                return unit;
        }
    }
}
