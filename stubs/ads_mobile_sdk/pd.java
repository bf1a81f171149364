package ads_mobile_sdk;

import unnamed.IndexableList;

/** Stand-in for the next-gen mobile ads SDK's shrunk class pd (no registry serves the SDK): only the members its callers use. A message of the SDK holding a list of ad events ({@link do_}), which AdEventAppender reads ({@code r}) and replaces ({@code t}); it keeps the list it is given (typed as the app's message list IndexableList, as for {@link ts0}). */
public final class pd extends hr0 {
    private IndexableList events;

    public static IndexableList r(pd message) {
        return message.events;
    }

    public static void t(pd message, IndexableList events) {
        message.events = events;
    }
}
