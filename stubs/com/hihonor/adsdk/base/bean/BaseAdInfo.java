// Stand-in for the ad SDK's ad bean BaseAdInfo (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.bean;

import java.util.ArrayList;
import java.util.List;

/** One ad of a response; nothing fills it here, as no response arrives. */
public class BaseAdInfo {
    private String adId;
    private String adUnitId;
    private String requestId;
    private int adType;
    private int subType;
    private String title;
    private String brand;
    private String logo;
    private String appPackage;
    private String appVersion;
    private String developerName;
    private int promotionPurpose;
    private int adFlag;
    private int closeFlag;
    private int installPkgType;
    private boolean autoOpen;
    private String creativeTemplateId;
    private List<String> images = new ArrayList<>();
    private String appIntro;
    private String coverUrl;
    private int imgWidth;
    private int imgHeight;
    private String privacyAgreementUrl;
    private String permissionsUrl;
    private String introUrl;
    private String homePage;
    private Style style;

    public String getAdId() {
        return adId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getAdType() {
        return adType;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getLogo() {
        return logo;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public int getPromotionPurpose() {
        return promotionPurpose;
    }

    public int getAdFlag() {
        return adFlag;
    }

    public int getCloseFlag() {
        return closeFlag;
    }

    public int getInstallPkgType() {
        return installPkgType;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public String getCreativeTemplateId() {
        return creativeTemplateId;
    }

    public List<String> getImages() {
        return images;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public String getHomePage() {
        return homePage;
    }

    public Style getStyle() {
        return style;
    }
}
