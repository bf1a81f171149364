// Stand-in for the ad SDK's ad object BaseAdImpl (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api;

import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.bean.Style;
import com.hihonor.adsdk.base.bean.Video;
import java.util.List;

/** An ad over its BaseAdInfo: every getter reads the bean. */
public class BaseAdImpl implements BaseAd {
    protected final BaseAdInfo adInfo;

    public BaseAdImpl(BaseAdInfo adInfo) {
        this.adInfo = adInfo != null ? adInfo : new BaseAdInfo();
    }

    public Video getVideo() {
        return null;
    }

    @Override
    public String getAdId() {
        return adInfo.getAdId();
    }

    @Override
    public String getRequestId() {
        return adInfo.getRequestId();
    }

    @Override
    public String getAdUnitId() {
        return adInfo.getAdUnitId();
    }

    @Override
    public int getAdType() {
        return adInfo.getAdType();
    }

    @Override
    public int getSubType() {
        return adInfo.getSubType();
    }

    @Override
    public String getTitle() {
        return adInfo.getTitle();
    }

    @Override
    public String getBrand() {
        return adInfo.getBrand();
    }

    @Override
    public String getLogo() {
        return adInfo.getLogo();
    }

    @Override
    public String getAppPackage() {
        return adInfo.getAppPackage();
    }

    @Override
    public String getAppVersion() {
        return adInfo.getAppVersion();
    }

    @Override
    public String getDeveloperName() {
        return adInfo.getDeveloperName();
    }

    @Override
    public int getPromotionPurpose() {
        return adInfo.getPromotionPurpose();
    }

    @Override
    public int getAdFlag() {
        return adInfo.getAdFlag();
    }

    @Override
    public int getCloseFlag() {
        return adInfo.getCloseFlag();
    }

    @Override
    public int getInstallPkgType() {
        return adInfo.getInstallPkgType();
    }

    @Override
    public List<String> getImages() {
        return adInfo.getImages();
    }

    @Override
    public boolean hasVideo() {
        return getVideo() != null;
    }

    @Override
    public String getCreativeTemplateId() {
        return adInfo.getCreativeTemplateId();
    }

    @Override
    public String getAppIntro() {
        return adInfo.getAppIntro();
    }

    @Override
    public String getCoverUrl() {
        return adInfo.getCoverUrl();
    }

    @Override
    public int getImgWidth() {
        return adInfo.getImgWidth();
    }

    @Override
    public int getImgHeight() {
        return adInfo.getImgHeight();
    }

    @Override
    public String getPrivacyAgreementUrl() {
        return adInfo.getPrivacyAgreementUrl();
    }

    @Override
    public String getPermissionsUrl() {
        return adInfo.getPermissionsUrl();
    }

    @Override
    public String getIntroUrl() {
        return adInfo.getIntroUrl();
    }

    @Override
    public String getHomePage() {
        return adInfo.getHomePage();
    }

    @Override
    public Style getStyle() {
        return adInfo.getStyle();
    }
}
