package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.w73}): what the app's copy of the SDK's guarded-call interface hands a caught exception to, with the call's label. */
public interface w73 {
    void a(String label, Exception e);
}
