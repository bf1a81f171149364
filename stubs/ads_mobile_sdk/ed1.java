package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class ed1 (no registry serves the SDK): only the members its callers use. A key message of the SDK's crypto library that AdRequestBuilder fills: its setters keep the key material kind ({@code q}), the value ({@code s}) and the type name ({@code r}) they are given; nothing reads or sends them. */
public final class ed1 extends hr0 {
    private int keyMaterialType;
    private fo value;
    private String typeUrl;

    public static void q(ed1 message, int keyMaterialType) {
        message.keyMaterialType = keyMaterialType;
    }

    public static void s(ed1 message, fo value) {
        message.value = value;
    }

    public static void r(ed1 message, String typeUrl) {
        message.typeUrl = typeUrl;
    }
}
