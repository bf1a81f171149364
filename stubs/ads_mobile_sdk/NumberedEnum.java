package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name NumberedEnum (no registry serves
 * the SDK): only the members its callers use. An enum of the SDK's messages looked up by its wire number
 * (EnumLookup), like IndexedEnum for EnumValueResolver; no SDK message is ever read here, so it has no values and
 * every lookup finds none.
 */
public final class NumberedEnum {
    private static final Map<Integer, NumberedEnum> BY_NUMBER = new HashMap<>();

    public static Map<Integer, NumberedEnum> valuesByNumber() {
        return BY_NUMBER;
    }
}
