/*
 * Builds the parameter map for a top search card click and sends it through Tracking.tracker under
 * a fixed event id. isNewResultPg decides whether page id, component id and style come from
 * newResultPageCfg or from resultPageCfg. Most values that are absent are sent as empty strings,
 * so their keys are always present. sys_app_update, intro_pic, is_sys_lbl, sub_tp_id and the ad
 * fields are added only when their conditions hold. Fields about app installation, channels,
 * version, position and ads are added only when the card is an app card.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class TopCardReport {

    public static void report(
            TopCardVos topCardVos,
            String clickType,
            int position
    ) {
        Intrinsics.checkNotNullParameter(topCardVos, "topCardVos");

        Intrinsics.checkNotNullParameter(clickType, "clickType");


        // Read once and reused for every config choice below.
        boolean isNewResultPg = topCardVos.isNewResultPg();
        Tracker2 tracker = Tracking.tracker;

        // A LinkedHashMap keeps the keys in insertion order, so the report lists them in the order
        // they are added here.
        LinkedHashMap params = new LinkedHashMap();
        String sysAppUpdate = topCardVos.getSysAppUpdate();
        // Unlike most fields, sys_app_update is left out entirely when it is null.
        if (sysAppUpdate != null) {
            params.put("sys_app_update", sysAppUpdate);
        }


        // is_sys_lbl is set to "1" only when all of these hold: the new page style's app top card
        // style is "app_top_card_1001" or "app_top_card_1004", the card is on the new result page,
        // and the package is in the block list. In every other case the key is left out.
        NewResultPageCfg.NewResultPageStyle topPageStyle = ResultPageController.newResultPageCfg.getPageStyle();
        if (topPageStyle != null) {
            ResultPageCfg.AppTopCard appTopCard = topPageStyle.getAppTopCard();
            if (appTopCard != null) {
                String[] supportedStyles = new String[]{
                        "app_top_card_1001",
                        "app_top_card_1004"};

                String styleCode = appTopCard.getStyleCode();
                if (styleCode != null && isNewResultPg
                        && ArraysKt.asList(supportedStyles).contains(styleCode)) {
                    ApplicationCard applicationCard = topCardVos.getApplicationCard();
                    if (applicationCard != null) {
                        String pname = applicationCard.getPName();
                        if (pname != null && ResultPageController.isInBlockList(pname)) {
                            params.put("is_sys_lbl", "1");
                        }
                    }
                }
            }
        }

        // intro_pic is added only when the application card has one.
        ApplicationCard introCard = topCardVos.getApplicationCard();
        if (introCard != null) {
            String introPic = introCard.getIntroPic();
            if (introPic != null) {
                params.put("intro_pic", introPic);
            }
        }

        params.put("module_name", "0");

        // The page id comes from the config that matches the page kind; null becomes "".
        String pageId = isNewResultPg ? ResultPageController.newResultPageCfg.getPageId() : ResultPageController.resultPageCfg.getPageId();
        if (pageId == null) {
            pageId = "";
        }
        params.put("page_id", pageId);

        // Walks page style, then app top card, then component id; a null at any step gives "".
        String compId;
        if (isNewResultPg) {
            NewResultPageCfg.NewResultPageStyle newPageStyle = ResultPageController.newResultPageCfg.getPageStyle();
            ResultPageCfg.AppTopCard appTopCard;
            if (newPageStyle == null || (appTopCard = newPageStyle.getAppTopCard()) == null
                    || (compId = appTopCard.getCompId()) == null) {
                compId = "";
            }
        } else {
            ResultPageCfg.ResultPageStyle oldPageStyle = ResultPageController.resultPageCfg.getPageStyle();
            ResultPageCfg.AppTopCard appTopCard;
            if (oldPageStyle == null || (appTopCard = oldPageStyle.getAppTopCard()) == null
                    || (compId = appTopCard.getCompId()) == null) {
                compId = "";
            }
        }
        params.put("comp_id", compId);

        // Same null chain as comp_id, but for the style code, which is reported as ux_style.
        String styleCode2;
        if (isNewResultPg) {
            NewResultPageCfg.NewResultPageStyle newPageStyle = ResultPageController.newResultPageCfg.getPageStyle();
            ResultPageCfg.AppTopCard appTopCard;
            if (newPageStyle == null || (appTopCard = newPageStyle.getAppTopCard()) == null
                    || (styleCode2 = appTopCard.getStyleCode()) == null) {
                styleCode2 = "";
            }
        } else {
            ResultPageCfg.ResultPageStyle oldPageStyle = ResultPageController.resultPageCfg.getPageStyle();
            ResultPageCfg.AppTopCard appTopCard;
            if (oldPageStyle == null || (appTopCard = oldPageStyle.getAppTopCard()) == null
                    || (styleCode2 = appTopCard.getStyleCode()) == null) {
                styleCode2 = "";
            }
        }
        params.put("ux_style", styleCode2);
        params.put("tp_id", "H02");
        params.put("card_type", String.valueOf(topCardVos.getTopCardType()));

        String algoId = topCardVos.getAlgoId();
        if (algoId == null) {
            algoId = "";
        }
        params.put("algo_id", algoId);

        String algoTraceId = topCardVos.getAlgoTraceId();
        if (algoTraceId == null) {
            algoTraceId = "";
        }
        params.put("algo_trace_id", algoTraceId);

        String cpId = topCardVos.getCpId();
        if (cpId == null) {
            cpId = "";
        }
        params.put("cp_id", cpId);

        // cardSource and isSupport are objects that default to "" and are converted with toString;
        // a value of 1, for example, is sent as "1".
        Object cardSource = topCardVos.getCardSource();
        if (cardSource == null) {
            cardSource = "";
        }
        params.put("card_source", cardSource.toString());

        String accessCode = topCardVos.getAccessCode();
        if (accessCode == null) {
            accessCode = "";
        }
        params.put("access_code", accessCode);

        Object isSupport = topCardVos.isSupport();
        if (isSupport == null) {
            isSupport = "";
        }
        params.put("is_support", isSupport.toString());

        params.put("click_type", clickType);
        // These values are put exactly as returned, so null can be stored. web_req_id repeats the
        // b_request_id value.
        params.put("b_round_id", tracker.getRoundId());
        params.put("b_request_id", topCardVos.getBRequestId());
        params.put("b_query", topCardVos.getBQuery());
        params.put("b_query_type", topCardVos.getBQueryType());
        params.put("web_req_id", topCardVos.getBRequestId());

        // The id is the application card id when there is one; otherwise the game card impId;
        // otherwise "". For example, with no application card and a game impId of "g1", the id is
        // "g1".
        ApplicationCard idCard = topCardVos.getApplicationCard();
        String id;
        if (idCard == null || (id = idCard.getId()) == null) {
            GameData gameCard = topCardVos.getGameCard();
            if (gameCard != null) {
                id = gameCard.getImpId();
            } else {
                id = null;
            }

            id = id == null ? "" : id;
        }
        params.put("id", id);

        // Same fallback order as id: the application card name, then the game app name, then "".
        ApplicationCard nameCard = topCardVos.getApplicationCard();
        String name;
        if (nameCard == null || (name = nameCard.getName()) == null) {
            GameData gameCard = topCardVos.getGameCard();
            if (gameCard != null) {
                name = gameCard.getAppName();
            } else {
                name = null;
            }

            name = name == null ? "" : name;
        }
        params.put("name", name);

        // Same fallback order again: the application card package name, then the game package
        // name, then "".
        ApplicationCard packageCard = topCardVos.getApplicationCard();
        String packageName;
        if (packageCard == null || (packageName = packageCard.getPName()) == null) {
            GameData gameCard = topCardVos.getGameCard();
            if (gameCard != null) {
                packageName = gameCard.getPackageName();
            } else {
                packageName = null;
            }

            packageName = packageName == null ? "" : packageName;
        }
        params.put("package_name", packageName);

        // An Integer app type is sent as its decimal string, for example 3 gives "3"; a missing
        // card or value gives "".
        ApplicationCard appTypeCard = topCardVos.getApplicationCard();
        Integer appTypeValue;
        String appType;
        if (appTypeCard == null || (appTypeValue = appTypeCard.getAppType()) == null
                || (appType = appTypeValue.toString()) == null) {
            appType = "";
        }

        params.put("app_type", appType);

        ApplicationCard linkTypeCard = topCardVos.getApplicationCard();
        Integer linkTypeValue;
        String linkType;
        if (linkTypeCard == null || (linkTypeValue = linkTypeCard.getLinkType()) == null
                || (linkType = linkTypeValue.toString()) == null) {
            linkType = "";
        }

        params.put("link_type", linkType);
        params.put("req_id", topCardVos.getReqId());

        // Everything in this block applies only to app cards, so other cards leave out these keys.
        if (topCardVos.isApp()) {

            ApplicationCard recommendCard = topCardVos.getApplicationCard();
            Boolean adRecommendValue;
            String adRecommend;
            // A Boolean is sent as "true" or "false", and a missing value is sent as "".
            if (recommendCard == null || (adRecommendValue = recommendCard.getAdRecommend()) == null
                    || (adRecommend = adRecommendValue.toString()) == null) {
                adRecommend = "";
            }
            params.put("ad_recommend", adRecommend);

            // Checks the package name from getGetPkgName and sends "1" when it is installed and
            // "0" when it is not.
            params.put("is_installed",
                    !PackageUtils.isPackageInstalled(topCardVos.getGetPkgName()) ? "0" : "1");

            ApplicationCard channelCard = topCardVos.getApplicationCard();
            Integer pkgChannelValue;
            String pkgChannel;
            if (channelCard == null || (pkgChannelValue = channelCard.getPkgChannel()) == null
                    || (pkgChannel = pkgChannelValue.toString()) == null) {
                pkgChannel = "";
            }
            params.put("pkg_channel", pkgChannel);

            ApplicationCard subChannelCard = topCardVos.getApplicationCard();
            String subChannel;
            if (subChannelCard == null || (subChannel = subChannelCard.getSubChannel()) == null) {
                subChannel = "";
            }

            params.put("sub_channel", subChannel);


            Integer verCode = topCardVos.getGetVerCode();

            String verCodeStr;
            if (verCode == null || (verCodeStr = verCode.toString()) == null) {
                verCodeStr = "";
            }

            // Adds ver_code and the click position under "position", as strings like the other values.
            params.put("ver_code", verCodeStr);
            params.put("position", String.valueOf(position));

            ApplicationCard adCard = topCardVos.getApplicationCard();
            // areEqual with Boolean.TRUE treats null as false, so the ad fields appear only when
            // ad recommendation is explicitly true.
            if (adCard != null && Intrinsics.areEqual(adCard.getAdRecommend(), Boolean.TRUE)) {

                // Each ad field reads getAdAppReport again. When there is no report, all five ad
                // fields are sent as "".
                AdAppReport adAppReport = topCardVos.getApplicationCard().getAdAppReport();
                String adId;
                if (adAppReport == null || (adId = adAppReport.getAdId()) == null) {
                    adId = "";
                }
                params.put("ad_id", adId);


                AdAppReport adAppReport1 = topCardVos.getApplicationCard().getAdAppReport();
                String adUnitId;
                if (adAppReport1 == null || (adUnitId = adAppReport1.getAdUnitId()) == null) {
                    adUnitId = "";
                }

                params.put("ad_unit_id", adUnitId);


                AdAppReport adAppReport2 = topCardVos.getApplicationCard().getAdAppReport();
                String adRequestId;
                if (adAppReport2 == null || (adRequestId = adAppReport2.getAdRequestId()) == null) {
                    adRequestId = "";
                }

                params.put("ad_request_id", adRequestId);


                AdAppReport adAppReport3 = topCardVos.getApplicationCard().getAdAppReport();
                String adType;
                if (adAppReport3 == null || (adType = adAppReport3.getAdType()) == null) {
                    adType = "";
                }

                params.put("ad_type", adType);


                AdAppReport adAppReport4 = topCardVos.getApplicationCard().getAdAppReport();
                String mediaRequestId;
                if (adAppReport4 == null || (mediaRequestId = adAppReport4.getMediaRequestId()) == null) {
                    mediaRequestId = "";
                }

                params.put("media_request_id", mediaRequestId);
            }

            ApplicationCard promotionCard = topCardVos.getApplicationCard();
            Integer promotionPurposeValue;
            String promotionPurpose;
            // Sent as a string, or as "" when the card or its promotion purpose is missing.
            if (promotionCard == null || (promotionPurposeValue = promotionCard.getPromotionPurpose()) == null
                    || (promotionPurpose = promotionPurposeValue.toString()) == null) {
                promotionPurpose = "";
            }

            params.put("promotion_purpose", promotionPurpose);
        }

        // Order status, category id and product type default to "" when null; the category is sent
        // under the key app_category.
        String orderStatus = topCardVos.getGetOrderStatus();
        if (orderStatus == null) {
            orderStatus = "";
        }
        params.put("order_status", orderStatus);

        String categoryId = topCardVos.getGetCategoryId();
        if (categoryId == null) {
            categoryId = "";
        }
        params.put("app_category", categoryId);

        String productType = topCardVos.getGetProductType();
        if (productType == null) {
            productType = "";
        }

        params.put("product_type", productType);
        params.put("data_from", "0");

        // Only new result page reports carry the extra sub_tp_id "H29".
        if (topCardVos.isNewResultPg()) {
            params.put("sub_tp_id", "H29");
        }

        // Sends the assembled map under a fixed event id; each call of report sends exactly one
        // event.
        tracker.track("881301142", params);
    }
}
