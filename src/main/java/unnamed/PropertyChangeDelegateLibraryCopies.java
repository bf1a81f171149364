package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Members of PropertyChangeDelegate.java, unchanged (kept out of the build by hand):
// the kind-1 veto of a decompiled kotlin-reflect options class (DescriptorOptions is not in the
// tree and no file creates a kind-1 delegate). Not compiled.
final class PropertyChangeDelegateLibraryCopies {
    @Override
    public final boolean beforeChange(AppStateItem appStateItem, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(appStateItem, "property");
                // Kind 1 rejects every change after the owner is marked read-only, instead of
                // silently keeping the old value.
                if (!((DescriptorOptions) this.owner).isReadOnly) {
                    return true;
                }
                throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
            default:
                return super.beforeChange(appStateItem, oldValue, newValue);
        }
    }

}
