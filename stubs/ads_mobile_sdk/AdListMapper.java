package ads_mobile_sdk;

import java.util.List;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name AdListMapper (no registry serves the SDK):
 * only the members its callers use. A step MapperDispatch maps a list of ad results through; no ad loads, so it
 * gives nothing (null).
 */
public final class AdListMapper {
    private AdListMapper() {
    }

    public static Object fromList(List list) {
        return null;
    }
}
