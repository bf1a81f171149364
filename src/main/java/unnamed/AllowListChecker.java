/*
 * Checks whether the package name resolved from a context is in the allow list given at
 * construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AllowListChecker {
    public final AllowListConfig config;
    public final AllowListPolicy policy;
    public final AllowListStore store;
    public final ArrayList allowedPackages;
    public final AppInfoProvider appInfo;

    public AllowListChecker(AllowListConfig config, AllowListPolicy policy, AllowListStore store, ArrayList allowedPackages, AppInfoProvider appInfo) {
        this.config = config;
        this.policy = policy;
        this.store = store;
        this.allowedPackages = allowedPackages;
        this.appInfo = appInfo;
    }

    /**
     * Resolves the context's package name and returns true only if the list holds an equal string.
     * The list is stored without copying, so later changes the caller makes to it show up here.
     */
    public final boolean isAllowedPackage(Context context) {
        // A null context throws here, before any lookup is made.
        Intrinsics.checkNotNullParameter(context, "context");
        PackageNameResolver resolver = ads_mobile_sdk.st0.f;
        String packageName = PackageNameResolver.resolvePackageName(context);
        return CollectionsKt.contains(this.allowedPackages, packageName);
    }
}
