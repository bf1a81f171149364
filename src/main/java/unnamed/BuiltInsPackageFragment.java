/*
 * Package fragment for Kotlin built-in declarations. It passes every constructor argument
 * unchanged to DeserializedPackageFragment and only adds a readable string form.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class BuiltInsPackageFragment extends DeserializedPackageFragment implements kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment {
    public BuiltInsPackageFragment(FqName c, ResourceTable functionClassKind, ModuleDescriptor storageManager, SearchSettingsMessage extensionRegistryLite, BuiltInsBinaryVersion containerSource) {
        super(c, functionClassKind, storageManager, extensionRegistryLite, containerSource);
    }

    @Override
    public final String toString() {
        // The text joins the fragment's fully qualified package name with the module that
        // DescriptorUtils.moduleOf reports for this fragment, which makes it useful in debug
        // output.
        return "builtins package fragment for " + fqName + " from " + DescriptorUtils.moduleOf(this);
    }
}
