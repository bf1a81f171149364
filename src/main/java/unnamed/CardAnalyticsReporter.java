/*
 * Builds one analytics event for an app card shown in search results and sends it through the
 * shared tracker under a fixed event id. Each field is read from the TopCardVos and its
 * ApplicationCard, and any card value that is missing becomes an empty string, so a card with no
 * data still yields a complete set of keys. Ad identifiers are added only for cards flagged as ad
 * recommendations. The keys go into a LinkedHashMap, so the report lists them in the order they
 * are put.
 */
package unnamed;

import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.CategoryInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CategoryInfoKt;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.TrackingURL;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardAnalyticsReporter {
    /**
     * Delegates with the module name and sub-page id that the five-argument overload's comment
     * gives for the new result page.
     */
    public static void reportAppCardEvent(TopCardVos topCardVos, String action, int infoIndex) {
        reportAppCardEvent(topCardVos, action, infoIndex, "26", "H29");
    }

    /**
     * The same event for the page given by moduleName and subTpId: the new result page reports
     * module "26" with sub_tp_id "H29"; the old result page module "0" without a sub_tp_id (null).
     */
    public static void reportAppCardEvent(TopCardVos topCardVos, String action, int infoIndex, String moduleName, String subTpId) {
        Intrinsics.checkNotNullParameter(topCardVos, "topCardVos");
        ApplicationCard applicationCard = topCardVos.getApplicationCard();
        // The same tracker that sends the report also supplies the current round id put under
        // b_round_id.
        Tracker2 trackerInstance = Tracking.tracker;

        // The page's ids and module name mark the event source; the report is grouped by them.
        LinkedHashMap<String, String> data = MapFactory.create("tp_id", "H02");
        // A null subTpId leaves the sub_tp_id key out entirely instead of storing an empty value.
        if (subTpId != null) {
            data.put("sub_tp_id", subTpId);
        }
        data.put("module_name", moduleName);

        // From here on, each card field follows one pattern: start from an empty string and
        // overwrite it only when the card and its value are both present. For example, a card
        // whose getSearchCode() returns null still reports search_code as "".
        String searchCode = "";

        if (applicationCard != null) {
            String code = applicationCard.getSearchCode();

            if (code == null) {
                code = searchCode;
            }

            searchCode = code;
        }

        data.put("search_code", searchCode);
        // These values come straight from topCardVos, with no empty-string fallback.
        data.put("req_id", topCardVos.getReqId());
        data.put("web_req_id", topCardVos.getBRequestId());
        data.put("b_request_id", topCardVos.getBRequestId());
        data.put("b_round_id", trackerInstance.getRoundId());
        data.put("b_query", topCardVos.getBQuery());
        data.put("b_query_type", topCardVos.getBQueryType());
        data.put("item_count", String.valueOf(topCardVos.getItemCount()));

        String iString = String.valueOf(infoIndex);

        data.put("item_pos", iString);

        String name = "";

        if (applicationCard != null) {
            String cardName = applicationCard.getName();
            if (cardName == null) {
                cardName = name;
            }

            name = cardName;
        }

        data.put("name", name);

        String packageName = "";

        if (applicationCard != null) {
            String pName = applicationCard.getPName();
            if (pName == null) {
                pName = packageName;
            }

            packageName = pName;
        }

        data.put("package_name", packageName);

        // Defaults to "1"; it becomes "0" only when the card has a tracking URL whose impression
        // list is non-null and non-empty, so a missing card also reports "1".
        String isUrlEmpty = "1";
        if (applicationCard != null) {
            TrackingURL trackingUrl = applicationCard.getTrackingURL();

            if ((trackingUrl != null) && trackingUrl.getImpressions() != null &&
                    !trackingUrl.getImpressions().isEmpty()) {
                isUrlEmpty = "0";
            } else {
                isUrlEmpty = "1";
            }
        }

        data.put("is_url_empty", isUrlEmpty);

        String cardId = "";
        if (applicationCard != null) {
            String id = applicationCard.getId();
            if (id == null) {
                id = cardId;
            }

            cardId = id;
        }

        data.put("id", cardId);

        // Numeric card fields are reported as their decimal text, e.g. an app type of 3 becomes
        // "3", and a null value leaves "".
        String appType = "";
        if (applicationCard != null) {
            Integer appTypeValue = applicationCard.getAppType();
            if (appTypeValue != null) {
                String appTypeString = appTypeValue.toString();

                if (appTypeString != null) {
                    appType = appTypeString;
                }
            }
        }

        data.put("app_type", appType);

        String verCode = "";
        if (applicationCard != null) {
            Integer versionCode = applicationCard.getVerCode();
            if (versionCode != null) {
                String versionCodeString = versionCode.toString();
                if (versionCodeString != null) {
                    verCode = versionCodeString;
                }
            }
        }

        data.put("ver_code", verCode);

        String pkgChannel = "";
        if (applicationCard != null) {
            Integer pkgChannelNumber = applicationCard.getPkgChannel();
            if (pkgChannelNumber != null) {
                String pkgChannelString = pkgChannelNumber.toString();
                if (pkgChannelString != null) {
                    pkgChannel = pkgChannelString;
                }
            }
        }

        data.put("pkg_channel", pkgChannel);

        String subChannel = "";
        if (applicationCard != null) {
            String channel = applicationCard.getSubChannel();
            if (channel == null) {
                channel = subChannel;
            }

            subChannel = channel;
        }

        data.put("sub_channel", subChannel);

        String productType = "";
        if (applicationCard != null) {
            Integer type = applicationCard.getProductType();
            if (type != null) {
                String typeString = type.toString();
                if (typeString != null) {
                    productType = typeString;
                }
            }
        }

        data.put("product_type", productType);

        String orderStatus = "";
        if (applicationCard != null) {
            OrderInfo orderInfo = applicationCard.getOrderInfo();
            if (orderInfo != null) {
                Integer status = orderInfo.getStatus();
                if (status != null) {
                    String statusString = status.toString();
                    if (statusString != null) {
                        // The status text is passed through UrlUtils.invertFlag before being
                        // stored, unlike the other numeric fields, which are stored as is.
                        orderStatus = UrlUtils.invertFlag(statusString);
                    }
                }
            }
        }

        data.put("order_status", orderStatus);

        String firstCategoryId = "";
        if (applicationCard != null) {
            List<CategoryInfo> categoryInfo = applicationCard.getCategoryInfo();

            if (categoryInfo != null) {
                // The category id comes from CategoryInfoKt.firstCategoryId over the whole list; a
                // null list or a null result leaves app_category as "".
                Integer l = CategoryInfoKt.firstCategoryId(categoryInfo);
                if (l != null) {
                    String categoryIdString = l.toString();

                    if (categoryIdString != null) {
                        firstCategoryId = categoryIdString;
                    }
                }
            }
        }

        data.put("app_category", firstCategoryId);

        String adRecommend = "";
        if (applicationCard != null) {
            Boolean isAdRecommend = applicationCard.getAdRecommend();
            if (isAdRecommend != null) {
                String isAdRecommendString = isAdRecommend.toString();
                if (isAdRecommendString != null) {
                    adRecommend = isAdRecommendString;
                }
            }
        }

        data.put("ad_recommend", adRecommend);

        String promotionPurpose = "";
        if (applicationCard != null) {
            Integer purpose = applicationCard.getPromotionPurpose();
            if (purpose != null) {
                String purposeString = purpose.toString();
                if (purposeString != null) {
                    promotionPurpose = purposeString;
                }
            }
        }

        data.put("promotion_purpose", promotionPurpose);

        // The ad keys are written only when getAdRecommend() is exactly Boolean.TRUE; for FALSE or
        // null they are absent from the report rather than empty. Inside the block each ad field
        // still falls back to "" when the AdAppReport or its value is null.
        if ((applicationCard != null) && Intrinsics.areEqual(applicationCard.getAdRecommend(), Boolean.TRUE)) {

            String adId = "";
            AdAppReport adAppReport = applicationCard.getAdAppReport();
            if (adAppReport != null) {
                String id = adAppReport.getAdId();
                if (id != null) {
                    adId = id;
                }
            }

            data.put("ad_id", adId);

            String adUnitId = "";

            AdAppReport adUnitIdReport = applicationCard.getAdAppReport();

            if (adUnitIdReport != null) {
                String unitId = adUnitIdReport.getAdUnitId();
                if (unitId != null) {
                    adUnitId = unitId;
                }
            }

            data.put("ad_unit_id", adUnitId);

            String adReqId = "";
            AdAppReport adRequestId = applicationCard.getAdAppReport();
            if (adRequestId != null) {
                String requestId = adRequestId.getAdRequestId();
                if (requestId != null) {
                    adReqId = requestId;
                }
            }

            data.put("ad_request_id", adReqId);

            String adType = "";
            AdAppReport adAppReport1 = applicationCard.getAdAppReport();
            if (adAppReport1 != null) {
                String type = adAppReport1.getAdType();
                if (type != null) {
                    adType = type;
                }
            }

            data.put("ad_type", adType);

            String mediaId = "";
            AdAppReport adAppReport2 = applicationCard.getAdAppReport();

            if (adAppReport2 != null) {
                String id = adAppReport2.getMediaRequestId();
                if (id != null) {
                    mediaId = id;
                }
            }

            data.put("media_request_id", mediaId);
        }

        String linkType = "";

        if (applicationCard != null) {
            Integer typeInt = applicationCard.getLinkType();
            if (typeInt != null) {
                String linkTypeString = typeInt.toString();
                if (linkTypeString != null) {
                    linkType = linkTypeString;
                }
            }
        }

        data.put("link_type", linkType);
        // The caller's action is stored as click_type, while jump_type is fixed for every call.
        data.put("click_type", action);
        data.put("jump_type", "2");

        trackerInstance.report("881305190002", data);
    }
}
