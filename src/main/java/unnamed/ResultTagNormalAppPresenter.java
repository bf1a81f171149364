/*
 * Binds one app row in a result list. onItemBind fills in the name with keyword highlighting, the
 * version, the company or brief, the icon and the install button, and reports exposure. It then
 * lets onPositionChanged decide divider visibility from the paging adapter's snapshot or the view
 * factory's items. Taps on the install button go through onInstallButtonBind, which throttles fast
 * repeats and launches an ItemClickTask with flags taken from the item and the app config. Each
 * bind gives the presenter a soft reference to this holder, and cancelScope releases the
 * presenter.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class ResultTagNormalAppPresenter extends AbstractResultAppHolder implements AppInstallViewProvider {
    public final TagNormalAppPresenter presenter;
    /**
     * Keyword used to highlight the app name. onItemBind overwrites it with any non-empty current
     * keyword, and the posted highlight runnable reads it when it runs, not when it was posted.
     */
    public String highlightKeyword;
    public final ResultAppPagingAdapter adapter;
    public final Activity activity;
    public final AppTagViewFactory resultList;
    public static final int DEFAULT_INDEX = 0;

    /**
     * defaultMask example: 36 is 4 + 32, so highlightKeyword and the view factory become null
     * while the adapter is kept; other bits change nothing here.
     */
    public ResultTagNormalAppPresenter(ViewGroup parent, TagNormalAppPresenter presenter, String highlightKeyword, ResultAppPagingAdapter adapter, Activity context, AppTagViewFactory appTagViewFactory, int defaultMask) {
        // The row binding is inflated from the parent's context without being attached to the
        // parent.
        super(AppTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), context);
        // Set bits of defaultMask reset the matching optional arguments to null
        this.presenter = presenter;
        this.highlightKeyword = (defaultMask & 4) != 0 ? null : highlightKeyword;
        this.adapter = (defaultMask & 8) != 0 ? null : adapter;
        this.activity = context;
        this.resultList = (defaultMask & 32) != 0 ? null : appTagViewFactory;
    }

    @Override
    public AppInstallButton getInstallButton() {
        AppInstallButton btnDownloadBlue = ((AppTagItemBinding) this.binding).downloadButton;
        return btnDownloadBlue;
    }

    @Override
    public ExposureDatas getExposureData(int position) {
        // Looks up the exposure data recorded for this adapter position in the inherited
        // exposureDataMap.
        return this.exposureDataMap.get(position);
    }

    /**
     * Throttles repeated taps and otherwise launches an ItemClickTask on the app-wide coroutine
     * scope. The flags add 4 when the item supports auto download and 8 when the install switch
     * config is "1": both together give 12, the switch alone gives 8, and neither gives 0.
     */
    @Override
    public void onInstallButtonBind(int position, ItemInfo data, View view, AppInstallButton downloadButton, boolean needReserve) {
        int baseFlags;
        boolean supportAutoDownLoad = data.getSupportAutoDownLoad();
        boolean switchOn = Objects.equals(AppConfig.INSTANCE.getInstallSwitch(), "1");
        if (supportAutoDownLoad) {
            baseFlags = 4;
        } else {
            baseFlags = 0;
        }
        int downloadFlags = baseFlags + (switchOn ? 8 : 0);
        TagNormalAppPresenter tagNormalAppPresenter = this.presenter;
        Activity context = this.activity;
        // A second tap on the same view within the 300 threshold is logged and dropped, so no
        // second task is launched.
        if (ClickThrottle.isFastClick(300, view)) {
            LogUtils.INSTANCE.w("ResultTagNormalAppPresenter", "onItemClick isFastClick");
        } else {
            CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new ItemClickTask(data, tagNormalAppPresenter, position, downloadButton, context, downloadFlags, needReserve, view, null), 3);
        }
    }

    @Override
    public void cancelScope() {
        // The superclass scope is cancelled first, then the presenter is released; onItemBind sets
        // the presenter's viewRef again on the next bind.
        super.cancelScope();
        TagNormalAppPresenter tagNormalAppPresenter = this.presenter;
        LogUtils.INSTANCE.i("ResultTagNormalAppPresenter", "onRecycled");
        tagNormalAppPresenter.release();
    }

    /**
     * Sets divider visibility from two independent sources, first the paging adapter and then the
     * view factory. When both are present, the factory block runs last and its choice replaces the
     * adapter's.
     */
    @Override
    public void onPositionChanged(int position) {
        // INVISIBLE hides the divider but keeps its space, so row heights stay the same.
        int hiddenVisibility = View.INVISIBLE;
        AppTagItemBinding viewBinding = (AppTagItemBinding) this.binding;
        ResultAppPagingAdapter resultAppPagingAdapter = this.adapter;
        if (resultAppPagingAdapter != null) {
            boolean hasSurveyEntrance = false;
            // Each scan reads a fresh snapshot and stops at the first match; an empty collection
            // skips the loop and leaves the flag false.
            Iterable iterable = (Iterable) resultAppPagingAdapter.snapshot().getItems();
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((ItemInfo) it.next()).isSurveyEntrance()) {
                        hasSurveyEntrance = true;
                        break;
                    }
                }
            }
            boolean hasSec = false;
            Iterable iterable2 = (Iterable) resultAppPagingAdapter.snapshot().getItems();
            if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    if (((ItemInfo) it2.next()).getHasSec()) {
                        hasSec = true;
                        break;
                    }
                }
            }
            boolean twoColumns = resultAppPagingAdapter.getSpanSize() == 2;
            // A survey entrance anywhere in the list hands the decision to shouldShowDivider, and
            // a true result hides the divider.
            if (hasSurveyEntrance) {
                viewBinding.divider.setVisibility(AbstractResultAppHolder.shouldShowDivider(position, resultAppPagingAdapter) ? View.INVISIBLE : View.VISIBLE);
            } else {
                boolean oddCount = resultAppPagingAdapter.getItemCount() % 2 != 0;
                boolean evenCount = resultAppPagingAdapter.getItemCount() % 2 == 0;
                if (hasSec) {
                    // Example: with hasSec, five items and span size 2, positions 3 and 4 hide
                    // their divider, and positions 0 to 2 show it.
                    if (oddCount && twoColumns) {
                        // In two columns both items of the last row hide their divider
                        viewBinding.divider.setVisibility(position != resultAppPagingAdapter.getItemCount() - 1 && position != resultAppPagingAdapter.getItemCount() - 2 ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        ItemInfo firstItem;
                        TagAppInfo appInfo;
                        // In a single-column list, position 0 hides its divider when the first
                        // item's app shows snapshots; otherwise only the last position hides it.
                        if (position == 0 && resultAppPagingAdapter.getSpanSize() == 1
                                && (firstItem = CollectionsKt.firstOrNull(resultAppPagingAdapter.snapshot().getItems())) != null
                                && (appInfo = firstItem.getAppInfo()) != null
                                && Objects.equals(appInfo.getShowSnapshots(), Boolean.TRUE)) {
                            viewBinding.divider.setVisibility(View.INVISIBLE);
                        } else {
                            viewBinding.divider.setVisibility(position == resultAppPagingAdapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                } else if (evenCount && twoColumns) {
                    viewBinding.divider.setVisibility(position != resultAppPagingAdapter.getItemCount() - 1 && position != resultAppPagingAdapter.getItemCount() - 2 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    ItemInfo firstItem;
                    TagAppInfo appInfo;
                    if (position == 0 && resultAppPagingAdapter.getSpanSize() == 1
                            && (firstItem = CollectionsKt.firstOrNull(resultAppPagingAdapter.snapshot().getItems())) != null
                            && (appInfo = firstItem.getAppInfo()) != null
                            && Objects.equals(appInfo.getShowSnapshots(), Boolean.TRUE)) {
                        viewBinding.divider.setVisibility(View.INVISIBLE);
                    } else {
                        viewBinding.divider.setVisibility(position == resultAppPagingAdapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            }
        }
        AppTagViewFactory appTagViewFactory = this.resultList;
        if (appTagViewFactory != null) {
            Iterable iterable3 = (Iterable) appTagViewFactory.items;
            int surveyOffset = 0;
            // surveyOffset is 1 when any factory item is a survey entrance, which shifts the
            // last-row positions down by one.
            if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
                Iterator it3 = iterable3.iterator();
                while (it3.hasNext()) {
                    if (((ItemInfo) it3.next()).isSurveyEntrance()) {
                        surveyOffset = 1;
                        break;
                    }
                }
            }
            // The survey entrance is not counted as a result item
            boolean evenCount = surveyOffset != 0 ? (appTagViewFactory.items.size() - 1) % 2 == 0 : appTagViewFactory.items.size() % 2 == 0;
            boolean splitAllowed = DeviceUtil2.isSplitAllowed();
            View divider = viewBinding.divider;
            // Example: seven items that include a survey entrance count as six, which is even, so
            // with split allowed positions 5 and 4 hide their divider; with split not allowed only
            // position 5 does.
            if (evenCount && splitAllowed) {
                divider.setVisibility(position != appTagViewFactory.items.size() - 1 - surveyOffset && position != appTagViewFactory.items.size() - 2 - surveyOffset ? View.VISIBLE : hiddenVisibility);
            } else {
                divider.setVisibility(position != appTagViewFactory.items.size() - 1 - surveyOffset ? View.VISIBLE : hiddenVisibility);
            }
        }
    }

    @Override
    public void onItemBind(int position, ItemInfo data) {
        AppTagItemBinding appTagItemBinding = (AppTagItemBinding) this.binding;
        this.presenter.viewRef = new SoftReference<>(this);
        // The container's extend size uses the middle padding when the split layout is allowed and
        // the start padding otherwise.
        if (DeviceUtil2.isSplitAllowed()) {
            appTagItemBinding.layoutContainer.setExtendSize(middlePadding);
        } else {
            appTagItemBinding.layoutContainer.setExtendSize(startPadding);
        }
        // Only items where isHonor() is true show the install button; others get GONE, which
        // also skips the ad mark on the button below.
        appTagItemBinding.buttonContainer.setVisibility(data.isHonor() ? View.VISIBLE : View.GONE);
        AppInstallButton btnDownloadBlue = appTagItemBinding.downloadButton;
        // The download button is configured through a ResultDispatchCallback built from the item
        // and this holder, before its progress drawable is set.
        new ResultDispatchCallback(11, data, this).invoke(btnDownloadBlue);
        appTagItemBinding.downloadButton.setProgressButtonDrawable(R.drawable.progressbutton_progress_layer_default_blue);
        appTagItemBinding.layoutContainer.setOnClickListener(new ClickDispatcher(this, position, data, 13));
        TagAppInfo appInfo = data.getAppInfo();
        // Ad-recommended apps always get touch tracking on the item root, and on the download
        // button only while its container is visible.
        if (appInfo != null && Objects.equals(appInfo.getAdRecommend(), Boolean.TRUE)) {
            View buttonContainer = appTagItemBinding.buttonContainer;
            if (buttonContainer.getVisibility() == View.VISIBLE) {
                AppInstallButton btnDownloadBlue2 = appTagItemBinding.downloadButton;
                AppLog.bindTouchTracker(R.id.btn_download_blue, btnDownloadBlue2);
            }
            View itemView = this.itemView;
            AppLog.bindTouchTracker(R.id.app_item_root, itemView);
        }
        // Exposure is reported for the container with this position and item before the texts are
        // filled in.
        super.reportExposure(position, appTagItemBinding.layoutContainer, data);
        String name = data.getName();
        // When the name is null, the name text, its content description and the system label are
        // left untouched.
        if (name != null) {
            appTagItemBinding.appName.setContentDescription(name);
            String keyword = this.keywordProvider.currentKeyword();
            if (keyword.length() > 0) {
                this.highlightKeyword = keyword;
            }
            TagAppInfo appInfo2 = data.getAppInfo();
            final String pkgName = appInfo2 != null ? appInfo2.getPkgName() : null;
            // Apps on the block list show the system label and defer highlighting with post, so it
            // runs later on the UI thread and uses whatever highlightKeyword holds at that point;
            // this branch does not reset the name width.
            if (ResultPageController.isInBlockList(pkgName)) {
                appTagItemBinding.systemAppLabel.setVisibility(View.VISIBLE);
                HwTextView hwTextView = appTagItemBinding.appName;
                hwTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        String str = ResultTagNormalAppPresenter.this.highlightKeyword;
                        if (str != null) {
                            // The name view highlights the keyword itself (its bidi wrap and colour as default).
                            appTagItemBinding.appName.setKeyword(str, name, true, null);
                        }
                    }
                });
            } else {
                appTagItemBinding.systemAppLabel.setVisibility(View.GONE);
                HwTextView hwTextView2 = appTagItemBinding.appName;
                // With WRAP_CONTENT the name width fits its text when the label is hidden.
                hwTextView2.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                String str = this.highlightKeyword;
                if (str != null) {
                    appTagItemBinding.appName.setKeyword(str, name, true, null);
                }
            }
        }
        HwTextView tvAppVersionName = appTagItemBinding.appVersionName;
        // The version string is formatted with one argument; a missing version name is formatted
        // as an empty string.
        String string = appTagItemBinding.appVersionName.getResources().getString(R.string.six_app_version);
        Object[] objArr = new Object[1];
        TagAppInfo appInfo3 = data.getAppInfo();
        String verName = appInfo3 != null ? appInfo3.getVerName() : null;
        if (verName == null) {
            verName = "";
        }
        objArr[0] = verName;
        String strFormat = String.format(string, Arrays.copyOf(objArr, 1));
        ExtKt.textWithDescription(tvAppVersionName, strFormat);
        String brief = null;
        TagAppInfo appInfo4 = data.getAppInfo();
        String company = appInfo4 != null ? appInfo4.getCompany() : null;
        // A non-blank company name wins over the brief: a company of only spaces is blank, so the
        // brief is used instead. A null or empty result hides the description; otherwise the text
        // is shown trimmed.
        if (company != null && !StringsKt.isBlank(company)) {
            TagAppInfo appInfo5 = data.getAppInfo();
            if (appInfo5 != null) {
                brief = appInfo5.getCompany();
            }
        } else {
            brief = data.getBrief();
        }
        HwTextView tvAppDesc = appTagItemBinding.appDesc;
        if (brief == null || brief.length() == 0) {
            tvAppDesc.setVisibility(View.GONE);
        } else {
            ExtKt.textWithDescription(tvAppDesc, StringsKt.trim(brief).toString());
            tvAppDesc.setVisibility(View.VISIBLE);
        }
        TagAppInfo appInfo6 = data.getAppInfo();
        // A null app info passes a null icon URL to loadIcon.
        loadIcon(appTagItemBinding.appIcon, appInfo6 != null ? appInfo6.getIconUrl() : null);
        // onPositionChanged runs only for items marked to show a divider; all other items keep it
        // hidden with INVISIBLE.
        if (data.getDividerVisible()) {
            onPositionChanged(position);
        } else {
            appTagItemBinding.divider.setVisibility(View.INVISIBLE);
        }
    }
}
