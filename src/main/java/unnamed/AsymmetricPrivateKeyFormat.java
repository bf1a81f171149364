/*
 * Links PrivateKeyData to the ASYMMETRIC_PRIVATE category through the parent constructor, passing
 * the string on.
 */
package unnamed;

public final class AsymmetricPrivateKeyFormat extends ads_mobile_sdk.ef1 {
    public AsymmetricPrivateKeyFormat(String str) {
        super(str, PrivateKeyData.class, ads_mobile_sdk.dd1.ASYMMETRIC_PRIVATE);
    }
}
