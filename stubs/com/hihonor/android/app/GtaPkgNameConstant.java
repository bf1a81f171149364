// Stand-in for the device maker's framework extension GtaPkgNameConstant (com.hihonor.android.*, on the device only), which no registry serves: package-name and brand constants.
package com.hihonor.android.app;

public final class GtaPkgNameConstant {
    public static final String GTA_PRODUCT_BRAND_LOWER = "honor";
    public static final String GTA_PRODUCT_VENDOR_LOWER = "honor";
    public static final String GTA_PACKAGE_NAME_SCANNER = "com.hihonor.scanner";

    private GtaPkgNameConstant() {
    }
}
