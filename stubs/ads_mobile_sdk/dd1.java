package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class dd1 (no registry serves the SDK): only the members its callers use. The key material kinds of the SDK's crypto library (AsymmetricPrivateKeyFormat names ASYMMETRIC_PRIVATE), each with its wire number ({@code a()}, which AdRequestBuilder writes into a key message). */
public enum dd1 {
    ASYMMETRIC_PRIVATE(2);

    private final int number;

    dd1(int number) {
        this.number = number;
    }

    public final int a() {
        return this.number;
    }
}
