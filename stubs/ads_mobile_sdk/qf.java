package ads_mobile_sdk;

import java.util.List;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class qf (no registry serves the SDK): only the members its
 * callers use. The SDK's app-checksum helper: ChecksumListener passes it the platform's checksums with its callback
 * (ChecksumCallback, which no file defines, so taken as Object), and a provider asks it for a value; nothing is
 * computed or sent, so it gives nothing (null).
 */
public class qf {
    public static void a(Object callback, List checksums) {
    }

    public Object b() {
        return null;
    }
}
