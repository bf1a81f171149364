/*
 * Tracks clicks on recommended-service cards and opens the chosen service. The tracking method
 * flattens a card's fields into an insertion-ordered map of strings and sends it to the static
 * tracker. The open method either launches a service deep link or hands the card's templates to
 * TemplateOpener. A soft reference holds at most one cached view holder, which the garbage
 * collector may clear.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.search.feature.mainpage.data.remote.model.Button;
import com.hihonor.search.feature.mainpage.data.remote.model.Content;
import com.hihonor.search.feature.mainpage.data.remote.model.RecomServiceCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.List;

public final class RecommendedServiceHelper {
    /**
     * Soft reference, so the holder may be collected under memory pressure; getCache then returns
     * null.
     */
    public SoftReference<RecommendedServiceCardViewHolder> cache;

    public static void trackRecommendedServiceBtn(TopCardVos topCardVos, String clickType) {
        LogUtils.INSTANCE.i("TopCardAdapter", "doRecommendedServiceBtnTrack clickType:" + clickType + " topCardType:" + topCardVos.getTopCardType());
        // The LinkedHashMap iterates in the order fields are put here, starting with tp_id.
        LinkedHashMap map = MapFactory.linkedMapOf("tp_id", "H02");
        Object topCardType = topCardVos.getTopCardType();
        // String.valueOf on a null type yields the text "null", not the empty string used for the
        // fields below.
        map.put("card_type", String.valueOf(topCardType));
        String algoId = topCardVos.getAlgoId();
        if (algoId == null) {
            algoId = "";
        }
        map.put("algo_id", algoId);
        String algoTraceId = topCardVos.getAlgoTraceId();
        if (algoTraceId == null) {
            algoTraceId = "";
        }
        map.put("algo_trace_id", algoTraceId);
        String cpId = topCardVos.getCpId();
        if (cpId == null) {
            cpId = "";
        }
        map.put("cp_id", cpId);
        Object cardSource = topCardVos.getCardSource();
        if (cardSource == null) {
            cardSource = "";
        }
        map.put("card_source", cardSource.toString());
        String accessCode = topCardVos.getAccessCode();
        if (accessCode == null) {
            accessCode = "";
        }
        map.put("access_code", accessCode);
        Object isSupport = topCardVos.isSupport();
        if (isSupport == null) {
            isSupport = "";
        }
        map.put("is_support", isSupport.toString());
        map.put("click_type", clickType);
        // These request and query values are put without a null fallback.
        map.put("b_request_id", topCardVos.getBRequestId());
        Tracker2 tracker2 = Tracking.tracker;
        // The round id comes from the static tracker, not from the card.
        map.put("b_round_id", tracker2.getRoundId());
        map.put("b_query", topCardVos.getBQuery());
        map.put("b_query_type", topCardVos.getBQueryType());
        map.put("card_id", String.valueOf(topCardVos.getBusinessId()));
        RecomServiceCard recomServiceCard = topCardVos.getRecomServiceCard();
        String str3 = "";
        Button button;
        String buttonDesc;
        // A null card, button or description anywhere in the chain gives an empty button name.
        if (recomServiceCard == null || (button = recomServiceCard.getButton()) == null || (buttonDesc = button.getButtonDesc()) == null) {
            buttonDesc = "";
        }
        map.put("btn_name", buttonDesc);
        Object isFormal = topCardVos.isFormal();
        if (isFormal == null) {
            isFormal = "";
        }
        // A null flag is first turned into "", so String.valueOf yields "" rather than "null".
        map.put("is_formal", String.valueOf(isFormal));
        RecomServiceCard recomServiceCard2 = topCardVos.getRecomServiceCard();
        List<Content> contents;
        Content firstContent;
        String type;
        // Type and sub_type both come from the first content entry; a null list, a missing first
        // entry or a null value gives "".
        if (recomServiceCard2 == null || (contents = recomServiceCard2.getContent()) == null || (firstContent = ListUtils.getOrNull(0, contents)) == null || (type = firstContent.getType()) == null) {
            type = "";
        }
        map.put("type", type);
        RecomServiceCard recomServiceCard4 = topCardVos.getRecomServiceCard();
        if (recomServiceCard4 != null) {
            List<Content> subContents = recomServiceCard4.getContent();
            if (subContents != null) {
                Content subContent = ListUtils.getOrNull(0, subContents);
                if (subContent != null) {
                    String subType = subContent.getSubType();
                    if (subType != null) {
                        str3 = subType;
                    }
                }
            }
        }
        map.put("sub_type", str3);
        // The event goes out under a fixed id only once the map is complete.
        tracker2.trackEvent("881301122", map);
    }

    public static void openRecommendedService(TopCardVos topCardVos, List list, Context context, RecomServiceCard recomServiceCard) {
        Integer topCardType = topCardVos.getTopCardType();
        // The deep link is used only for type 3 cards with a null or empty template list; every
        // other case opens templates.
        if (topCardType != null && topCardType.intValue() == 3 && (list == null || list.isEmpty())) {
            String serviceId;
            Button button;
            if (recomServiceCard != null && (button = recomServiceCard.getButton()) != null) {
                serviceId = button.getServiceId();
            } else {
                serviceId = null;
            }
            String cardId = null;
            if (recomServiceCard != null) {
                Button cardButton = recomServiceCard.getButton();
                if (cardButton != null) {
                    cardId = cardButton.getCardId();
                }
            }
            try {
                // A missing button leaves both ids null, and string concatenation writes them as
                // text, e.g. serviceId=null&cardId=null.
                Uri parse = Uri.parse("servicecardcenter://com.hihonor.servicecenter/servicecard?serviceId=" + serviceId + "&cardId=" + cardId);
                LogUtils.INSTANCE.specialLog("DeepLinkHelper", "startServiceCenter uri=" + parse);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Setting the package means only that app can resolve the intent.
                intent.setPackage("com.hihonor.servicecenter");
                ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 1020);
            } catch (Throwable e) {
                LogUtils.INSTANCE.e("DeepLinkHelper", e);
            }
        } else {
            boolean supportDownload = topCardVos.getSupportDownload();
            String pkgName = topCardVos.getPkgName();
            String cpId2 = topCardVos.getCpId();
            String accessCode = topCardVos.getAccessCode();
            // The request carries the card's download support, package name, cp id and access
            // code, along with the "H02" and "result_page" labels.
            TemplateOpener.openTemplates(context, list, false, true, false, new AdRequest(null, "H02", "result_page", null, supportDownload, pkgName, "0", null, null, null, cpId2, accessCode, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134214537), false, null, 0, 464);
        }
    }

    public final RecommendedServiceCardViewHolder getCache() {
        SoftReference<RecommendedServiceCardViewHolder> softReference = this.cache;
        if (softReference != null) {
            // Returns null when no cache was ever set or when the referent has been cleared.
            return softReference.get();
        }
        return null;
    }
}
