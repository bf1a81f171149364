/*
 * Runs one Function1 callback against a single GeneralTabFragment, with the type code choosing the
 * branch. The data branch does the most work. It drops yoyo agent cards when local AI search or
 * auth cards are present, tracking an error event first. It then stamps floor positions on local
 * results, picks an input hint for the result view model, records the last web request id and
 * finally submits the list to the adapter's differ. The other branches pass a configuration
 * change, exposure settings, a cover rect or a head state on to the adapter, exposure helper or
 * tab helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;

import com.hihonor.search.R;
import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.domain.model.TopAppCard;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * One callback per type for GeneralTabFragment. Type 0 takes an ContentCombineData, 1 a Configuration, 2 an
 * exposure time, 3 a cover Rect, and any other value a HeadState. Every branch returns Unit.INSTANCE.
 */
public final class GeneralTabHandler implements Function1 {
    /**
     * Picks the switch branch in invoke, and with it the type that invoke casts its argument to.
     */
    public final int type;

    /**
     * Fragment that every branch reads from or updates.
     */
    public final GeneralTabFragment path;

    public GeneralTabHandler(GeneralTabFragment path2, int type) {
        this.type = type;
        this.path = path2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both are used as 0/1 flags. Each becomes 1 when the list holds at least one AiSearchCard
        // or LocalAiAuthItem respectively.
        int hasLocalAiSo;
        int hasLocalAiAuth;
        Unit unit = Unit.INSTANCE;
        int handlerType = this.type;
        GeneralTabFragment generalTabFragment = this.path;
        switch (handlerType) {
            case 0:
                ContentCombineData adResult = (ContentCombineData) obj;
                AppStateItem[] delegatedProperties = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(generalTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(adResult, "data");
                Query query = adResult.query;
                LogUtils.INSTANCE.i("GeneralTabFragment", "data=" + query + ", floorSeq=" + adResult.floorSeq);
                List list = adResult.items;
                boolean isCollection = list instanceof Collection;
                boolean hasYoyoCard = false;
                // An empty list leaves the flag at 0. Otherwise every element is checked, and any
                // AiSearchCard sets it to 1.
                if (isCollection && list.isEmpty()) {
                    hasLocalAiSo = 0;
                } else {
                    Iterator it = list.iterator();
                    hasLocalAiSo = 0;
                    while (it.hasNext()) {
                        if (it.next() instanceof AiSearchCard) {
                            hasLocalAiSo = 1;
                        }
                    }
                }
                if (isCollection && list.isEmpty()) {
                    hasLocalAiAuth = 0;
                } else {
                    Iterator it2 = list.iterator();
                    hasLocalAiAuth = 0;
                    while (it2.hasNext()) {
                        if (it2.next() instanceof LocalAiAuthItem) {
                            hasLocalAiAuth = 1;
                        }
                    }
                }
                // Unlike the two scans above, this one stops at the first YoyoAgentCardData.
                if (!isCollection || !list.isEmpty()) {
                    Iterator it3 = list.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            if (it3.next() instanceof YoyoAgentCardData) {
                                hasYoyoCard = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Yoyo cards are removed only when they are present. AI search cards take
                // precedence, so when both search and auth cards exist only the first branch runs
                // and only its message is tracked.
                if (hasYoyoCard) {
                    if (hasLocalAiSo != 0) {
                        LogUtils logUtils = LogUtils.INSTANCE;
                        // The returned list collects the yoyo cards so that the first one can
                        // supply req_id.
                        List yoyoCards = StringFormatter.logAndCreateList(logUtils, "GeneralTabFragment", "LocalAiSo remove yoyoCard", new Object[0]);
                        for (Object element : list) {
                            if (element instanceof YoyoAgentCardData) {
                                yoyoCards.add(element);
                            }
                        }
                        YoyoAgentCardData yoyoAgentCardData = (YoyoAgentCardData) CollectionsKt.firstOrNull(yoyoCards);
                        String cardReqId = yoyoAgentCardData != null ? yoyoAgentCardData.reqId : null;
                        // A card without a reqId, or no yoyo card at all, gives an empty req_id
                        // rather than null.
                        String reqId = cardReqId == null ? "" : cardReqId;
                        String webReqId = generalTabFragment.getWebViewModel().webReqId.value;
                        Tracker2 tracker = Tracking.tracker;
                        LinkedHashMap params = MapFactory.newLinkedMap("req_id", reqId);
                        // Falls back to the tracker's web request id when the web view model holds no
                        // request id.
                        if (webReqId == null) {
                            webReqId = tracker.webReqId;
                        }
                        params.put("web_req_id", webReqId);
                        params.put("error_type", "30");
                        params.put("error_msg", "Local AI search cards are already available.");
                        // The removal is reported under event 881301176 with error_type 30 before
                        // the cards are actually taken out of the list.
                        tracker.track("881301176", params);
                        // ValueMapper2(4) is the removeAll predicate. The list is changed in
                        // place, so the floor numbering, hint lookup and differ below all see it
                        // without the removed cards.
                        CollectionsKt.removeAll(list, new ValueMapper2(4));
                    } else if (hasLocalAiAuth != 0) {
                        LogUtils logUtils2 = LogUtils.INSTANCE;
                        List authYoyoCards = StringFormatter.logAndCreateList(logUtils2, "GeneralTabFragment", "hasLocalAiAuth remove yoyoCard", new Object[0]);
                        for (Object element : list) {
                            if (element instanceof YoyoAgentCardData) {
                                authYoyoCards.add(element);
                            }
                        }
                        YoyoAgentCardData authYoyoCard = (YoyoAgentCardData) CollectionsKt.firstOrNull(authYoyoCards);
                        String authCardReqId = authYoyoCard != null ? authYoyoCard.reqId : null;
                        String authReqId = authCardReqId == null ? "" : authCardReqId;
                        String authWebReqId = generalTabFragment.getWebViewModel().webReqId.value;
                        Tracker2 authTracker = Tracking.tracker;
                        LinkedHashMap authParams = MapFactory.newLinkedMap("req_id", authReqId);
                        if (authWebReqId == null) {
                            authWebReqId = authTracker.webReqId;
                        }
                        authParams.put("web_req_id", authWebReqId);
                        authParams.put("error_type", "30");
                        authParams.put("error_msg", "Local AI search auth cards are already available.");
                        authTracker.track("881301176", authParams);
                        CollectionsKt.removeAll(list, new ValueMapper2(5));
                    }
                }
                // Gives each top-level item its zero-based list index as its floor position. Only
                // LocalDataItem entries pass the index on, to every SearchResultData they hold;
                // for example, a LocalDataItem third in the list stamps 2 on each result. Every
                // element must be a BaseListItem or the cast throws.
                int position = 0;
                for (Object element : list) {
                    int nextPosition = position + 1;
                    // The counter only goes negative if the int overflows, and in that case
                    // throwIndexOverflow throws.
                    if (position >= 0) {
                        BaseListItem baseListItem = (BaseListItem) element;
                        LogUtils floorLogger = LogUtils.INSTANCE;
                        baseListItem.getTitle();
                        if (baseListItem instanceof LocalDataItem) {
                            for (Object result : ((LocalDataItem) baseListItem).data) {
                                ((SearchResultData) result).setTabFloorPosition(position);
                            }
                        }
                        position = nextPosition;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // The helper comes from a delegate on the fragment. requireNonNull throws if the
                // delegate yields null.
                GeneralTabHelper tabHelper = (GeneralTabHelper) generalTabFragment.tabHelperDelegate.getValue();
                ResultViewModel resultVM = generalTabFragment.getResultViewModel();
                Context context = generalTabFragment.getContext();
                Objects.requireNonNull(tabHelper);
                Intrinsics.checkNotNullParameter(resultVM, "resultVM");
                // The input hint is updated only for a query with a real request number (not -1)
                // and non-blank text. Otherwise only a log line is written.
                if (query.reqNo != -1L && !StringsKt.isBlank(query.value)) {
                    TrackSearchWord queryFrom = query.queryFrom;
                    // true when there is no ext1 or it is "H29"
                    boolean extAllowed = (queryFrom != null ? queryFrom.ext1 : null) == null || Intrinsics.areEqual(queryFrom.ext1, "H29");
                    // Also requires the general result tab, and either a query source of 13 or an
                    // allowed ext1.
                    if (resultVM.isGeneral() && ((queryFrom != null && queryFrom.queryFrom == 13) || extAllowed)) {
                        Object bestResult;
                        // Finds the first item titled bestSearchResults. It supplies the hint only
                        // if it is a BestSearchResultItem with a non-null inputHint.
                        Iterator it4 = list.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                bestResult = null;
                                break;
                            }
                            bestResult = it4.next();
                            if (Intrinsics.areEqual(((BaseListItem) bestResult).getTitle(), "bestSearchResults")) {
                                break;
                            }
                        }
                        BestSearchResultItem bestSearchResultItem = bestResult instanceof BestSearchResultItem ? (BestSearchResultItem) bestResult : null;
                        InputHintData inputHintData = bestSearchResultItem != null ? bestSearchResultItem.inputHint : null;
                        if (inputHintData != null) {
                            LogUtils.INSTANCE.i("GeneralTabFragment", "updateInputHint, use bestResult inputHintData");
                        } else {
                            // Fallback order is the hint from the appLoc item, then a default hint
                            // built from the online search string resource. The default has null
                            // text when the fragment has no context.
                            Object appLocResult;
                            Iterator it5 = list.iterator();
                            while (true) {
                                if (!it5.hasNext()) {
                                    appLocResult = null;
                                    break;
                                }
                                appLocResult = it5.next();
                                if (Intrinsics.areEqual(((BaseListItem) appLocResult).getTitle(), "appLoc")) {
                                    break;
                                }
                            }
                            LocalDataItem localDataItem = appLocResult instanceof LocalDataItem ? (LocalDataItem) appLocResult : null;
                            inputHintData = localDataItem != null ? localDataItem.inputHintData : null;
                            if (inputHintData == null) {
                                Resources resources;
                                String hint = context != null && (resources = context.getResources()) != null ? resources.getString(R.string.title_online_search_hint) : null;
                                inputHintData = new InputHintData(hint, null, null, false, false, 30, null);
                            }
                        }
                        resultVM.updateInputHint(inputHintData);
                    } else {
                        LogUtils.INSTANCE.i("GeneralTabFragment", "updateInputHint, not generaTab");
                    }
                } else {
                    LogUtils.INSTANCE.i("GeneralTabFragment", "the query is invalid");
                }
                // The last web request id comes from the first TopAppCard, otherwise from the
                // first WebResultCard, and stays null if neither exists.
                ArrayList arrayList = new ArrayList();
                for (Object element : list) {
                    if (element instanceof TopAppCard) {
                        arrayList.add(element);
                    }
                }
                TopAppCard topAppCard = (TopAppCard) CollectionsKt.firstOrNull(arrayList);
                String lastWebReqId = topAppCard != null ? topAppCard.reqId : null;
                if (lastWebReqId == null) {
                    ArrayList webCards = new ArrayList();
                    for (Object element : list) {
                        if (element instanceof WebResultCard) {
                            webCards.add(element);
                        }
                    }
                    WebResultCard webResultCard = (WebResultCard) CollectionsKt.firstOrNull(webCards);
                    lastWebReqId = webResultCard != null ? webResultCard.reqId : null;
                }
                generalTabFragment.setLastWebReqId(lastWebReqId);
                ResultAdapter adapter = generalTabFragment.getGeneralAdapter();
                // Without an adapter, nothing is submitted, and neither the AI provider nor the
                // stored request number is updated.
                if (adapter != null) {
                    generalTabFragment.getAiSoProvider().update(adResult);
                    long reqNo = query.reqNo;
                    // The old stored value is read before it is overwritten with this query's
                    // reqNo, so the task receives both the new and the previous numbers.
                    long lastReqNo = generalTabFragment.getLastVisibleTime();
                    generalTabFragment.setLastVisibleTime(reqNo);
                    // The new list is handed to the differ together with a task built from the
                    // fragment, both request numbers and the adapter.
                    adapter.differ.submit(list, new DataHandlerTask(generalTabFragment, reqNo, lastReqNo, adapter));
                }
                return unit;
            case 1:
                Configuration configuration = (Configuration) obj;
                AppStateItem[] delegatedProperties2 = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(generalTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(configuration, "it");
                LogUtils configLogger = LogUtils.INSTANCE;
                configuration.toString();
                ResultAdapter adapter2 = generalTabFragment.getGeneralAdapter();
                if (adapter2 != null) {
                    // Rebinds every item with the ConfigChanged payload, which lets holders apply
                    // a partial update for the new configuration instead of a full bind.
                    adapter2.notifyItemRangeChanged(0, adapter2.getItemCount(), "ConfigChanged");
                }
                return unit;
            case 2:
                Integer num = (Integer) obj;
                AppStateItem[] delegatedProperties3 = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(generalTabFragment, "this$0");
                // The layout view model's effective area percent is pushed first, then the given
                // exposure time. A null Integer fails checkNotNull.
                int effectiveAreaPercent = generalTabFragment.getLayoutViewModel().effectiveAreaPercent;
                generalTabFragment.getExposureHelper().updateEffectiveAreaPercent(effectiveAreaPercent);
                RecyclerViewExposureHelper exposureHelper = generalTabFragment.getExposureHelper();
                Intrinsics.checkNotNull(num);
                exposureHelper.updateEffectiveExposureTime(num.intValue());
                return unit;
            case 3:
                Rect rect = (Rect) obj;
                AppStateItem[] delegatedProperties4 = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(generalTabFragment, "this$0");
                // The rect is passed on unchecked, so a null rect is not rejected in this branch.
                generalTabFragment.getExposureHelper().updateCoverRect(rect, true);
                return unit;
            default:
                HeadState headState = (HeadState) obj;
                AppStateItem[] delegatedProperties5 = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(generalTabFragment, "this$0");
                GeneralTabHelper tabHelper2 = (GeneralTabHelper) generalTabFragment.tabHelperDelegate.getValue();
                FragmentGeneralTabBinding binding = generalTabFragment.getBinding2();
                // A null head state fails here, before the tab helper applies it to the list view
                // of the fragment's binding.
                Intrinsics.checkNotNull(headState);
                Objects.requireNonNull(tabHelper2);
                GeneralTabHelper.applyHeadState(binding.listView, headState);
                return unit;
        }
    }
}
