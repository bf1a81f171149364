package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class tu (no registry serves the SDK): only the members its
 * callers use. A message of the SDK whose int list ItemCollector edits: it keeps the list ({@code q} reads it,
 * {@code r} replaces it), starting empty and not mutable; {@code M} gives the list's converter, none here.
 */
public class tu extends hr0 {
    public e41 list = new e41(new int[0], 0, false);

    public static e41 q(tu message) {
        return message.list;
    }

    public static void r(tu message, e41 list) {
        message.list = list;
    }

    public static Object M() {
        return null;
    }
}
