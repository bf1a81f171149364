package ads_mobile_sdk;

import java.util.WeakHashMap;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.c83}): the per-thread timing records, by thread. */
public final class c83 {
    public static final WeakHashMap a = new WeakHashMap();

    private c83() {
    }
}
