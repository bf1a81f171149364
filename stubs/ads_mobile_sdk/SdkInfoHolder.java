package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.SdkInfoHolder}): holds the shared SDK info that ProviderFactory2 reads. */
public final class SdkInfoHolder {
    public static final SdkInfo INSTANCE = new SdkInfo();

    private SdkInfoHolder() {
    }
}
