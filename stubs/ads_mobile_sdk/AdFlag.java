package ads_mobile_sdk;

import java.util.AbstractList;

/**
 * Stand-in for the next-gen mobile ads SDK class that the app's copies name {@code ads_mobile_sdk.AdFlag} (and, in
 * other copies, by its shrunk name {@code j}): the base of the SDK's shaded message lists, which takes the list's
 * mutable flag ({@code a}, which the copies read and clear). The SDK is not served by any registry; this keeps the
 * flag and nothing else. No network, no ad ever loads.
 */
public abstract class AdFlag extends AbstractList {
    public boolean a;

    protected AdFlag(boolean isMutable) {
        this.a = isMutable;
    }
}
