/*
 * Shows a match page's service floor as a one-row RecyclerView list. The row is a
 * ServiceListViewHolder built over the floor-more layout and bound with the latest ServiceData.
 * setData stores new data and refreshes row 0. The constructor also obtains HomeViewModel2 from
 * the Context and observes its configState through an ObserverDispatcher. The Context must
 * therefore be both a ViewModelStoreOwner and a LifecycleOwner, or the casts fail.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData;
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ICheckExposureByUser exposureChecker;
    /**
     * Null until setData runs. While it is null, binding leaves the row untouched.
     */
    public ServiceData serviceData;

    public ServiceAdapter(Context context, MatchFragment matchFragment) {
        this.context = context;
        this.exposureChecker = matchFragment;

        HomeViewModel2 homeViewModel =
                new ViewModelProvider((ViewModelStoreOwner) context)
                        .get(HomeViewModel2.class);
        LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
        homeViewModel.configState.observe(
                lifecycleOwner,
                new ObserverDispatcher(
                        this,
                        10)
        );
    }

    /** The service floor's data for the current query; the one row rebinds with it. */
    public final void setData(ServiceData data) {
        this.serviceData = data;
        notifyItemChanged(0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Always one row, which is why setData refreshes position 0 only.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // A single view type whose value is the layout id, so onCreateViewHolder only logs the
        // type it receives.
        return R.layout.item_floor_mor_view;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NBSActionInstrumentation.setRowTagForList(holder, i);
        BindingViewHolder3 bindingViewHolder3 = (BindingViewHolder3) holder;
        Intrinsics.checkNotNullParameter(bindingViewHolder3, "holder");

        // Only a ServiceListViewHolder is filled, and only when data is present; otherwise the row
        // keeps whatever it showed before.
        if (bindingViewHolder3 instanceof ServiceListViewHolder) {
            ServiceData serviceData = this.serviceData;

            if (serviceData != null) {
                ServiceListViewHolder serviceListViewHolder = (ServiceListViewHolder) bindingViewHolder3;
                serviceListViewHolder.bindViewData(serviceData, i);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LogUtils logUtilsINSTANCE = LogUtils.INSTANCE;
        String LOG_TAG = "ServiceAdapter";
        logUtilsINSTANCE.i(LOG_TAG, CommonUtils.concatInt("onCreateViewHolder, viewType : ", i));

        // The holder gets the adapter's Context, while the inflater below uses the parent's
        // Context.
        Context context = this.context;

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        FloorMoreBinding floorMoreBinding
                = FloorMoreBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(floorMoreBinding, "inflate(...)");

        ICheckExposureByUser iCheckExposureByUser = this.exposureChecker;

        // Passes the fixed strings "H01" and "match_page", with the fragment as the exposure
        // checker, so every row from this adapter carries the same values.
        return new ServiceListViewHolder(context, floorMoreBinding,
                "H01", "match_page", iCheckExposureByUser,
                null);
    }
}
