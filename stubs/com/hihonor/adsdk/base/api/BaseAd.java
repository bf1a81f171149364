// Stand-in for the ad SDK's ad object interface BaseAd: the fields of one returned ad (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api;

import com.hihonor.adsdk.base.bean.Style;
import java.util.List;

public interface BaseAd {
    String getAdId();

    String getRequestId();

    String getAdUnitId();

    int getAdType();

    int getSubType();

    String getTitle();

    String getBrand();

    String getLogo();

    String getAppPackage();

    String getAppVersion();

    String getDeveloperName();

    int getPromotionPurpose();

    int getAdFlag();

    int getCloseFlag();

    int getInstallPkgType();

    List<String> getImages();

    boolean hasVideo();

    /** The ad's position among the ads of its response (0: no ad loads here). */
    default int getSequence() {
        return 0;
    }

    /** The length of the ad's video in seconds (0 without a video). */
    default long getVideoDuration() {
        return 0L;
    }

    String getCreativeTemplateId();

    String getAppIntro();

    String getCoverUrl();

    int getImgWidth();

    int getImgHeight();

    /** The video's width and height in pixels (0 without a video). */
    default int getVideoWidth() {
        return 0;
    }

    default int getVideoHeight() {
        return 0;
    }

    String getPrivacyAgreementUrl();

    String getPermissionsUrl();

    String getIntroUrl();

    String getHomePage();

    Style getStyle();

    /** The ad's exposure tracking address (null: no ad loads here). */
    default String getTrackUrl() {
        return null;
    }
}
