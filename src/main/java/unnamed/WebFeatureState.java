/*
 * Feature flag whose isEnabled depends only on mode: 2 disables it and every other value enables
 * it.
 */
package unnamed;

public class WebFeatureState extends FeatureFlag {
    public final int mode;

    public WebFeatureState(int mode, String group, String flagName) {
        super(group, flagName);
        this.mode = mode;
    }

    @Override
    public final boolean isEnabled() {
        switch (mode) {
            case 2:
                return false;
            default:
                return true;
        }
    }
}
