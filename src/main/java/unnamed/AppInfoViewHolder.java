/*
 * Binds an app entry of the hot-search list into its row. The constructor inflates the row layout,
 * hands it to HotSearchViewHolder3 and binds it through ItemHotSearchAppV2Binding before
 * initViews. bindRankAndIcon stores the entry, wires the download button and shows or hides the
 * version and extra text by promotion purpose, then fills text, icon and selection state.
 * onBindHook replaces the job that collects install-button clicks, loadData logs the market link
 * and sends a click report, and refreshData rebinds the stored entry through bindRankAndIcon.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AppInfoViewHolder extends HotSearchViewHolder3 {
    /**
     * Passed as the index argument of the click report in loadData.
     */
    public static final int DEFAULT_INDEX = 0;

    public final ItemHotSearchAppV2Binding binding;

    public AppInfoViewHolder(@NonNull ViewGroup parent, @NonNull FragmentActivity activity,
                             @NonNull HomeFragment toast, ICheckExposureByUser exposureManager) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_hot_search_app_v2, parent, false),
                false, exposureManager, activity, toast);
        // Binds the view that super received as itemView, so the binding and the base class share
        // one view tree.
        ItemHotSearchAppV2Binding inflate = ItemHotSearchAppV2Binding.bind(itemView);
        binding = inflate;
        // Called only after binding is assigned.
        initViews();
    }

    @Override
    public void bindRankAndIcon(int pos, @NonNull IHotSearch hotSearch,
                                @NonNull IHotSearchInfo searchInfo) {
        super.bindRankAndIcon(pos, hotSearch, searchInfo);
        // Kept so refreshData and loadData can work without the adapter passing the entry again.
        this.hotSearch = hotSearch;
        this.searchInfo = searchInfo;
        configureDownloadButton(new HotSearchItemAction(searchInfo, this, pos, hotSearch, 5));
        Integer num = searchInfo.getAppInfo().getPromotionPurpose();
        // Purpose 2 hides the version name, the extra text and both dividers; any other value,
        // including null, shows them and fills their text.
        if (num != null && num == 2) {
            String brief = searchInfo.getAppInfo().getBrief();
            // The brief is hidden only for a non-null empty string; a null brief leaves the view
            // visible.
            binding.appBrief.setVisibility(brief != null && brief.length() == 0 ? View.GONE : View.VISIBLE);
            binding.versionDivider.setVisibility(View.GONE);
            binding.tvAppVersionName.setVisibility(View.GONE);
            binding.tvAppExt.setVisibility(View.GONE);
            binding.extDivider.setVisibility(View.GONE);
        } else {
            String brief = searchInfo.getAppInfo().getBrief();
            binding.appBrief.setVisibility(brief != null && brief.length() == 0 ? View.GONE : View.VISIBLE);
            binding.versionDivider.setVisibility(View.VISIBLE);
            binding.tvAppVersionName.setVisibility(View.VISIBLE);
            binding.tvAppExt.setVisibility(View.VISIBLE);
            binding.extDivider.setVisibility(View.VISIBLE);
            HwTextView hwTextView = binding.tvAppVersionName;
            String string = hwTextView.getResources().getString(R.string.six_app_version);
            String verName = searchInfo.getAppInfo().getVerName();
            if (verName == null) {
                // Replacing null keeps String.format from writing the word null into the version
                // label.
                verName = "";
            }
            String format = String.format(string, Arrays.copyOf(new Object[]{verName}, 1));
            ExtKt.textWithDescription(hwTextView, format);
            HwTextView hwTextView2 = binding.tvAppExt;
            ExtKt.textWithDescription(hwTextView2, hwTextView2.getResources().getString(R.string.six_app_intro));
        }
        // Runs after the visibility changes in both branches.
        bindAppText(searchInfo);
        HwImageView imageView = binding.ivAppIcon;
        loadIcon(searchInfo, imageView);
        updateSelectState(searchInfo.isSelect());
    }

    @Override
    public void onBindHook() {
        // cancelJobs runs before mainJob is replaced. mainJob ends null when there is no
        // install button or click flow.
        cancelJobs();
        getAbsoluteAdapterPosition();
        AppInstallButton installButton = this.installButton;
        Job job = null;
        if (installButton != null) {
            Flow clickEventFlow = installButton.getClickEventFlow();
            if (clickEventFlow != null) {
                // Click collection runs in the activity's lifecycle scope.
                job = FlowKt.launchIn(FlowKt.onEach(clickEventFlow, new AppInstallClickCollector(this, null)),
                        LifecycleOwnerKt.getLifecycleScope(getActivity()));
            }
        }
        setMainJob(job);
    }

    @Override
    @NonNull
    public String getLogTag() {
        return "HotGameAppCloudAdVH";
    }

    @Override
    public Object loadStatus(@NonNull Continuation continuation) {
        // Returns the status code at once without suspending.
        return "9";
    }

    @Override
    public Object loadData(@NonNull Object obj, @NonNull Continuation continuation) {
        LogUtils log = LogUtils.INSTANCE;
        // Logs a null message when the entry, its app info or the link is missing.
        log.longLog("HotGameAppCloudAdVH", "openDetail", searchInfo != null
                && searchInfo.getAppInfo() != null && searchInfo.getAppInfo().getAppMarketLink() != null ?
                searchInfo.getAppInfo().getAppMarketLink().toString() : null, true);
        // The suspend result of requestClickReport is returned as is, with status "9" matching
        // loadStatus.
        return requestClickReport(DEFAULT_INDEX, "9", false, continuation);
    }

    /** Binds the row's stored entry again, e.g. after its app state changed (as the other app rows do). */
    @Override
    public Object refreshData(@NonNull Continuation continuation) {
        IHotSearchInfo info = searchInfo;
        if (info != null) {
            // Does nothing when no entry has been bound yet; hotSearch is passed as stored.
            bindRankAndIcon(getAbsoluteAdapterPosition(), hotSearch, info);
        }
        return kotlin.Unit.INSTANCE;
    }
}
