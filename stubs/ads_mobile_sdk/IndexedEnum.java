package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.IndexedEnum}): an enum of the SDK's messages looked up by its wire number ({@code EnumValueResolver}); no SDK message is ever read here, so it has no values and every lookup finds none. */
public final class IndexedEnum {
    private static final Map<Integer, IndexedEnum> BY_NUMBER = new HashMap<>();

    public static Map<Integer, IndexedEnum> valuesByNumber() {
        return BY_NUMBER;
    }
}
