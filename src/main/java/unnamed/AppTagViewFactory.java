/*
 * Adapts a list of app search items, choosing one of three holder kinds from each item's app flags
 * and binding it by position. The view model's loadingState is observed through one dispatcher
 * from construction until onDestroy. onDestroy removes that observer and releases every normal-app
 * presenter this adapter has created. Recycled holders have their scope cancelled.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents an adapter for hot search results.
 *
 * It binds data to item view holders, and handles actions like exposure reporting and lifecycle
 * events.
 *
 */
public final class AppTagViewFactory extends RecyclerView.Adapter<AbstractResultAppHolder> implements Destroyable {

    /**
     * Starts empty; getItemCount and every lookup read whatever list is stored here, and an
     * out-of-range position reads as null.
     */
    public List items = EmptyList.INSTANCE;

    public Query query;

    /**
     * Passed to presenters and holders when they are created, so it must be set before rows are
     * created for them to use it.
     */
    public RecyclerViewExposureHelper exposureHelper = null;

    public final HomeViewModel2 viewModel;

    public final Activity activity;

    /**
     * Only normal-app presenters are tracked here; onDestroy releases them all.
     */
    public final ArrayList<Releasable4> holders = new ArrayList<>();

    public AppTagViewFactory(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
        // The view model is scoped to the activity, and the observer uses the activity as its
        // lifecycle owner.
        this.viewModel = new ViewModelProvider(activity).get(HomeViewModel2.class);
        this.viewModel.loadingState.observe(activity, resultObserver);
    }

    /**
     * Java runs field initializers before the constructor body, so this is already set when the
     * constructor registers it.
     */
    public final ObserverDispatcher resultObserver = new ObserverDispatcher(this, 24);

    @Override
    public void onStart() {
        throw null;
    }

    @Override
    public void onCreate() {
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemInfo itemInfo = (ItemInfo) ListUtils.getOrNull(position, this.items);
        if (itemInfo != null){
            TagAppInfo appInfo = itemInfo.getAppInfo();
            if (appInfo != null && Intrinsics.areEqual(appInfo.getAdRecommend(), Boolean.TRUE)) {
                return 2;
            }
        }
        if (itemInfo != null){
            TagAppInfo appInfo = itemInfo.getAppInfo();

            if (appInfo != null){
                boolean orderGame = appInfo.isOrderGame();
                if (orderGame){
                    return 3;
                }
            }
        }
        return itemInfo != null && itemInfo.isSurveyEntrance() ? 118 : 1;
    }

    @NonNull
    public AbstractResultAppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LogUtils.INSTANCE.i("ResultHotSearchAdapter", "onCreateViewHolder: ");
        // Types 1 and 2 both get the normal-app holder; only 3 and 118 differ.
        if (viewType != 3) {
            if (viewType != 118) {
                TagNormalAppPresenter presenter = new TagNormalAppPresenter(exposureHelper);
                // Kept so onDestroy can release it.
                holders.add(presenter);
                return new ResultTagNormalAppPresenter(parent, presenter, null, null, activity, this, 12);
            } else {
                return new ItemViewHolder(parent, activity, false);
            }
        } else {
            AppCardViewHolder2 holder = new AppCardViewHolder2(parent, null, null, exposureHelper, activity, this, 6);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractResultAppHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractResultAppHolder holder, int position, @NonNull List<Object> payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is checked: "show_divider" refreshes position-dependent state,
        // and anything else rebinds fully.
        if (Intrinsics.areEqual(CollectionsKt.firstOrNull(payloads), "show_divider")) {
            holder.onPositionChanged(position);
        } else {
            bindItem(holder, position);
        }
    }

    public void bindItem(AbstractResultAppHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemInfo item = (ItemInfo) ListUtils.getOrNull(position, this.items);
        if (item != null) {
            // Survey rows only report exposure with the current query, which may still be null;
            // the other holders bind the item itself.
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).reportExposure(item, this.query);
            } else {
                holder.onItemBind(position, item);
            }
        }
    }

    @Override
    public void onDestroy() {
        viewModel.loadingState.removeObserver(resultObserver);
        ArrayList<Releasable4> arrayList = holders;
        Iterator<Releasable4> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().release();
        }
        arrayList.clear();
        // After the observer is removed and every presenter is released, an event is logged with
        // fixed arguments.
        AdTrackerHub.logEvent("12", false, null, null, 12);
    }

    @Override
    public void onViewRecycled(@NonNull AbstractResultAppHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Cancels the holder's scope so its work stops once the view is recycled.
        holder.cancelScope();
    }

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}
}
