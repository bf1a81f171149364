/*
 * One-argument Kotlin lambda whose behaviour is picked by caseIndex, with owner read as a
 * different type in each case. Case 0 checks a type alias owner and returns null. Case 1 tests
 * whether a type refers to a type parameter declared outside the owner alias, and any other index
 * builds a LazyPackage for a name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor;

public final class DescriptorLambda extends Lambda implements Function1 {

    public final int caseIndex;
    public final BaseComponent owner;

    public DescriptorLambda(BaseComponent function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = function;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // owner must be an AbstractTypeAliasDescriptor for cases 0 and 1 and a PackageProvider
        // otherwise; a mismatch throws ClassCastException.
        switch (caseIndex) {
            case 0: {
                // The refiner must be an IdentityTypeConverter. The cast and getClass only act as
                // checks, and the result is always null.
                KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) obj;
                AbstractTypeAliasDescriptor typeAliasDescriptor = (AbstractTypeAliasDescriptor) this.owner;
                ((IdentityTypeConverter)kotlinTypeRefiner).getClass();
                Intrinsics.checkNotNullParameter(typeAliasDescriptor, "descriptor");
                return null;
            }
            case 1: {
                KotlinType kotlinType = (ConfigurableBuilder) obj;
                Intrinsics.checkNotNull(kotlinType);
                // True only for a non-error type whose classifier is a TypeParameter with a
                // container other than the owner alias; error types and any other classifier give
                // false.
                boolean z = false;
                if (!KtUtils.isErrorType(kotlinType)) {
                    AbstractTypeAliasDescriptor typeAliasDescriptor2 = (AbstractTypeAliasDescriptor) this.owner;
                    Classifier classifierDescriptor = kotlinType.getSourceHash().getClassifier();
                    if ((classifierDescriptor instanceof TypeParameter)
                            && !Intrinsics.areEqual(((TypeParameter) classifierDescriptor).getContainer(), typeAliasDescriptor2)) {
                        z = true;
                    }
                }
                return z;
            }
            default: {
                FqName fqName = (FqName) obj;
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                // Each call creates a new LazyPackage from the provider, the name and the
                // provider's storageManager; nothing is cached here.
                PackageProvider packageProvider = (PackageProvider) this.owner;
                ((DefaultSingleton)packageProvider.configuration).getClass();
                ResourceTable resource = packageProvider.storageManager;
                Intrinsics.checkNotNullParameter(resource, "storageManager");
                return new LazyPackage(packageProvider, fqName, resource);
            }
        }
    }
}
