package ads_mobile_sdk;

import unnamed.IndexableList;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class ae1 (no registry serves the SDK): only the members its
 * callers use. The message ListenerAdapter edits: it keeps its listener list ({@code q} reads it, {@code r}
 * replaces it; none until one is given) and its mode ({@code s}). Nothing is sent.
 */
public class ae1 extends hr0 {
    public IndexableList list;
    public int mode;

    public static IndexableList q(ae1 message) {
        return message.list;
    }

    public static void r(ae1 message, IndexableList list) {
        message.list = list;
    }

    public static void s(ae1 message, int mode) {
        message.mode = mode;
    }
}
