/*
 * Holds a PrivacyAgreementApi service created from the shared HTTP client holder at construction
 * time.
 */
package unnamed;

public final class PrivacyApiHolder {
    public static PrivacyApiHolder instance;
    public final PrivacyAgreementApi api;

    public PrivacyApiHolder() {
        this.api = (PrivacyAgreementApi) HttpClientHolder.INSTANCE.createService(PrivacyAgreementApi.class);
    }
}
