package ads_mobile_sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class m41 (no registry serves the SDK): only the members its
 * callers use. The protobuf runtime's internal constants: the UTF-8 charset ({@code a}).
 */
public final class m41 {
    public static final Charset a = StandardCharsets.UTF_8;

    private m41() {
    }
}
