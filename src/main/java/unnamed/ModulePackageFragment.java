/*
 * Package fragment for a module and fully qualified name that exposes no members, because its
 * member scope is always the shared empty scope.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import kotlin.jvm.internal.Intrinsics;

public final class ModulePackageFragment extends PackageFragmentDescriptorImpl {
    public ModulePackageFragment(ModuleDescriptor moduleDescriptor, FqName fqName,int i) {
        super(moduleDescriptor, fqName);
        // Only mode 1 null-checks the arguments, and only after they have already been passed to
        // the superclass; other modes skip the checks.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                break;
        }
    }

    @Override
    public final MemberScope getMemberScope() {
        return EmptyPermissionSet.EMPTY;
    }
}
