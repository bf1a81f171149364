/*
 * Feeds a RecyclerView of hot-search entries from a HotSearchWordsClient. The client is kept in
 * wordsClient and a copy of its entries in items, and every count, view-type and bind call reads
 * that copy. updateWords chooses between a full reset, through setWords and notifyDataSetChanged,
 * and a diff that HotGameDiffJob computes on the IO dispatcher from a snapshot of items.
 * getItemViewType sorts each entry into one of four types, and onCreateViewHolder builds the
 * matching holder, which is always bound as a HotSearchViewHolder3. A payload bind refreshes only
 * parts of a holder, and detaching or recycling a holder cancels its jobs.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchAppAdapter extends RecyclerView.Adapter implements Destroyable {
    public final FragmentActivity activity;
    public final HomeFragment homeFragment;
    public final ICheckExposureByUser exposureChecker;
    public final String abStyle;

    /**
     * Null until the first updateWords or setWords call, and updateWords treats null as needing a
     * full reset.
     */
    public HotSearchWordsClient wordsClient;
    /**
     * setWords refills this list in place with clear and addAll, so the same list object is kept
     * for the adapter's whole life.
     */
    public final ArrayList items = new ArrayList();

    public HotSearchAppAdapter(FragmentActivity activity, HomeFragment homeFragment, ICheckExposureByUser exposureChecker, String abStyle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(homeFragment, "toast");
        Intrinsics.checkNotNullParameter(abStyle, "hotAbStyle");
        this.activity = activity;
        this.homeFragment = homeFragment;
        this.exposureChecker = exposureChecker;
        this.abStyle = abStyle;
    }

    /**
     * Returns at once when the new client equals the current one. A full reset happens when there
     * is no current client, when the isHonorMarket flags differ, or when the list-style check on
     * the current client is false and the new request type is REQUEST_TYPE_ROTATION. On a reset
     * the callback runs right after the notify; otherwise it is handed to the job.
     */
    public void updateWords(HotSearchWordsClient wordsClient, Function0 callback) {
        if (Intrinsics.areEqual(this.wordsClient, wordsClient)) {
            return;
        }
        HotSearchWordsClient oldData = this.wordsClient;

        if (oldData == null || oldData.isHonorMarket() != wordsClient.isHonorMarket()
                || (!HotSearchController.isListStyleNotSingle(this.abStyle, this.wordsClient)
                && Intrinsics.areEqual(wordsClient.getRequestType(), "REQUEST_TYPE_ROTATION"))) {
            setWords(wordsClient);
            // setWords does not notify the adapter, so this call is what redraws the list after a
            // reset.
            notifyDataSetChanged();
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        // same market: compute the update against a snapshot of the current items off the main thread
        final HotSearchWordsClient newData = wordsClient;
        // The job gets a separate copy, so it works on the entries as they were even if items is
        // refilled later.
        final List<IHotSearchInfo> oldDataCopy = new ArrayList<>(this.items);
        CoroutineLauncher.launch(
            AppCoroutineScope.INSTANCE,
            IoDispatcher.INSTANCE,
            null,
            new HotGameDiffJob(oldDataCopy, newData, HotSearchAppAdapter.this, callback),
            2
        );
    }


    /**
     * Does a full bind in a fixed order: rank and icon, then divider, then exposure, then height.
     * A position with no entry leaves the holder unchanged.
     */
    public final void bindItem(HotSearchViewHolder3 holder,  int position) {
        IHotSearchInfo info;
        Intrinsics.checkNotNullParameter(holder, "holder");
        info = (IHotSearchInfo) ListUtils.getOrNull(position, items);
        if (info == null) {
            return;
        }

        holder.bindRankAndIcon(position, wordsClient, info);
        boolean showDivider = HotSearchController.shouldShowDivider(abStyle, items, position, wordsClient);
        holder.setDividerVisible(showDivider);
        holder.registerExposure(info, position, items.size(), wordsClient);

        boolean isRecommend = holder instanceof HotAppRecommendVH;

        if (isRecommend) {
            // Recommend holders use WRAP_CONTENT, so their height follows content; all other
            // holders get a fixed height from the style and client.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            holder.itemView.getLayoutParams().height = HotSearchController.getItemHeight(abStyle, wordsClient);
        }
    }
    /**
     * A client equal to the current one leaves items untouched. This method only swaps the data
     * and logs the new count, so callers must notify the adapter themselves.
     */
    public void setWords(HotSearchWordsClient wordsClient) {
        Intrinsics.checkNotNullParameter(wordsClient, "wordsClient");
        if ((Intrinsics.areEqual(this.wordsClient, wordsClient))) {
            return;
        }
        this.wordsClient = wordsClient;
        LogUtils.INSTANCE.i("HotGameAppAdapter", CommonUtils.concatInt("setData ", wordsClient.getHotSearchItems().size()));

        items.clear();
        items.addAll(wordsClient.getHotSearchItems());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with isSecRecItem true and a non-null showSwitch gets type 3 even
        // if it is a HotSearchAppInfoClient. Other app-info entries get 4, an app status of "0"
        // gives 2, and a null entry or any other status, including a missing one, gives 1.
        IHotSearchInfo info = (IHotSearchInfo) ListUtils.getOrNull(position, items);
        // areEqual with true treats a null isSecRecItem as false without unboxing it.
        if (info != null && Intrinsics.areEqual(info.isSecRecItem(), true) && info.getShowSwitch() != null) {
            return 3;
        } else if (info instanceof HotSearchAppInfoClient) {
            return 4;
        } else {
            String appStatus = null;
            if (info != null) {
                HotSearchWord word = info.getItem();
                if (word != null) {
                    HotSearchWordAppInfo appInfo = word.getAppInfo();
                    if (appInfo != null) {
                        appStatus = appInfo.getAppStatus();
                    }
                }
            }

            return Intrinsics.areEqual("0", appStatus) ? 2 : 1;
        }
    }

    /**
     * Types 2, 3 and 4 map to the preorder, recommend and app-info holders; type 1 and any other
     * value get the normal holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 2) {
            return new HotAppPreorderViewHolder(parent, activity, homeFragment, exposureChecker, false);
        } else if (viewType == 3) {
            return new HotAppRecommendVH(parent, activity, homeFragment, exposureChecker);
        } else {
            return viewType != 4 ? (RecyclerView.ViewHolder) new HotAppNormalViewHolder(parent, activity, homeFragment, exposureChecker, false) : new AppInfoViewHolder(parent, activity, homeFragment, exposureChecker);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        NBSActionInstrumentation.setRowTagForList(holder,position);
        bindItem((HotSearchViewHolder3) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position,
                                 List payloads) {
        // Only the first payload is read. An Integer there selects the parts to refresh, while
        // anything else, including an empty payload list, falls back to a full bind.
        NBSActionInstrumentation.setRowTagForList(holder,position);
        HotSearchViewHolder3 viewHolder = (HotSearchViewHolder3) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        Object obj = CollectionsKt.firstOrNull(payloads);
        if (obj instanceof Integer) {
            IHotSearchInfo info = (IHotSearchInfo) ListUtils.getOrNull(position, items);
            if (info == null) {
                return;
            }
            viewHolder.setDividerVisible(HotSearchController.shouldShowDivider(abStyle, items, position, wordsClient));

            // payload flags: bit 1 re-registers exposure, bit 8 refreshes the selection state
            Number flags = (Number) obj;
            // For example, flags 9 sets both bits, so exposure is registered again and the
            // selection is refreshed, while flags 8 refreshes only the selection. The divider and
            // height are reset whatever the flags are.
            if ((flags.intValue() & 1) == 1) {
                viewHolder.registerExposure(info, position, items.size(), wordsClient);
            }

            if ((flags.intValue() & 8) == 8) {
                viewHolder.updateSelectState(info.isSelect());
            }

            // This path skips bindRankAndIcon, so the current client and entry are stored on the
            // holder here.
            viewHolder.hotSearch = wordsClient;
            viewHolder.searchInfo = info;
            if (viewHolder instanceof HotAppRecommendVH) {
                viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                viewHolder.itemView.getLayoutParams().height = HotSearchController.getItemHeight(abStyle, wordsClient);
            }
        } else {
            bindItem(viewHolder, position);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return super.onFailedToRecycleView(holder);
    }

    /**
     * onBindHook runs on every attach, and the detach and recycle callbacks below both cancel the
     * holder's jobs.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((HotSearchViewHolder3) holder).onBindHook();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((HotSearchViewHolder3) holder).cancelJobs();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((HotSearchViewHolder3) holder).cancelJobs();
    }

    @Override
    public void onCreate() {
        throw null;
    }

    @Override
    public void onStart() {
        throw null;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        LogUtils.INSTANCE.i("HotGameAppAdapter", "onDestroy");
    }
}
