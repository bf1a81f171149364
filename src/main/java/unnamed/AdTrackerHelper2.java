/*
 * Reports ad-tracking events and tells express ads they went unused when they fail validation. The
 * validators isPictureTextAdValid and checkAdValid test an ad's fields in a fixed order. On the
 * first failure, each calls unuseAdWithReason to mark the ad unused and reportAdError to send an
 * error event, using the same code for both. The event methods fill a LinkedHashMap with string
 * fields in insertion order and hand it to the shared Tracking.tracker with an event id. Brand ad
 * holders go through the instance methods, whose reason comes from messageResolver. The static
 * methods that take a helper only null-check it with getClass before forwarding.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class AdTrackerHelper2 {
    /**
     * The unused-ad reason a brand ad holder reports for an error code (written for its two readers,
     * reportHolderError and unuseAdForHolder): the code mapping unuseAdWithReason uses; needLink
     * does not change it.
     */
    public final Function2<Integer, Boolean, String> messageResolver = (code, needLink) -> unusedAdReason(code);

    /**
     * Maps five known codes to a reason name, and any other code to the default. For example,
     * 30036 returns UNUSED_AD_ADD_NO_IMPRESSION_OR_OTHER. unuseAdWithReason and reportAdError
     * repeat this table inline, so a change here must be made in all three places.
     */
    static String unusedAdReason(int code) {
        switch (code) {
            case 1001:
                return "UNUSED_AD_MATERIAL_ILLEGALITY";
            case 1015:
                return "UNUSED_AD_THAN_REQUIREMENT";
            case 30027:
                return "UNUSED_AD_IMAGE_LOGO_EMPTY";
            case 30085:
                return "UNUSED_AD_APP_PACKAGE_EMPTY";
            case 30086:
                return "UNUSED_AD_APP_NAME_EMPTY";
            default:
                return "UNUSED_AD_ADD_NO_IMPRESSION_OR_OTHER";
        }
    }

    /**
     * With a null reason, reportUnusedAd derives the reason from code. If helper is null, getClass
     * throws a NullPointerException before anything is reported.
     */
    public static void reportUnusedAdNoReason(AdTrackerHelper2 helper, PictureTextExpressAdWrapper wrapper, int code, String type) {
        helper.getClass();
        reportUnusedAd(wrapper, code, type, null);
    }

    /**
     * The outcome is the same for any needLink value, because messageResolver ignores it.
     */
    public static void unuseAdForHolderDefault(AdTrackerHelper2 helper, int code, BrandAdWrapper wrapper) {
        helper.unuseAdForHolder(code, wrapper, Boolean.TRUE);
    }

    /**
     * Passes a null reason, so the reason is taken from the code table.
     */
    public static void unuseAd(AdTrackerHelper2 helper, int code, AdInfo adInfo) {
        helper.getClass();
        unuseAdWithReason(code, adInfo, null);
    }

    /**
     * The event always carries business_type. The ad fields are added only when adInfo and its
     * express ad both exist; otherwise the event goes out with business_type alone. data_type and
     * ad_type hold the same getAdType value.
     */
    public static void reportAdEvent(String module, String businessType, AdInfo adInfo, String pageNum, String showType, String showStyle) {
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map = MapFactory.linkedMapOf("business_type", businessType);
        if (adInfo != null && adInfo.expressAd != null) {
            BaseExpressAd baseExpressAd = adInfo.expressAd;
            map.put("module_name", module);
            String appPackage = baseExpressAd.getAppPackage();
            map.put("package_name", appPackage == null ? "" : appPackage);
            map.put("data_type", String.valueOf(baseExpressAd.getAdType()));
            map.put("req_id", adInfo.reqId);
            String requestId = baseExpressAd.getRequestId();
            if (requestId == null) {
                requestId = "";
            }
            map.put("ad_req_id", requestId);
            map.put("ad_unit_id", adInfo.adUnitId);
            map.put("media_id", adInfo.mediaId);
            map.put("ad_sdk_version", "1.0.26.301");
            map.put("ad_id", baseExpressAd.getAdId());
            map.put("ad_type", String.valueOf(baseExpressAd.getAdType()));
            map.put("promotion_purpose", String.valueOf(baseExpressAd.getPromotionPurpose()));
            // areEqual tolerates a null module, which skips the page and feeds fields. Null extras
            // are sent as "", so module "2" always has all three keys.
            if (Intrinsics.areEqual(module, "2")) {
                if (pageNum == null) {
                    pageNum = "";
                }
                map.put("page_num", pageNum);
                if (showType == null) {
                    showType = "";
                }
                map.put("feeds_show_type", showType);
                if (showStyle == null) {
                    showStyle = "";
                }
                map.put("feeds_show_style", showStyle);
            }
        }
        // Sent whether or not any ad fields were added.
        tracker2.report("881301177", map);
    }

    public static void reportAdEventNoExtras(AdTrackerHelper2 helper, String module, String businessType, AdInfo adInfo) {
        helper.getClass();
        reportAdEvent(module, businessType, adInfo, null, null, null);
    }

    /**
     * reportAdEventNoExtras for the ad a list entry carries (SuggestAdListener: a suggestion's AdWrapper): its
     * express ad and the ids of its load, unset ids sent empty; a null holder reports business_type only.
     */
    public static void reportAdEventDefault(AdTrackerHolder holder, String module, String businessType, AdWrapper wrapper) {
        // With a null wrapper, adInfo stays null and reportAdEvent sends business_type only. A
        // null reqId or mediaId becomes "", but adUnitId is copied as returned.
        AdInfo adInfo = null;
        if (wrapper != null) {
            adInfo = new AdInfo(wrapper.expressAd);
            adInfo.adUnitId = wrapper.getAdUnitId();
            adInfo.reqId = wrapper.getReqId() == null ? "" : wrapper.getReqId();
            adInfo.mediaId = wrapper.getMediaId() == null ? "" : wrapper.getMediaId();
        }
        // getTracker supplies the helper instance, which reportAdEventNoExtras only null-checks.
        reportAdEventNoExtras(holder.getTracker(), module, businessType, adInfo);
    }

    /**
     * The event carries just the module, the fixed error_type "6" and a fixed message.
     */
    public static void reportAdDataEmpty(String module, String detail) {
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map = MapFactory.linkedMapOf("module_name", module, "error_type", "6");
        map.put("error_msg", "ad data empty");
        tracker2.report("881301176", map);
    }

    /**
     * Order matters: the ad is marked unused first, then the error event is sent. With a null or
     * blank reason, both steps derive the same reason from code. The wrapper is passed where an
     * AdInfo is expected.
     */
    public static void reportUnusedAd(PictureTextExpressAdWrapper wrapper, int code, String type, String reason) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        unuseAdWithReason(code, wrapper, reason);
        reportAdError(type, code, wrapper, reason);
    }

    /**
     * A blank reason such as "  " counts as missing. For example, code 30085 gives
     * UNUSED_AD_APP_PACKAGE_EMPTY. The reason is worked out even when there is no ad to receive
     * it.
     */
    public static void unuseAdWithReason(int code, AdInfo adInfo, String reason) {
        String defaultReason;
        // Without an explicit reason, derive one from the error code
        if (reason == null || StringsKt.isBlank(reason)) {
            if (code == 1001) {
                defaultReason = "UNUSED_AD_MATERIAL_ILLEGALITY";
            } else if (code == 1015) {
                defaultReason = "UNUSED_AD_THAN_REQUIREMENT";
            } else if (code != 30027) {
                if (code == 30085) {
                    defaultReason = "UNUSED_AD_APP_PACKAGE_EMPTY";
                } else if (code != 30086) {
                    defaultReason = "UNUSED_AD_ADD_NO_IMPRESSION_OR_OTHER";
                } else {
                    defaultReason = "UNUSED_AD_APP_NAME_EMPTY";
                }
            } else {
                defaultReason = "UNUSED_AD_IMAGE_LOGO_EMPTY";
            }
            reason = defaultReason;
        }
        // With no adInfo or no express ad, the call does nothing and reports nothing.
        if (adInfo != null) {
            BaseExpressAd baseExpressAd = adInfo.expressAd;
            if (baseExpressAd != null) {
                baseExpressAd.unUseAd(code, reason);
            }
        }
    }

    /**
     * Derives the reason as unuseAdWithReason does. The event always has module_name, error_code,
     * error_msg and the SDK version. The ad fields are added only when an express ad is present.
     */
    public static void reportAdError(String module, int code, AdInfo adInfo, String reason) {
        String defaultReason;
        if (reason == null || StringsKt.isBlank(reason)) {
            if (code == 1001) {
                defaultReason = "UNUSED_AD_MATERIAL_ILLEGALITY";
            } else if (code == 1015) {
                defaultReason = "UNUSED_AD_THAN_REQUIREMENT";
            } else if (code != 30027) {
                if (code == 30085) {
                    defaultReason = "UNUSED_AD_APP_PACKAGE_EMPTY";
                } else if (code != 30086) {
                    defaultReason = "UNUSED_AD_ADD_NO_IMPRESSION_OR_OTHER";
                } else {
                    defaultReason = "UNUSED_AD_APP_NAME_EMPTY";
                }
            } else {
                defaultReason = "UNUSED_AD_IMAGE_LOGO_EMPTY";
            }
            reason = defaultReason;
        }
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map = MapFactory.linkedMapOf("module_name", module);
        map.put("error_code", String.valueOf(code));
        map.put("error_msg", reason);
        if (adInfo != null) {
            BaseExpressAd baseExpressAd = adInfo.expressAd;
            if (baseExpressAd != null) {
                map.put("ad_id", baseExpressAd.getAdId());
                // Null request ids are sent as "", while adUnitId and mediaId are put as they are.
                String reqId = adInfo.reqId;
                if (reqId == null) {
                    reqId = "";
                }
                map.put("req_id", reqId);
                String requestId = baseExpressAd.getRequestId();
                map.put("ad_req_id", requestId != null ? requestId : "");
                map.put("ad_type", String.valueOf(baseExpressAd.getAdType()));
                map.put("promotion_purpose", String.valueOf(baseExpressAd.getPromotionPurpose()));
                map.put("ad_unit_id", adInfo.adUnitId);
                map.put("media_id", adInfo.mediaId);
            }
        }
        // Added last, after any ad fields, whether or not an ad was present.
        map.put("ad_sdk_version", "1.0.26.301");
        tracker2.report("881301010016", map);
    }

    /**
     * An ad the home feed received and did not place (it had no express ad to show): reported as an
     * unused ad with the default reason, with its package name.
     */
    public static void reportAdNotUsed(String module, String packageName) {
        // Shares the event id with reportAdError but carries no error code or ad ids, only a fixed
        // reason and pkg_name.
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map = MapFactory.linkedMapOf("module_name", module, "error_msg", "UNUSED_AD_ADD_NO_IMPRESSION_OR_OTHER");
        map.put("pkg_name", packageName);
        tracker2.report("881301010016", map);
    }

    /**
     * These checks throw on a null adPosition or configReqId before anything is reported. module
     * and errorType may be null.
     */
    public static void reportAdConfigError(String module, String errorType, String adPosition, String configReqId) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(configReqId, "configReqId");
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map = MapFactory.linkedMapOf("module_name", module, "error_type", errorType);
        map.put("ad_position", adPosition);
        map.put("req_id", configReqId);
        tracker2.report("881301010013", map);
    }

    /**
     * Checks run in this order: ad present, promotion purpose 0 or 2, package name, first image,
     * logo, brand, then per-purpose rules. The first failure logs, reports under the fixed module
     * "17", and returns false. Every failure except a missing ad also marks the ad unused.
     */
    public static boolean isPictureTextAdValid(PictureTextExpressAdWrapper wrapper) {
        BaseExpressAd baseExpressAd = wrapper != null ? wrapper.pictureTextExpressAd : null;
        if (baseExpressAd == null) {
            LogUtils.INSTANCE.e("AdTrackerHelper", "17".concat(": ad is null"));
            // With no ad to mark unused, only the error event is sent with null adInfo. Code 30036
            // falls to the default reason.
            reportAdError("17", 30036, null, null);
            return false;
        } else if (baseExpressAd != null) {
            // For example, purpose 1 fails here with code 30036, which is reported with the
            // default reason.
            if (baseExpressAd.getPromotionPurpose() != 2 && baseExpressAd.getPromotionPurpose() != 0) {
                LogUtils.INSTANCE.i("AdTrackerHelper", CommonUtils.concatInt("17: not direct or download appType ", baseExpressAd.getPromotionPurpose()));
                reportUnusedAd(wrapper, 30036, "17", null);
                return false;
            }
            String appPackage = baseExpressAd.getAppPackage();
            if (appPackage == null || appPackage.length() == 0) {
                LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": packageName is null"));
                reportUnusedAd(wrapper, 30085, "17", null);
                return false;
            }
            List<String> images = baseExpressAd.getImages();
            // Guarding on size keeps get(0) from being called on an empty list. Only the first
            // image is checked.
            int size = images != null ? images.size() : 0;
            String brand = baseExpressAd.getBrand();
            CharSequence firstImage = size > 0 ? (CharSequence) baseExpressAd.getImages().get(0) : null;
            if (firstImage == null || StringsKt.isBlank(firstImage)) {
                reportUnusedAd(wrapper, 30027, "17", null);
                LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": ad images is null"));
                return false;
            }
            String logo = baseExpressAd.getLogo();
            if (logo == null || StringsKt.isBlank(logo)) {
                LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": logo is null"));
                // This shares code 30027 with the image check but passes an explicit reason, so
                // the SDK and the event see UNUSED_AD_IMAGE_ICON_EMPTY instead of the logo-empty
                // default.
                reportUnusedAd(wrapper, 30027, "17", "UNUSED_AD_IMAGE_ICON_EMPTY");
                return false;
            }
            if (brand == null || StringsKt.isBlank(brand)) {
                LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": brand is null"));
                reportUnusedAd(wrapper, 30086, "17", null);
                return false;
            }
            // Purpose 0, logged as download, also needs an app version and a developer name, and
            // its package must not be installed. Purpose 2, logged as direct, needs its package
            // installed. All of these failures use code 1001.
            if (baseExpressAd.getPromotionPurpose() == 0) {
                String appVersion = baseExpressAd.getAppVersion();
                if (appVersion == null || appVersion.length() == 0) {
                    LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": appVersion is null"));
                    reportUnusedAd(wrapper, 1001, "17", null);
                    return false;
                }
                String developerName = baseExpressAd.getDeveloperName();
                if (developerName == null || developerName.length() == 0) {
                    LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": developerName is null"));
                    reportUnusedAd(wrapper, 1001, "17", null);
                    return false;
                }
                // Reads the same field baseExpressAd came from, so it is not null here.
                BaseExpressAd downloadAd = wrapper.pictureTextExpressAd;
                if (PackageUtils.isPackageInstalled(downloadAd != null ? downloadAd.getAppPackage() : null)) {
                    LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": download app already installed"));
                    reportUnusedAd(wrapper, 1001, "17", null);
                    return false;
                }
            } else {
                BaseExpressAd directAd = wrapper.pictureTextExpressAd;
                if (!PackageUtils.isPackageInstalled(directAd != null ? directAd.getAppPackage() : null)) {
                    LogUtils.INSTANCE.i("AdTrackerHelper", "17".concat(": direct app not installed"));
                    reportUnusedAd(wrapper, 1001, "17", null);
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Uses the fixed module "11" and the same event id as reportAdError. Unlike reportAdError, it
     * takes no caller reason: error_msg always comes from messageResolver.
     */
    public final void reportHolderError(int code, BrandAdWrapper wrapper, Boolean needLink) {
        BaseExpressAd baseExpressAd;
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap map = MapFactory.linkedMapOf("module_name", "11");
        map.put("error_code", String.valueOf(code));
        map.put("error_msg", this.messageResolver.invoke(code, needLink));
        // The assignment inside the condition both null-checks the brand ad and captures it for
        // the fields below.
        if (wrapper != null && (baseExpressAd = wrapper.brandExpressAd) != null) {
            map.put("ad_id", baseExpressAd.getAdId());
            String reqId = wrapper.reqId;
            if (reqId == null) {
                reqId = "";
            }
            map.put("req_id", reqId);
            String requestId = baseExpressAd.getRequestId();
            map.put("ad_req_id", requestId != null ? requestId : "");
            map.put("ad_type", String.valueOf(baseExpressAd.getAdType()));
            map.put("promotion_purpose", String.valueOf(baseExpressAd.getPromotionPurpose()));
            map.put("ad_unit_id", wrapper.adUnitId);
            map.put("media_id", wrapper.mediaId);
        }
        map.put("ad_sdk_version", "1.0.26.301");
        tracker2.report("881301010016", map);
    }

    /**
     * Returns silently when there is no wrapper or brand ad. It sends no event, so callers pair it
     * with reportHolderError.
     */
    public final void unuseAdForHolder(int code, BrandAdWrapper wrapper, Boolean needLink) {
        BaseExpressAd baseExpressAd;
        if (wrapper == null || (baseExpressAd = wrapper.brandExpressAd) == null) {
            return;
        }
        baseExpressAd.unUseAd(code, this.messageResolver.invoke(code, needLink));
    }

    /**
     * A null adInfo gets only an error event, with code 30036 and the default reason. An adInfo
     * without an express ad returns true unchecked. Every check that does run and fails marks the
     * ad unused, then reports with the same code.
     */
    public final boolean checkAdValid(String module, AdInfo adInfo) {
        if (adInfo == null) {
            LogUtils.INSTANCE.e("AdTrackerHelper", "ad is null");
            reportAdError(module, 30036, null, null);
            return false;
        } else if (adInfo.expressAd != null) {
            BaseExpressAd baseExpressAd = adInfo.expressAd;
            String appPackage = baseExpressAd.getAppPackage();
            if (appPackage != null && appPackage.length() != 0) {
                // Module "13" needs only a non-empty package name.
                if (Intrinsics.areEqual(module, "13")) {
                    return true;
                }
                if (baseExpressAd.getPromotionPurpose() != 2) {
                    List<String> images = baseExpressAd.getImages();
                    int size = images != null ? images.size() : 0;
                    String brand = baseExpressAd.getBrand();
                    // Only the image count is checked, not whether the first entry is blank as in
                    // isPictureTextAdValid.
                    if (size <= 0) {
                        LogUtils.INSTANCE.i("AdTrackerHelper", "ad images is null or brand is null");
                        unuseAdWithReason(30027, adInfo, null);
                        reportAdError(module, 30027, adInfo, null);
                        return false;
                    } else if (brand == null || brand.length() == 0 || StringsKt.isBlank(brand)) {
                        LogUtils.INSTANCE.i("AdTrackerHelper", "brand is null");
                        unuseAdWithReason(30086, adInfo, null);
                        reportAdError(module, 30086, adInfo, null);
                        return false;
                    }
                }
                // Only modules "10" and "12" need text. Either a developer name or a title is
                // enough; both empty fails with code 1001.
                if (!Intrinsics.areEqual(module, "10") && !Intrinsics.areEqual(module, "12")) {
                    return true;
                }
                String developerName = baseExpressAd.getDeveloperName();
                if (developerName != null && developerName.length() != 0) {
                    return true;
                }
                String title = baseExpressAd.getTitle();
                if (title != null && title.length() != 0) {
                    return true;
                }
                LogUtils.INSTANCE.i("AdTrackerHelper", "desc is null");
                unuseAdWithReason(1001, adInfo, null);
                reportAdError(module, 1001, adInfo, null);
                return false;
            }
            LogUtils.INSTANCE.i("AdTrackerHelper", "packageName is null");
            unuseAdWithReason(30085, adInfo, null);
            reportAdError(module, 30085, adInfo, null);
            return false;
        } else {
            return true;
        }
    }
}
