package unnamed;

import ads_mobile_sdk.ModifierHolder;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierList extends ModifierHolder {
    /**
     * The null check runs right after the superclass receives the map.
     */
    public ModifierList(Map modifiers) {
        super(modifiers);
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
    }
}
