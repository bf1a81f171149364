package ads_mobile_sdk;

import java.util.LinkedHashMap;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.d}): the base of the SDK's provider-map builders; it holds the insertion-ordered map ({@code a}) that its subclasses fill, sized for the count it is given. */
public abstract class d {
    public final LinkedHashMap a;

    public d(int size) {
        this.a = new LinkedHashMap(size);
    }
}
