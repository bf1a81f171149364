/*
 * Passes a modifiers map to the ads_mobile_sdk.ic1 constructor, rejecting null only after that
 * constructor returns.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ModifiersMap extends ads_mobile_sdk.ic1 {
    public ModifiersMap(Map modifiers) {
        super(modifiers);
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
    }
}
