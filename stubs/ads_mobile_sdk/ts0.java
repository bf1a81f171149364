package ads_mobile_sdk;

import unnamed.IndexableList;

/** Stand-in for the next-gen mobile ads SDK's shrunk class ts0 (no registry serves the SDK): only the members its callers use. A message of the SDK holding a list of ad items ({@link ss0}), which AdsListAdapter reads ({@code q}) and replaces ({@code r}); it keeps the list it is given. */
public final class ts0 extends hr0 {
    private IndexableList items;

    public static IndexableList q(ts0 message) {
        return message.items;
    }

    public static void r(ts0 message, IndexableList items) {
        message.items = items;
    }
}
