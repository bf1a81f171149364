/*
 * Refills a fixed number of hot-search slots from caller-owned ad and normal candidate lists.
 * Rounds repeat while the shared flag stays true, and afterwards the code either commits the slots
 * to the app client or restores the client's old data. Each round empties the slots, fills them in
 * order, then builds a key from the placed package names and checks it against
 * HotExchangeController.lastAppKeys to decide whether the arrangement is new. The BooleanHolder
 * arguments and the lists are shared with the caller and changed in place, and the filter collects
 * lost and placed ads.
 */
package unnamed;

import android.text.TextUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HotExchangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<HotSearchAppInfoClient> $adList;
    public final HotSearchAppClient $appClient;
    public final FeedBackAppFilter $filter;
    public final BooleanHolder $hasNewData;
    public final List<HotSearchAppInfoClient> $lostAdList;
    public final List<HotSearchAppInfoClient> $lostAppList;
    public final List<HotSearchAppInfoClient> $normalList;
    public final int $size;
    public final List<HotSearchAppInfoClient> $slots;
    public final BooleanHolder $useOldData;
    /**
     * Loop control shared with the caller; while it is true, another fill round runs.
     */
    public final BooleanHolder flag;
    /**
     * Items placed during the current round, in placement order; it is cleared at the start of
     * every round.
     */
    public final List<HotSearchAppInfoClient> replacementList;

    public HotExchangeCoroutine(BooleanHolder flagRef, List<HotSearchAppInfoClient> list, int i, List<HotSearchAppInfoClient> list2, BooleanHolder useOldDataRef, FeedBackAppFilter feedBackAppFilter, List<HotSearchAppInfoClient> list3, HotSearchAppClient hotSearchAppClient, BooleanHolder hasNewDataRef, List<HotSearchAppInfoClient> list4, List<HotSearchAppInfoClient> list5, List<HotSearchAppInfoClient> list6, Continuation continuation) {
        super(2, continuation);
        this.flag = flagRef;
        this.$slots = list;
        this.$size = i;
        this.replacementList = list2;
        this.$useOldData = useOldDataRef;
        this.$filter = feedBackAppFilter;
        this.$adList = list3;
        this.$appClient = hotSearchAppClient;
        this.$hasNewData = hasNewDataRef;
        this.$normalList = list4;
        this.$lostAppList = list5;
        this.$lostAdList = list6;
    }

    /**
     * Builds a new instance around the same holders and lists, so every run changes the caller's
     * objects.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HotExchangeCoroutine(this.flag, this.$slots, this.$size, this.replacementList, this.$useOldData, this.$filter, this.$adList, this.$appClient, this.$hasNewData, this.$normalList, this.$lostAppList, this.$lostAdList, continuation);
    }

    /**
     * Creates a new instance for the given continuation and runs its body with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HotExchangeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // If the flag is false on entry, no round runs, and the outcome then rests on the value
        // hasNewData already holds.
        while (this.flag.value) {
            this.$slots.clear();
            // one empty slot per visible position
            ArrayList emptySlots = new ArrayList(this.$size);
            for (int n = 0; n < this.$size; n++) {
                emptySlots.add(null);
            }
            this.$slots.addAll(emptySlots);
            this.replacementList.clear();
            Iterable iterable = this.$slots;
            Iterator it = iterable.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // The negative-index branch only guards against the counter wrapping past
                // Integer.MAX_VALUE.
                if (i >= 0) {
                    HotSearchAppInfoClient hotSearchAppInfoClient = (HotSearchAppInfoClient) next;
                    HotSearchAppInfoClient hotSearchAppInfoClient2 = null;
                    // Positions in adPositionList are 1-based. Ad positions take the first ad and
                    // fall back to the first normal item; other positions take only the first
                    // normal item. Example: size 4, ad positions [2], ads [A] and normals [N1, N2]
                    // fill N1, A, N2 and leave the last slot null.
                    if (this.$appClient.getAdPositionList().contains(new Integer(i2))) {
                        HotSearchAppInfoClient hotSearchAppInfoClient3 = CollectionsKt.firstOrNull(this.$adList);
                        if (hotSearchAppInfoClient3 == null) {
                            hotSearchAppInfoClient3 = CollectionsKt.firstOrNull(this.$normalList);
                        }
                        hotSearchAppInfoClient2 = hotSearchAppInfoClient3;
                    } else {
                        HotSearchAppInfoClient hotSearchAppInfoClient4 = CollectionsKt.firstOrNull(this.$normalList);
                        if (hotSearchAppInfoClient4 != null) {
                            hotSearchAppInfoClient2 = hotSearchAppInfoClient4;
                        }
                    }
                    if (hotSearchAppInfoClient2 != null) {
                        this.$slots.set(i, hotSearchAppInfoClient2);
                        // The chosen item is taken out of the list that held it, checking the ad
                        // list first, so later positions and rounds do not draw it from that list
                        // again.
                        if (this.$adList.contains(hotSearchAppInfoClient2)) {
                            this.$adList.remove(hotSearchAppInfoClient2);
                        } else {
                            this.$normalList.remove(hotSearchAppInfoClient2);
                        }
                        this.replacementList.add(hotSearchAppInfoClient2);
                    }
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            List arrayList = CollectionsKt.filterNotNull(this.$slots);
            // useOldData is set false at the end of every round, so this early exit can only
            // happen in the first round. On a short fill, the ad-recommended items just placed and
            // every ad left in adList go to lostAdList, the old app data is restored, and both
            // flags are cleared.
            if (this.$useOldData.value && arrayList.size() < this.$size) {
                LogUtils.INSTANCE.i("HotExchangeController", "data is not enough,use old data replace");
                ArrayList adReplacements = new ArrayList();
                for (HotSearchAppInfoClient replacement : this.replacementList) {
                    if (Intrinsics.areEqual(replacement.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                        adReplacements.add(replacement);
                    }
                }
                this.$filter.lostAdList.addAll(CollectionsKt.plus(adReplacements, this.$adList));
                HotExchangeController.restoreOldAppData(1, this.$appClient);
                this.flag.value = false;
                this.$hasNewData.value = false;
                this.replacementList.clear();
                return Unit.INSTANCE;
            }
            Iterable iterable2 = arrayList;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((HotSearchAppInfoClient) it2.next()).getAppInfo().getPName());
            }
            // The key is the placed package names joined by commas with no length limit, such as
            // "a,b,c"; an empty key never counts as new.
            String joinToString = CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", null);
            BooleanHolder hasNewDataRef = this.$hasNewData;
            boolean z = false;
            if (!TextUtils.isEmpty(joinToString) && !HotExchangeController.lastAppKeys.contains(joinToString)) {
                z = true;
            }
            hasNewDataRef.value = z;
            // When old data was allowed and this arrangement is new, the history is cleared before
            // the key is added, so it restarts with this key alone.
            if (this.$useOldData.value && this.$hasNewData.value) {
                HotExchangeController.lastAppKeys.clear();
            }
            // A new arrangement sends the ad-recommended items left unplaced to lostAdList; a
            // repeated one sends the ad-recommended items it just placed there instead.
            if (this.$hasNewData.value) {
                HotExchangeController.lastAppKeys.add(joinToString);
                ArrayList adCandidates = new ArrayList();
                for (HotSearchAppInfoClient candidate : this.$adList) {
                    if (Intrinsics.areEqual(candidate.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                        adCandidates.add(candidate);
                    }
                }
                this.$filter.lostAdList.addAll(adCandidates);
            } else {
                ArrayList adReplacements = new ArrayList();
                for (HotSearchAppInfoClient replacement : this.replacementList) {
                    if (Intrinsics.areEqual(replacement.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                        adReplacements.add(replacement);
                    }
                }
                this.$filter.lostAdList.addAll(adReplacements);
            }
            // Another round runs only when the arrangement repeated an earlier key and candidates
            // remain; that round starts from the items left after those already placed.
            this.flag.value = !this.$hasNewData.value && (!this.$normalList.isEmpty() || !this.$adList.isEmpty());
            this.$useOldData.value = false;
        }
        if (this.$hasNewData.value) {
            List arrayList3 = CollectionsKt.filterNotNull(this.$slots);
            // If at least as many slots were filled as the client already lists, the filled slots
            // replace its list. Otherwise each non-null slot overwrites the entry at the same
            // index and the others stay. Example: size 5, list [a, b, c, d, e] and slots [N1, A,
            // null, null, null] give [N1, A, c, d, e].
            if (arrayList3.size() >= this.$appClient.getAppList().size()) {
                this.$appClient.setAppList(CollectionsKt.toList(arrayList3));
            } else {
                List<HotSearchAppInfoClient> appList = this.$appClient.getAppList();
                List<HotSearchAppInfoClient> list5 = this.$slots;
                int i3 = 0;
                for (Object obj2 : appList) {
                    int i4 = i3 + 1;
                    if (i3 >= 0) {
                        HotSearchAppInfoClient hotSearchAppInfoClient5 = (HotSearchAppInfoClient) obj2;
                        HotSearchAppInfoClient hotSearchAppInfoClient6 = ListUtils.getOrNull(i3, list5);
                        if (hotSearchAppInfoClient6 != null) {
                            this.$appClient.getAppList().set(i3, hotSearchAppInfoClient6);
                        }
                        i3 = i4;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            // The ad-recommended items among those placed are recorded in placedAds before the
            // icon style and the lost lists are applied to the client.
            ArrayList adResults = new ArrayList();
            for (Object item : arrayList3) {
                if (Intrinsics.areEqual(((HotSearchAppInfoClient) item).getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                    adResults.add(item);
                }
            }
            this.$filter.placedAds.addAll(adResults);
            HotSearchController.updateIconStyle(this.$appClient);
            this.$appClient.setLostAppList(this.$lostAppList);
            this.$appClient.setLostAdList(this.$lostAdList);
            LogUtils.INSTANCE.i("HotExchangeController", CommonUtils.concatInt("use net data replace,replacementList size:", this.replacementList.size()));
        } else {
            // No new arrangement was found, so this round's placements are dropped and the
            // client's old data is restored.
            this.replacementList.clear();
            HotExchangeController.restoreOldAppData(1, this.$appClient);
            LogUtils.INSTANCE.i("HotExchangeController", "want use net data replace,but no data meets the condition,try use old data replace");
        }
        return Unit.INSTANCE;
    }
}
