package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.qr0}): the SDK's stats provider; the shared instance records nothing. */
public final class qr0 {
    public static final qr0 a = new qr0();

    private qr0() {
    }
}
