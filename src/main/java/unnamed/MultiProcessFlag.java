/*
 * WebFeatureState whose kind picks the availability check. Kind 0 requires the base check,
 * MULTI_PROCESS support, and the provider statics reporting multi-process enabled, and it throws
 * if the registry is unavailable. Other kinds use the base check when MULTI_PROFILE is supported
 * and otherwise report false.
 */
package unnamed;

public final class MultiProcessFlag extends WebFeatureState {
    public final int kind;

    public MultiProcessFlag(int i, String str, String str2) {
        super(2, str, str2);
        this.kind = i;
    }

    @Override
    public final boolean isAvailableForBuild() {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                if (super.isAvailableForBuild() && TextBindingAdapter.isFeatureSupported("MULTI_PROCESS")) {
                    boolean enabled = WebViewSupport.ENABLED;
                    if (!WebFeatureRegistry.registry.isAvailable()) {
                        throw WebFeatureRegistry.createException();
                    }
                    z = WebViewProviderFactoryLoader.FACTORY.getStatics().isMultiProcessEnabled();
                }
                break;
            default:
                if (TextBindingAdapter.isFeatureSupported("MULTI_PROFILE"))
                    return super.isAvailableForBuild();
                break;
        }
        return z;
    }

}
