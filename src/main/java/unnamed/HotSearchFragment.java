/*
 * Adapts a hot-search app list to a RecyclerView, despite the fragment in the class name. The
 * items list mirrors the current appClient's app list. updateData either replaces that list and
 * redraws everything or hands a snapshot to a background diff, and setData does the replacement
 * without notifying. getItemViewType and onCreateViewHolder share a numeric code from 1 to 5 that
 * picks the holder class, which bindItem or the payload overload of onBindViewHolder then fills.
 * When the host activity is a LifeEventActivity2, the adapter registers for its callbacks at
 * construction and unregisters in onDestroy; many of those callback methods are empty here.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.search.widget.exposure.view.HomeChildRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchFragment extends RecyclerView.Adapter implements Destroyable, ActivityLifecycle2, LifecycleListener {
    /**
     * Current data source, null until the first setData. Each update compares the new client
     * against it with equals (Intrinsics.areEqual) and is dropped when they are equal.
     */
    public HotSearchAppClient appClient;
    public final FragmentActivity activity;
    public final String abStyle;
    public final ICheckExposureByUser exposureChecker;
    public final HomeFragment fragment;
    /**
     * Position-indexed copy of appClient's app list, replaced by setData. Binds read it through
     * ListUtils.getOrNull, and a null result makes the bind skip that position instead of failing.
     */
    public final ArrayList items;
    public final kotlin.Lazy lazyState;
    public int scrollPosition;
    public int scrollOffset;
    public final RecyclerView recyclerView;
    public final Rect visibleRect;
    /**
     * Where an icon row's long-press feedback popup points (SearchItemLongClickListener kind 1): -1 takes the
     * row's own position and no rect bounds it; nothing in the tree moves them (as AppCardAdapter's anchorX/Y).
     */
    public int anchorX = -1;
    public int anchorY = -1;
    public Rect anchorRect;

    /**
     * Only the activity, homeFragment and the abStyle string are null-checked; the exposure
     * checker and recycler view are stored as given. The registration below is undone in
     * onDestroy, and an activity that is not a LifeEventActivity2 gets no registration at all.
     */
    public HotSearchFragment(FragmentActivity fragmentActivity, HomeFragment homeFragment, ICheckExposureByUser iCheckExposureByUser, String str, HomeChildRecyclerView homeChildRecyclerView) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(homeFragment, "toast");
        Intrinsics.checkNotNullParameter(str, "hotAbStyle");
        this.activity = fragmentActivity;
        this.fragment = homeFragment;
        this.exposureChecker = iCheckExposureByUser;
        this.abStyle = str;
        this.recyclerView = homeChildRecyclerView;
        this.items = new ArrayList();
        this.lazyState = kotlin.LazyKt.lazy(new ViewModelLazyInit(this, 0));
        this.visibleRect = new Rect();
        LifeEventActivity2 lifeEventActivity2;
        if (fragmentActivity instanceof LifeEventActivity2) {
            lifeEventActivity2 = (LifeEventActivity2) fragmentActivity;
        } else {
            lifeEventActivity2 = null;
        }
        if (lifeEventActivity2 != null) {
            lifeEventActivity2.addCallback(this);
        }
    }

    /**
     * Full bind for one position: looks up the item, lets the holder draw rank and icon, then sets
     * the divider, long-press, exposure, height and, for icon rows, a touch handler. A position
     * with no item returns before touching the holder, so the holder keeps whatever it showed
     * before.
     */
    public final void bindItem(HotSearchViewHolder3 hotSearchViewHolder3, int i) {
        Intrinsics.checkNotNullParameter(hotSearchViewHolder3, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        HotSearchAppInfoClient model = (HotSearchAppInfoClient) ListUtils.getOrNull(i, this.items);
        if (model == null) {
            return;
        }
        hotSearchViewHolder3.bindRankAndIcon(i, this.appClient, model);
        HotSearchController hotSearchController = HotSearchController.INSTANCE;
        // shouldShowDivider receives the whole list and the position, so its answer can depend on
        // more than this item; the payload bind recomputes it the same way.
        hotSearchViewHolder3.setDividerVisible(HotSearchController.shouldShowDivider(this.abStyle, this.items, i, this.appClient));
        View view = hotSearchViewHolder3.itemView;
        Intrinsics.checkNotNullParameter(view, "itemView");
        HotSearchAppClient hotSearchAppClient = this.appClient;
        // Holders are reused, so the previous item's listener is cleared first. Without this, a
        // secondary recommendation row bound into a reused view would keep another item's
        // long-press.
        view.setOnLongClickListener(null);
        // isSecRecItem is a nullable Boolean. Only TRUE skips the listener, so rows where it is
        // null or false get the kind-1 long-press listener.
        if (!Intrinsics.areEqual(model.isSecRecItem(), Boolean.TRUE)) {
            view.setOnLongClickListener(new SearchItemLongClickListener(this, model, view, hotSearchAppClient, 1));
        }
        // Exposure tracking gets the position and the current list size, for example position 3 of
        // 10 items.
        hotSearchViewHolder3.registerExposure(model, i, this.items.size(), this.appClient);
        // These three holder types use WRAP_CONTENT; the rest get a fixed height. Keep this
        // in step with the payload branch in the second onBindViewHolder.
        if (!(hotSearchViewHolder3 instanceof HotAppRecommendVH) && !(hotSearchViewHolder3 instanceof HotAppIconNormalViewHolder) && !(hotSearchViewHolder3 instanceof HotAppIconPreorderHolder)) {
            hotSearchViewHolder3.itemView.getLayoutParams().height = HotSearchController.getItemHeight(this.abStyle, this.appClient);
        } else {
            hotSearchViewHolder3.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Only icon-style items in the two icon holder classes get a touch handler, built around
        // the row's app_frame FrameLayout.
        if (model.isIconStyle() && ((hotSearchViewHolder3 instanceof HotAppIconPreorderHolder) || (hotSearchViewHolder3 instanceof HotAppIconNormalViewHolder))) {
            View view2 = hotSearchViewHolder3.itemView;
            hotSearchViewHolder3.itemView.setOnTouchListener(new TouchHandler(1, (FrameLayout) view2.findViewById(com.hihonor.search.R.id.app_frame), this, hotSearchViewHolder3));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Decides the holder code in a fixed order. A secondary recommendation with a non-null show
     * switch gives 3. Otherwise an order game gives 5 in icon style and 2 if not. Otherwise icon
     * style gives 4, and anything else, including an empty position, gives 1. For example, an
     * icon-style order game gives 5, and a secondary recommendation without a show switch falls
     * through to the later checks. onCreateViewHolder must map these same codes.
     */
    @Override
    public final int getItemViewType(int i) {
        HotSearchAppInfoClient model = (HotSearchAppInfoClient) ListUtils.getOrNull(i, this.items);
        if (model != null && Intrinsics.areEqual(model.isSecRecItem(), Boolean.TRUE) && model.getShowSwitch() != null) {
            return 3;
        }
        if (model != null) {
            AppInfo appInfo = model.getAppInfo();
            if (appInfo != null && appInfo.isOrderGame()) {
                return model.isIconStyle() ? 5 : 2;
            }
        }
        if (model != null && model.isIconStyle()) {
            return 4;
        }
        return 1;
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void saveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
    }

    public final void writeInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    /**
     * Applies a new client. An equal client returns at once without calling feedPredicate. The
     * list is replaced, fully redrawn and feedPredicate invoked at once in three cases: there is
     * no previous client, the old and new clients disagree on their market flag, or
     * isListStyleNotSingle is false for the old client while the request type is
     * REQUEST_TYPE_ROTATION. Every other change goes to the background diff.
     */
    public final void updateData(HotSearchAppClient hotSearchAppClient, FeedPredicate feedPredicate) {
        if (Intrinsics.areEqual(this.appClient, hotSearchAppClient)) {
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        hotSearchAppClient.getAppList().size();
        HotSearchAppClient hotSearchAppClient2 = this.appClient;
        if (hotSearchAppClient2 == null || hotSearchAppClient2.isHonorMarket() != hotSearchAppClient.isHonorMarket()) {
            // setData must run before notifyDataSetChanged so that the redraw reads the new items.
            setData(hotSearchAppClient);
            notifyDataSetChanged();
            if (feedPredicate != null) {
                feedPredicate.invoke();
                return;
            }
            return;
        }
        HotSearchController hotSearchController = HotSearchController.INSTANCE;
        // The style check reads this.appClient, which is still the old client, because setData has
        // not run on this path.
        if (!HotSearchController.isListStyleNotSingle(this.abStyle, this.appClient) && Intrinsics.areEqual(hotSearchAppClient.getRequestType(), "REQUEST_TYPE_ROTATION")) {
            setData(hotSearchAppClient);
            notifyDataSetChanged();
            if (feedPredicate != null) {
                feedPredicate.invoke();
                return;
            }
            return;
        }
        // diff the current items against the new list off the main thread
        ArrayList arrayList = new ArrayList(this.items);
        // The launch gets a copy of items, not the live list, so the diff compares against a fixed
        // snapshot even if items changes before it finishes. feedPredicate is handed to
        // HotAppDiffContinuation rather than invoked here.
        CoroutineLauncher.launch(CoroutineDispatchers.background(), IoDispatcher.INSTANCE, null, new HotAppDiffContinuation(arrayList, hotSearchAppClient, this, feedPredicate), 2);
    }

    @Override
    public final void onPause() {
    }

    public final void onPauseSafe() {
    }

    /**
     * Each attach calls the holder's onBindHook, and one bind can see several attaches as the row
     * scrolls in and out. The detach and recycle callbacks below both cancel the holder's jobs, so
     * cancelJobs can run twice for the same holder.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        HotSearchViewHolder3 hotSearchViewHolder3 = (HotSearchViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(hotSearchViewHolder3, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        IHotSearchInfo iHotSearchInfo = hotSearchViewHolder3.searchInfo;
        if (iHotSearchInfo != null) {
            AppInfo appInfo = iHotSearchInfo.getAppInfo();
            if (appInfo != null) {
                appInfo.getPName();
            }
        }
        hotSearchViewHolder3.onBindHook();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        HotSearchViewHolder3 hotSearchViewHolder3 = (HotSearchViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(hotSearchViewHolder3, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        IHotSearchInfo iHotSearchInfo = hotSearchViewHolder3.searchInfo;
        if (iHotSearchInfo != null) {
            AppInfo appInfo = iHotSearchInfo.getAppInfo();
            if (appInfo != null) {
                appInfo.getPName();
            }
        }
        hotSearchViewHolder3.cancelJobs();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        HotSearchViewHolder3 hotSearchViewHolder3 = (HotSearchViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(hotSearchViewHolder3, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        IHotSearchInfo iHotSearchInfo = hotSearchViewHolder3.searchInfo;
        if (iHotSearchInfo != null) {
            AppInfo appInfo = iHotSearchInfo.getAppInfo();
            if (appInfo != null) {
                appInfo.getPName();
            }
        }
        hotSearchViewHolder3.cancelJobs();
    }

    /**
     * Binds without payloads always take the full bindItem path, after the row is tagged for
     * instrumentation.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        bindItem((HotSearchViewHolder3) viewHolder, i);
    }

    /**
     * Leaves the decision about a holder that could not be recycled to the base
     * RecyclerView.Adapter.
     */
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        HotSearchViewHolder3 hotSearchViewHolder3 = (HotSearchViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(hotSearchViewHolder3, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        IHotSearchInfo iHotSearchInfo = hotSearchViewHolder3.searchInfo;
        if (iHotSearchInfo != null) {
            AppInfo appInfo = iHotSearchInfo.getAppInfo();
            if (appInfo != null) {
                appInfo.getPName();
            }
        }
        return super.onFailedToRecycleView(hotSearchViewHolder3);
    }

    /**
     * Partial bind that reads only the first payload. An Integer payload updates the divider, then
     * applies its bits, then sets the holder's references and height, all without a full bind. For
     * example, 9 (8 + 1) updates selection and re-registers exposure, while 8 updates selection
     * only. An empty payload list, or any first payload that is not an Integer, falls back to
     * bindItem.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        HotSearchViewHolder3 hotSearchViewHolder3 = (HotSearchViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(hotSearchViewHolder3, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Object payload = CollectionsKt.firstOrNull(list);
        if (payload instanceof Integer) {
            LogUtils logUtils = LogUtils.INSTANCE;
            Objects.toString(payload);
            HotSearchAppInfoClient hotSearchAppInfoClient = (HotSearchAppInfoClient) ListUtils.getOrNull(i, this.items);
            // If the position has no item, the Integer payload is dropped and no full bind happens
            // either.
            if (hotSearchAppInfoClient != null) {
                HotSearchController hotSearchController = HotSearchController.INSTANCE;
                hotSearchViewHolder3.setDividerVisible(HotSearchController.shouldShowDivider(this.abStyle, this.items, i, this.appClient));
                // payload bit 8: selection state changed
                if ((((Number) payload).intValue() & 8) == 8) {
                    hotSearchViewHolder3.updateSelectState(hotSearchAppInfoClient.isSelect());
                }
                // payload bit 1: exposure needs to be registered again
                if ((((Number) payload).intValue() & 1) == 1) {
                    hotSearchViewHolder3.registerExposure(hotSearchAppInfoClient, i, this.items.size(), this.appClient);
                }
                // This path skips bindRankAndIcon, so the holder's client and item fields are set
                // here. That keeps the searchInfo read in the attach, detach and recycle callbacks
                // current.
                hotSearchViewHolder3.hotSearch = this.appClient;
                hotSearchViewHolder3.searchInfo = hotSearchAppInfoClient;
                if ((hotSearchViewHolder3 instanceof HotAppRecommendVH) || (hotSearchViewHolder3 instanceof HotAppIconNormalViewHolder) || (hotSearchViewHolder3 instanceof HotAppIconPreorderHolder)) {
                    hotSearchViewHolder3.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    return;
                } else {
                    hotSearchViewHolder3.itemView.getLayoutParams().height = HotSearchController.getItemHeight(this.abStyle, this.appClient);
                    return;
                }
            }
            return;
        }
        bindItem(hotSearchViewHolder3, i);
    }

    @Override
    public final boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
    }

    @Override
    public final void onUserLeaveHint() {
    }

    @Override
    public final void onMultiWindowChanged(boolean z, Configuration configuration) {
    }

    @Override
    public final void handleNewIntent(Intent intent) {
    }

    /**
     * Replaces items with the client's app list when the client differs by equals, and logs the
     * new size. A call with an equal client leaves items untouched. It does not notify
     * RecyclerView, so callers must follow it with a notify call, as updateData does.
     */
    public final void setData(HotSearchAppClient hotSearchAppClient) {
        Intrinsics.checkNotNullParameter(hotSearchAppClient, "appClient");
        if (Intrinsics.areEqual(this.appClient, hotSearchAppClient)) {
            return;
        }
        this.appClient = hotSearchAppClient;
        LogUtils.INSTANCE.i("Hot_AppApt", CommonUtils.concatInt("setData ", hotSearchAppClient.getAppList().size()));
        this.items.clear();
        this.items.addAll((Collection) hotSearchAppClient.getAppList());
    }

    public final void onResumeSafe() {
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onEnterBackground() {
    }

    @Override
    public final void onRelaunch() {
    }

    @Override
    public final void onSelect() {
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onExit() {
    }

    /**
     * Maps the codes from getItemViewType to holders: 2 is preorder, 3 is recommendation, 4 is
     * icon normal, 5 is icon preorder, and any other code, 1 included, is the normal holder. Every
     * holder gets the same activity, fragment and exposure checker; the normal and preorder list
     * holders also get true.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder hotAppIconPreorderHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LogUtils logUtils = LogUtils.INSTANCE;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        hotAppIconPreorderHolder = new HotAppNormalViewHolder(viewGroup, this.activity, this.fragment, this.exposureChecker, true);
                    } else {
                        hotAppIconPreorderHolder = new HotAppIconPreorderHolder(viewGroup, this.activity, this.fragment, this.exposureChecker);
                    }
                } else {
                    hotAppIconPreorderHolder = new HotAppIconNormalViewHolder(viewGroup, this.activity, this.fragment, this.exposureChecker);
                }
            } else {
                hotAppIconPreorderHolder = new HotAppRecommendVH(viewGroup, this.activity, this.fragment, this.exposureChecker);
            }
        } else {
            hotAppIconPreorderHolder = new HotAppPreorderViewHolder(viewGroup, this.activity, this.fragment, this.exposureChecker, true);
        }
        return hotAppIconPreorderHolder;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final boolean finish() {
        return false;
    }

    @Override
    public final void onCreate() {
        throw null;
    }

    /**
     * Undoes the constructor's registration with a LifeEventActivity2 host; for any other activity
     * there is nothing to remove.
     */
    @Override
    public final void onDestroy() {
        LogUtils.INSTANCE.i("Hot_AppApt", "onDestroy");
        FragmentActivity fragmentActivity = this.activity;
        LifeEventActivity2 lifeEventActivity2;
        if (fragmentActivity instanceof LifeEventActivity2) {
            lifeEventActivity2 = (LifeEventActivity2) fragmentActivity;
        } else {
            lifeEventActivity2 = null;
        }
        if (lifeEventActivity2 != null) {
            lifeEventActivity2.removeCallback(this);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onAttachedWindow() {
    }

    public final void onRelease() {
        throw null;
    }
}
