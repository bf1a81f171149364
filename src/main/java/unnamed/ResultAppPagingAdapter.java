/*
 * Paging adapter for app result rows: getItemViewType classifies each item, onCreateViewHolder
 * builds the matching holder, and bindItem fills it. The constructor fetches activity-scoped
 * HomeViewModel2 and ResultViewModel2 and subscribes dataObserver to the loading state; onDestroy
 * removes that observer and releases the presenters collected while creating holders. Holders
 * receive the pending query, this adapter, the exposure helper and the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ResultAppPagingAdapter extends BaseListAdapter<ItemInfo> implements Destroyable {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(2);
    public final Activity activity;
    public final HomeViewModel2 viewModel;
    /**
     * Filled by onCreateViewHolder for ad and normal rows; onDestroy releases and clears it, so it
     * grows with each such holder until then.
     */
    public final ArrayList presenterList;
    public final ObserverDispatcher dataObserver;
    /**
     * Read when each holder is built; it starts null, so a helper assigned later reaches only
     * holders created after the assignment.
     */
    public RecyclerViewExposureHelper exposureHelper;
    public final Function0 tagProvider;
    /**
     * When true, order-game and normal holders are wrapped in a SnapshotsViewHolder; other row
     * types never are.
     */
    public final boolean decorateEnabled;

    public ResultAppPagingAdapter(FragmentActivity activity,
                                  ResultAppTagLazyProvider tagProvider,
                                  boolean decorateEnabled) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.exposureHelper = null;
        this.tagProvider = tagProvider;
        this.decorateEnabled = decorateEnabled;
        presenterList = new ArrayList();
        dataObserver = new ObserverDispatcher(this, 11);

        HomeViewModel2 vm = new ViewModelProvider(activity).get(HomeViewModel2.class);
        // Kept in a field because onDestroy must remove this same observer instance.
        vm.loadingState.observe(activity, dataObserver);
        viewModel = vm;

        tagViewModel = new ViewModelProvider(activity).get(ResultViewModel2.class);
    }

    /**
     * Starts null; bindItem passes it to survey rows when reporting exposure.
     */
    public Query query;
    public final ResultViewModel2 tagViewModel;

    /**
     * Returns 2 when DeviceUtil2 allows split layout, else 1.
     */
    public int getSpanSize() {
        return DeviceUtil2.isSplitAllowed() ? 2 : 1;
    }

    @Override
    public void onResume() {
        throw null;
    }

    @Override
    public void onCreate() {
        throw null;
    }

    @Override
    public void onDestroy() {
        viewModel.loadingState.removeObserver(dataObserver);
        // Presenters are released before the list is cleared, so a later onDestroy finds nothing
        // left to release.
        ArrayList<Releasable4> list = presenterList;
        for (Releasable4 p : list) {
            p.release();
        }
        list.clear();
        AdTrackerHub.logEvent("12", false, null, null, 12);
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public int getItemViewType(int position) {
        ItemInfo item = null;
        // If getItem throws, the exception is swallowed and the null item ends up as type 1.
        try {
            item = getItem(position);
        } catch (Exception e) {
        }

        // Order of checks: an ad without getHasSec gives 2, any item with getHasSec gives 4, a
        // survey entrance 118, an order game 3, everything else including null 1. Example: an ad
        // item whose getHasSec is true yields 4.
        if (item != null) {
            TagAppInfo appInfo = item.getAppInfo();
            // isAd is compared with Boolean.TRUE, so a null flag counts as not an ad.
            if (appInfo != null && Intrinsics.areEqual(appInfo.isAd(), Boolean.TRUE) && !item.getHasSec()) {
                return 2;
            }
        }

        boolean b = false;
        if (item != null && item.getHasSec()) {
            b = true;
        }
        if (b) {
            return 4;
        } else if (item != null && item.isSurveyEntrance()) {
            return 118;
        } else {
            if (item != null) {
                TagAppInfo appInfo = item.getAppInfo();
                if (appInfo != null && appInfo.isOrderGame()) {
                    return 3;
                }
            }
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LogUtils.INSTANCE.i("ResultAppPagingAdapter", "onCreate VH");
        AbstractResultAppHolder tagTagNormalAppPresenter;
        ArrayList list = presenterList;
        ResultViewModel2 tvm = tagViewModel;
        AbstractResultAppHolder abstractResultAppHolder;
        AbstractResultAppHolder vh;
        // Only type 2 and the default branch add presenters to presenterList; types 3, 4 and 118
        // create none.
        switch (viewType) {
            case 2:
                ResultAppTagPresenter iter = new ResultAppTagPresenter(this.exposureHelper);
                list.add(iter);
                tagTagNormalAppPresenter = new ResultAppTagViewHolder(
                        parent,
                        iter,
                        tvm.pendingQuery,
                        this,
                        activity
                );
                break;
            case 3:
                vh = new AppCardViewHolder2(
                        parent,
                        tvm.pendingQuery,
                        this,
                        exposureHelper,
                        activity,
                        null,
                        32
                );

                if (decorateEnabled) {
                    tagTagNormalAppPresenter = new SnapshotsViewHolder(parent, vh);
                } else {
                    tagTagNormalAppPresenter = vh;
                }

                break;
            case 4:
                abstractResultAppHolder = new TopAppRecoVH(exposureHelper, activity, parent, tagProvider);
                tagTagNormalAppPresenter = abstractResultAppHolder;
                break;
            case 118:
                abstractResultAppHolder = new ItemViewHolder(parent, activity, true);
                tagTagNormalAppPresenter = abstractResultAppHolder;
                break;
            default:
                TagNormalAppPresenter presenter = new TagNormalAppPresenter(exposureHelper);
                list.add(presenter);
                vh = new ResultTagNormalAppPresenter(
                        parent,
                        presenter,
                        tvm.pendingQuery,
                        this,
                        activity,
                        null,
                        32
                );

                if (decorateEnabled) {
                    tagTagNormalAppPresenter = new SnapshotsViewHolder(parent, vh);
                } else {
                    tagTagNormalAppPresenter = vh;
                }

                break;

        }

        return tagTagNormalAppPresenter;
    }

    public void bindItem(AbstractResultAppHolder holder, int position) {
        ItemInfo item = null;
        // Same tolerant lookup as getItemViewType; a failed or null lookup leaves the holder
        // untouched.
        try {
            item = this.getItem(position);
        } catch (Exception e) {
        }

        if (item != null) {
            LogUtils.INSTANCE.i("ResultAppPagingAdapter", CommonUtils.concatInt("onBind ", position));

            // Survey rows only report exposure with the current query; every other holder binds
            // through onItemBind.
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).reportExposure(
                        item,
                        query
                );
            } else {
                holder.onItemBind(position, item);
            }

        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The unchecked cast holds because onCreateViewHolder only returns AbstractResultAppHolder
        // instances.
        AbstractResultAppHolder resultHolder = (AbstractResultAppHolder) holder;
        Intrinsics.checkNotNullParameter(resultHolder, "holder");
        super.onViewRecycled(resultHolder);
        // Runs after the base handling on every recycle, before the holder can be reused.
        resultHolder.cancelScope();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        this.bindItem((AbstractResultAppHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        AbstractResultAppHolder resultHolder = (AbstractResultAppHolder) holder;
        Intrinsics.checkNotNullParameter(resultHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload counts: show_divider just updates the holder for its new
        // position, while any other payload, or an empty list, triggers a full bindItem.
        if (Intrinsics.areEqual(CollectionsKt.firstOrNull(payloads), "show_divider")) {
            resultHolder.onPositionChanged(position);
        } else {
            this.bindItem(resultHolder, position);
        }

    }
}
