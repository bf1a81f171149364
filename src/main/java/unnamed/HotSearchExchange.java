/*
 * Coroutine body that swaps the current hot-search words for words taken from netData. It works on
 * lists and BooleanHolder flags that the caller shares by reference. Each pass of the loop takes
 * up to limit items off the front of netData's list and merges them over localData's items into
 * resultList. It then joins the batch's package names into a key and checks that key against
 * HotExchangeController.lastWordKeys to decide whether the batch is new. When the batch is not
 * new, another pass runs while netData still has items. After the loop, a changed batch becomes
 * localData's list with ids renumbered from 1, and the old items it displaced go into localData's
 * lost list; otherwise HotExchangeController.restoreOldWordData is called. create copies every
 * reference into a fresh instance and invoke runs it at once; the body never suspends.
 */
package unnamed;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HotSearchExchange extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by the caller to force a refresh. A batch shorter than limit under force ends everything
     * early; after each full pass the flag is cleared, so force applies only to the first pass.
     */
    public final BooleanHolder forceRefresh;
    /**
     * Read after the loop to choose between applying the batch and restoring old data. If the loop
     * never runs, the caller's initial value decides that branch.
     */
    public final BooleanHolder changed;
    /**
     * Loop condition. The forced early return clears it; otherwise it stays true only when the
     * batch repeated a known key and netData still has items.
     */
    public final BooleanHolder needsLoad;
    /**
     * Source of new words and may be null. Each taken item is removed from the list it returns, so
     * a later pass reaches further into it.
     */
    public final HotSearchWordsClient netData;
    public final HotSearchWordsClient localData;
    public final int limit;
    public final List<IHotSearchInfo> replacementList;
    public final List<IHotSearchInfo> resultList;
    /**
     * Compared with localData's final list to fill localData's lost list when the batch changed.
     */
    public final List<IHotSearchInfo> oldItems;
    public final List<IHotSearchInfo> replacementResult;
    /**
     * Receives HotSearchWordClient entries on every pass and is never cleared here: the leftover
     * net items when the batch changed, otherwise the batch itself.
     */
    public final List<IHotSearchInfo> matchedItems;

    public HotSearchExchange(BooleanHolder needsLoad, List list, List list2, HotSearchWordsClient liveData, int i, BooleanHolder forceRefresh, HotSearchWordsClient hotSearchWordsClient, List list3, BooleanHolder changed, List list4, List list5, Continuation continuation) {
        // Arity 2 matches invoke's (scope, continuation) pair.
        super(2, continuation);
        this.needsLoad = needsLoad;
        this.replacementList = list;
        this.resultList = list2;
        this.netData = liveData;
        this.limit = i;
        this.forceRefresh = forceRefresh;
        this.localData = hotSearchWordsClient;
        this.replacementResult = list3;
        this.changed = changed;
        this.oldItems = list4;
        this.matchedItems = list5;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the continuation, but it shares every list and
        // holder with this one.
        return new HotSearchExchange(this.needsLoad, this.replacementList, this.resultList, this.netData, this.limit, this.forceRefresh, this.localData, this.replacementResult, this.changed, this.oldItems, this.matchedItems, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HotSearchExchange) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        while (this.needsLoad.value) {
            // Both working lists are rebuilt from scratch on every pass.
            this.replacementList.clear();
            this.resultList.clear();
            HotSearchWordsClient hotSearchWordsClient = this.netData;
            if (hotSearchWordsClient != null) {
                List<IHotSearchInfo> hotSearchItems = hotSearchWordsClient.getHotSearchItems();
                if (hotSearchItems != null) {
                    // Copies at most limit items; for example limit 3 over [a, b, c, d, e] gives
                    // [a, b, c], and a shorter list gives all of its items.
                    this.replacementList.addAll(CollectionsKt.toList((Collection) CollectionsKt.take((Iterable) hotSearchItems, this.limit)));
                }
            }
            // Removes each taken item from the list netData returns; with the example above, [d,
            // e] remains for the next pass.
            for (IHotSearchInfo iHotSearchInfo : this.replacementList) {
                List<IHotSearchInfo> items = hotSearchWordsClient != null ? hotSearchWordsClient.getHotSearchItems() : null;
                if (items != null) {
                    items.remove(iHotSearchInfo);
                }
            }
            // A forced refresh that cannot fill limit gives up on net words. Old data is restored,
            // the batch and the leftover net items go to matchedItems, and replacementResult is
            // emptied. The body then returns before the post-loop code, leaving changed and
            // forceRefresh as they are.
            if (this.forceRefresh.value && (this.replacementList.isEmpty() || this.replacementList.size() < this.limit)) {
                HotExchangeController hotExchangeController = HotExchangeController.INSTANCE;
                HotExchangeController.restoreOldWordData(new Integer(1), this.localData);
                for (IHotSearchInfo iHotSearchInfo2 : this.replacementList) {
                    if (iHotSearchInfo2 instanceof HotSearchWordClient) {
                        this.matchedItems.add(iHotSearchInfo2);
                    }
                }
                List<IHotSearchInfo> iHotSearchInfoList1 = hotSearchWordsClient != null ? hotSearchWordsClient.getHotSearchItems() : null;
                if (iHotSearchInfoList1 != null) {
                    for (IHotSearchInfo iHotSearchInfoList2 : iHotSearchInfoList1) {
                        if (iHotSearchInfoList2 instanceof HotSearchWordClient) {
                            this.matchedItems.add(iHotSearchInfoList2);
                        }
                    }
                }
                this.replacementResult.clear();
                this.needsLoad.value = false;
                return Unit.INSTANCE;
            }
            // With a short batch and a longer local list, the net items overwrite local ones from
            // the front; for example local [L1, L2, L3, L4], batch [N1, N2] and limit 3 give [N1,
            // N2, L3, L4]. Otherwise the result is the batch alone.
            if (this.replacementList.size() < this.limit && this.replacementList.size() < this.localData.getHotSearchItems().size()) {
                this.resultList.addAll(this.localData.getHotSearchItems());
                int index2 = 0;
                for (Object obj2 : this.resultList) {
                    int i2 = index2 + 1;
                    // index turns negative only after Int overflow, which Kotlin's indexed
                    // iteration reports this way.
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    IHotSearchInfo iHotSearchInfo3 = (IHotSearchInfo)obj2;
                    // A null entry leaves the local item at that position in place.
                    IHotSearchInfo iHotSearchInfo4 = ListUtils.getOrNull(index2, this.replacementList);
                    if (iHotSearchInfo4 != null) {
                        this.resultList.set(index2, iHotSearchInfo4);
                    }
                    index2 = i2;
                }
            } else {
                this.resultList.addAll(this.replacementList);
            }
            ArrayList arrayList = new ArrayList(this.replacementList.size());
            for (IHotSearchInfo iHotSearchInfo5 : this.replacementList) {
                arrayList.add(iHotSearchInfo5.getItem().getPackageName());
            }
            // Builds the batch key: packages a and b give "a,b", and the limit of -1 means nothing
            // is truncated.
            String joined = CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null);
            // A batch counts as new only if its key is non-empty and not yet recorded, so
            // repeating an already shown set counts as unchanged.
            this.changed.value = !TextUtils.isEmpty(joined) && !HotExchangeController.lastWordKeys.contains(joined);
            // On a forced refresh with a new batch, earlier keys are forgotten before the new key
            // is added.
            if (this.forceRefresh.value && this.changed.value) {
                HotExchangeController.lastWordKeys.clear();
            }
            if (this.changed.value) {
                HotExchangeController.lastWordKeys.add(joined);
                List<IHotSearchInfo> iHotSearchInfoList3 = hotSearchWordsClient != null ? hotSearchWordsClient.getHotSearchItems() : null;
                if (iHotSearchInfoList3 != null) {
                    for (IHotSearchInfo iHotSearchInfoList4 : iHotSearchInfoList3) {
                        if (iHotSearchInfoList4 instanceof HotSearchWordClient) {
                            this.matchedItems.add(iHotSearchInfoList4);
                        }
                    }
                }
            } else {
                for (IHotSearchInfo iHotSearchInfo6 : this.replacementList) {
                    if (iHotSearchInfo6 instanceof HotSearchWordClient) {
                        this.matchedItems.add(iHotSearchInfo6);
                    }
                }
            }
            // Another pass runs only when this batch was not new and netData still has items left
            // to try.
            boolean loadMore = true;
            if (!this.changed.value) {
                if (hotSearchWordsClient != null) {
                    List<IHotSearchInfo> remaining = hotSearchWordsClient.getHotSearchItems();
                    if (remaining == null || remaining.isEmpty()) {
                        loadMore = false;
                    }
                } else {
                    loadMore = false;
                }
            } else {
                loadMore = false;
            }
            this.needsLoad.value = loadMore;
            this.forceRefresh.value = false;
        }
        HotExchangeController hotExchangeController2 = HotExchangeController.INSTANCE;
        // The merged list becomes localData's items, and each item gets a 1-based id by position;
        // three items get ids 1, 2 and 3.
        if (this.changed.value) {
            this.localData.setHotSearchItems(this.resultList);
            int index = 0;
            for (Object obj3 : this.localData.getHotSearchItems()) {
                int i3 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                IHotSearchInfo iHotSearchInfo7 = (IHotSearchInfo)obj3;
                iHotSearchInfo7.getItem().setId(i3);
                index = i3;
            }
            // Only HotSearchWordClient entries of the applied batch are reported back through
            // replacementResult.
            for (IHotSearchInfo iHotSearchInfoList5 : this.replacementList) {
                if (iHotSearchInfoList5 instanceof HotSearchWordClient) {
                    this.replacementResult.add(iHotSearchInfoList5);
                }
            }
            LogUtils.INSTANCE.i("HotExchangeController", CommonUtils.concatInt("use net data replace,replacementList size:", this.replacementList.size()));
        } else {
            LogUtils.INSTANCE.i("HotExchangeController", "want use net data replace,but no data meets the condition,try use old data replace");
        }
        // lost is rebuilt to hold the old items that no longer appear in localData's new list;
        // without a change, old word data is restored instead.
        if (this.changed.value) {
            this.localData.getLost().clear();
            List<IHotSearchInfo> lost = this.localData.getLost();
            ArrayList list2 = new ArrayList();
            for (Object obj4 : this.oldItems) {
                IHotSearchInfo info = (IHotSearchInfo) obj4;
                if (!this.localData.getHotSearchItems().contains(info)) {
                    list2.add(obj4);
                }
            }
            lost.addAll(CollectionsKt.toList((Collection) list2));
        } else {
            HotExchangeController hotExchangeController3 = HotExchangeController.INSTANCE;
            HotExchangeController.restoreOldWordData(new Integer(1), this.localData);
        }
        return Unit.INSTANCE;
    }
}
