package ads_mobile_sdk;

import java.util.List;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class j41 (no registry serves the SDK): only the members its
 * callers use. A view of a message's list through a converter (ItemCollector makes one from tu's list and converter);
 * it keeps both.
 */
public class j41 {
    public final List a;
    public final Object b;

    public j41(List list, Object converter) {
        this.a = list;
        this.b = converter;
    }
}
