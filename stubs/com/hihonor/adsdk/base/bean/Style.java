// Stand-in for the ad SDK's ad style bean (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.bean;

public class Style {
    private float borderRadius = -1f;

    /** Corner radius in dp; negative when the ad sets none. */
    public float getBorderRadius() {
        return borderRadius;
    }
}
