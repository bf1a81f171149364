package ads_mobile_sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the next-gen mobile ads SDK's shrunk class qh1 (no registry serves the SDK): only the members its callers use. The SDK's shaded map field (a linked hash map with its mutable flag {@code a}) that MapFieldHelper works on: {@code b} is the shared empty, read-only map, and {@code b()} gives a mutable copy. */
public final class qh1 extends LinkedHashMap {
    public static final qh1 b;

    static {
        qh1 empty = new qh1();
        empty.a = false;
        b = empty;
    }

    public boolean a;

    public qh1() {
        this.a = true;
    }

    public qh1(Map map) {
        super(map);
        this.a = true;
    }

    public qh1 b() {
        return isEmpty() ? new qh1() : new qh1(this);
    }
}
