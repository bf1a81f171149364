/*
 * Binds one app row in a paged search-result list: the app name with keyword highlighting, an
 * order-count description, the icon, an install button, and a divider line. onItemBind is the
 * entry point. It stores the bound button in installButton, which getInstallButton and
 * requestAction read later, so both rely on an earlier bind. onInstallButtonBind throttles
 * repeated clicks, launches a tracking task and, under a config flag, calls requestAction.
 * onPositionChanged sets the divider from the paging adapter's snapshot and then, if a factory is
 * present, again from the factory's item list, so the factory's result wins.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.Collection;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AppCardViewHolder2 extends AbstractResultAppHolder implements AppInstallViewProvider {
    public static final int DEFAULT_TYPE;
    /**
     * Null until the first onItemBind; each bind replaces it with that row's btnOrderBlue.
     */
    public AppInstallButton installButton;
    /**
     * Starts as the constructor value and is overwritten during binding whenever the keyword
     * provider reports a non-empty keyword.
     */
    public String keyword;
    public final ResultAppPagingAdapter dataSource;
    public final RecyclerViewExposureHelper exposureHelper;
    public final Activity activity8;
    public final AppTagViewFactory sectionInfo;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * The int is a mask whose bits discard arguments: bit 2 drops the keyword, bit 4 the adapter
     * and bit 32 the tag factory, whatever was passed. For example, i = 36 keeps the keyword but
     * stores null for both adapter and factory.
     */
    public AppCardViewHolder2(ViewGroup parent, String keyword, ResultAppPagingAdapter resultAppPagingAdapter, RecyclerViewExposureHelper exposureHelper, Activity context, AppTagViewFactory appTagViewFactory, int i) {
        // inflateBinding runs as the super argument, so parent and activity are checked and the
        // layout inflated before the base class receives the binding.
        super(inflateBinding(parent, context), context);
        keyword = (i & 2) != 0 ? null : keyword;
        resultAppPagingAdapter = (i & 4) != 0 ? null : resultAppPagingAdapter;
        appTagViewFactory = (i & 32) != 0 ? null : appTagViewFactory;
        this.keyword = keyword;
        this.dataSource = resultAppPagingAdapter;
        this.exposureHelper = exposureHelper;
        this.activity8 = context;
        this.sectionInfo = appTagViewFactory;
    }

    // Checks the arguments and inflates the binding before the superclass constructor runs
    static AppTagOrderGameItemBinding inflateBinding(ViewGroup parent, Activity activity) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "context");
        // Inflated with attachToParent false because RecyclerView attaches item views itself.
        AppTagOrderGameItemBinding inflate = AppTagOrderGameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override // unnamed.AppInstallViewProvider
    public final AppInstallButton getInstallButton() {
        return this.installButton;
    }

    @Override // unnamed.AbstractResultAppHolder
    public final ExposureDatas getExposureData(int i) {
        // Looks up exposure data by the given position in the inherited exposureDataMap.
        return this.exposureDataMap.get(i);
    }

    @Override // unnamed.AbstractResultAppHolder
    public final void onItemBind(int i, ItemInfo item) {
        LogUtils utils = LogUtils.INSTANCE;
        // Split-capable layouts extend the row by middlePadding; all others use startPadding.
        if (DeviceUtil2.isSplitAllowed()) {
            ((AppTagOrderGameItemBinding) this.binding).layout.setExtendSize(this.middlePadding);
        } else {
            ((AppTagOrderGameItemBinding) this.binding).layout.setExtendSize(this.startPadding);
        }
        ((AppTagOrderGameItemBinding) this.binding).llDes.setVisibility(item.isHonor() ? View.VISIBLE : View.GONE);
        boolean isHotSearchData = item.isHotSearchData();
        // The initializer is applied to the blue button before its progress drawable is set. The
        // button is then remembered for later install-state calls.
        InstallButtonInitializer initializer = new InstallButtonInitializer(item, this, isHotSearchData, 2);
        int i1 = AppInstallButton.DEFAULT_MODE;
        AppInstallButton btnOrderBlue = ((AppTagOrderGameItemBinding) this.binding).btnOrderBlue;
        btnOrderBlue.setBtnMaxWidth(null);
        Intrinsics.checkNotNull(btnOrderBlue);
        initializer.invoke(btnOrderBlue);
        btnOrderBlue.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue);
        this.installButton = btnOrderBlue;
        ((AppTagOrderGameItemBinding) this.binding).layout.setOnClickListener(new ClickDispatcher(this, i, item, 11));
        // Exposure is reported against the whole row layout, not just the button.
        super.reportExposure(i, ((AppTagOrderGameItemBinding) this.binding).layout, item);
        String name = item.getName();
        if (name != null) {
            ((AppTagOrderGameItemBinding) this.binding).tvAppName.setContentDescription(name);
            // A non-empty live keyword replaces the stored one; an empty one keeps the previous or
            // constructor keyword.
            String currentKeyword = this.keywordProvider.currentKeyword();
            if (currentKeyword.length() > 0) {
                this.keyword = currentKeyword;
            }
            String str = this.keyword;
            // With no keyword the highlight call is skipped, so this method does not set the name
            // text at all.
            if (str != null) {
                // The name view highlights the keyword itself (its bidi wrap and colour as default).
                ((AppTagOrderGameItemBinding) this.binding).tvAppName.setKeyword(str, name, true, null);
            }
        }
        TagAppInfo appInfo = item.getAppInfo();
        if (appInfo != null) {
            OrderInfo orderInfo = appInfo.getOrderInfo();
            // The description is written only when order info exists. The false form of
            // formatOrderNum is the visible text and the true form is the spoken content
            // description.
            if (orderInfo != null) {
                TextView textView = ((AppTagOrderGameItemBinding) this.binding).tvAppDesc;
                Lazy lazyValue = CardListUtils.blockedPackages;
                textView.setText(CardListUtils.formatOrderNum(false, orderInfo.getNum()));
                String num = CardListUtils.formatOrderNum(true, orderInfo.getNum());
                ((AppTagOrderGameItemBinding) this.binding).tvAppDesc.setContentDescription(num);
            }
        }
        TagAppInfo appInfo2 = item.getAppInfo();
        // A row without app info passes a null URL to loadIcon.
        loadIcon(((AppTagOrderGameItemBinding) this.binding).appIcon, appInfo2 != null ? appInfo2.getIconUrl() : null);
        // Hidden dividers use INVISIBLE, so the row height stays the same.
        if (item.getDividerVisible()) {
            // Visible dividers are not simply shown; onPositionChanged decides per position.
            onPositionChanged(i);
        } else {
            ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility(View.INVISIBLE);
        }
    }

    @Override // unnamed.AbstractResultAppHolder
    public final void onInstallButtonBind(int i, ItemInfo item, View view, AppInstallButton button, boolean z) {
        Intrinsics.checkNotNullParameter(view, "view");
        TagAppInfo appInfo = item.getAppInfo();
        if (appInfo == null) {
            return;
        }
        // A repeat click on the same view within the 300 throttle window is logged and dropped
        // before any tracking starts.
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w("OrderGameViewHolder", "onItemClick isFastClick");
            return;
        }
        // Tracking runs on the app-wide scope, so cancelScope on this holder does not stop it.
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new OrderAppTrackingTask(item, this, i, z, appInfo, null), 3);
        // Only the config string "1" enables the unordered request path.
        boolean unordered = Intrinsics.areEqual(AppConfig.INSTANCE.getAppUnordered(), "1");
        if (item.isHonor() && unordered) {
            AppInstallButton appInstallButton = this.installButton;
            // The request with type "37" fires only for Honor items whose last bound button is not
            // already preOrdered.
            if (appInstallButton != null && !appInstallButton.preOrdered) {
                requestAction(item, "37");
            }
        }
    }

    @Override // unnamed.AbstractResultAppHolder
    public final void cancelScope() {
        // Adds nothing beyond the base cancellation.
        super.cancelScope();
    }

    @Override // unnamed.AbstractResultAppHolder
    public final void onPositionChanged(int i) {
        // With no adapter the snapshot-based rules are skipped and only the factory rules below
        // can set the divider.
        ResultAppPagingAdapter resultAppPagingAdapter = this.dataSource;
        if (resultAppPagingAdapter != null) {
            Iterable items = (Iterable) resultAppPagingAdapter.snapshot().getItems();
            boolean z = false;
            // Scans the snapshot for any survey-entrance item; an empty collection leaves z false.
            if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                Iterator it = items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (((ItemInfo) it.next()).isSurveyEntrance()) {
                        z = true;
                        break;
                    }
                }
            }
            // A second scan looks for any item with a secondary section flag.
            Iterable items2 = (Iterable) resultAppPagingAdapter.snapshot().getItems();
            boolean z2 = false;
            if (!(items2 instanceof Collection) || !((Collection) items2).isEmpty()) {
                Iterator it2 = items2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    if (((ItemInfo) it2.next()).getHasSec()) {
                        z2 = true;
                        break;
                    }
                }
            }
            // z3 marks a two-column grid.
            boolean z3 = resultAppPagingAdapter.getSpanSize() == 2;
            // When a survey entry exists the shared helper decides, and a true result hides the
            // divider.
            if (z) {
                ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility(AbstractResultAppHolder.shouldShowDivider(i, resultAppPagingAdapter) ? View.INVISIBLE : View.VISIBLE);
            } else {
                // Parity decides the grid's bottom row. With a section item, 7 items in two
                // columns hide positions 5 and 6. Without one, 8 items hide positions 6 and 7.
                boolean z4 = resultAppPagingAdapter.getItemCount() % 2 != 0;
                boolean z5 = resultAppPagingAdapter.getItemCount() % 2 == 0;
                if (z2) {
                    if (z4 && z3) {
                        ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility((i == resultAppPagingAdapter.getItemCount() + (-1) || i == resultAppPagingAdapter.getItemCount() + (-2)) ? View.INVISIBLE : View.VISIBLE);
                    } else {
                        ItemInfo itemInfo;
                        TagAppInfo appInfo;
                        // In a single column, position 0 hides its divider when the first item
                        // shows snapshots; otherwise only the last position hides it.
                        if (i == 0 && resultAppPagingAdapter.getSpanSize() == 1
                                && (itemInfo = CollectionsKt.firstOrNull(resultAppPagingAdapter.snapshot().getItems())) != null
                                && (appInfo = itemInfo.getAppInfo()) != null
                                && Intrinsics.areEqual(appInfo.getShowSnapshots(), Boolean.TRUE)) {
                            ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility(View.INVISIBLE);
                        } else {
                            ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility(i == resultAppPagingAdapter.getItemCount() + (-1) ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                } else if (z5 && z3) {
                    ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility((i == resultAppPagingAdapter.getItemCount() + (-1) || i == resultAppPagingAdapter.getItemCount() + (-2)) ? View.INVISIBLE : View.VISIBLE);
                } else {
                    ItemInfo itemInfo2;
                    TagAppInfo appInfo2;
                    if (i == 0 && resultAppPagingAdapter.getSpanSize() == 1
                            && (itemInfo2 = CollectionsKt.firstOrNull(resultAppPagingAdapter.snapshot().getItems())) != null
                            && (appInfo2 = itemInfo2.getAppInfo()) != null
                            && Intrinsics.areEqual(appInfo2.getShowSnapshots(), Boolean.TRUE)) {
                        ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility(View.INVISIBLE);
                    } else {
                        ((AppTagOrderGameItemBinding) this.binding).divider.setVisibility(i == resultAppPagingAdapter.getItemCount() + (-1) ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            }
        }
        // This pass overwrites any result above and uses getBindingAdapterPosition instead of i.
        AppTagViewFactory appTagViewFactory = this.sectionInfo;
        if (appTagViewFactory != null) {
            Iterable iterable = (Iterable) appTagViewFactory.items;
            int r0 = 0;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it3 = iterable.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    if (((ItemInfo) it3.next()).isSurveyEntrance()) {
                        r0 = 1;
                        break;
                    }
                }
            }
            // a survey entry takes one slot that does not count for the divider layout
            boolean z7 = r0 != 0 ? (appTagViewFactory.items.size() - 1) % 2 == 0 : appTagViewFactory.items.size() % 2 == 0;
            boolean isSplitAllowed = DeviceUtil2.isSplitAllowed();
            // With an even count on a split layout, the last two rows hide. For 5 items including
            // a survey entry, r0 = 1, so positions 3 and 2 hide.
            if (z7 && isSplitAllowed) {
                View view = ((AppTagOrderGameItemBinding) this.binding).divider;
                int bindingAdapterPosition = getBindingAdapterPosition();
                view.setVisibility((bindingAdapterPosition == ((appTagViewFactory.items.size() - 1) - r0) || bindingAdapterPosition == ((appTagViewFactory.items.size() - 2) - r0)) ? View.INVISIBLE : View.VISIBLE);
                return;
            }
            View view2 = ((AppTagOrderGameItemBinding) this.binding).divider;
            int bindingAdapterPosition2 = getBindingAdapterPosition();
            // Otherwise only the last counted position, size − 1 − r0, hides its divider.
            view2.setVisibility(bindingAdapterPosition2 == (appTagViewFactory.items.size() - 1) - r0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Launches a tracking job of the given type on this holder's scope with the IO dispatcher.
     */
    public final void requestAction(ItemInfo item, String type) {
        // The network check applies only once a button has been bound. With installButton null,
        // the job is launched even when offline.
        if (this.installButton != null && !com.hihonor.search.base.listener.NetworkStateManager.isNetworkConnected(false)) {
            LogUtils.INSTANCE.i("OrderGameViewHolder", "net not available");
            return;
        }
        boolean isHotSearchData = item.isHotSearchData();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        CoroutineLauncher.launch(this, IoDispatcher.INSTANCE, null, new AppTrackingJob(isHotSearchData, item, this, type, null), 2);
    }
}
