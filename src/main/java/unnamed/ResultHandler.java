/*
 * Kotlin Function1 that acts as one of five callbacks, chosen by kind. Kind 0 handles a
 * negative-feedback choice on an app card, and kind 1 handles the result of an unlock request on a
 * local result item. Kinds 2, 3 and any other value retry an ad icon load after an image load
 * error, for game data, an express ad and app data respectively. Each constructor fixes kind and
 * stores the objects its branch needs in the generic data, source and holder fields, whose types
 * differ per kind. invoke casts them back, checks that none is null and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.data.remote.model.AppData;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements Function1 {
    /**
     * Selects the invoke branch: the first, second and fourth constructors fix it at 0, 3 and 1,
     * while the third takes it from the caller.
     */
    public final int kind;
    /**
     * Per kind, this is the AppCardAdapter (0), SearchResultData (1), GameData (2),
     * PictureTextExpressAd (3) or AppData (any other).
     */
    public final Object data;
    /**
     * Per kind, this is the SuggestData (0), BaseLocalAdapter (1), RecomBaseViewHolder (3), or a
     * ValueHolder2 whose value holds the icon view (2 and any other).
     */
    public final Object source;

    /**
     * Kind 0 uses it to choose between blacklisting the item and setting the confirm-dialog flag,
     * and kind 1 uses it to decide whether to toggle collapse. The ad kinds pass it to loadAdIcon
     * unchanged.
     */
    public final boolean collapsible;
    /**
     * Per kind, this is the BaseViewHolder3 (0), LocalDataChildViewHolder2 (1), HwImageView (3) or
     * RecomBaseViewHolder (2 and any other); kind 3 keeps the view holder in source instead.
     */
    public final Object holder;
    /**
     * Passed to onBlacklistItem for kind 0, appended to the unlock log lines for kind 1, and used
     * as the log tag and loadAdIcon tag for the ad kinds.
     */
    public final String tag;

    public ResultHandler(AppCardAdapter appCardAdapter, SuggestData suggestData, boolean collapsible, BaseViewHolder3 baseViewHolder, String tag) {
        this.kind = 0;
        this.data = appCardAdapter;
        this.source = suggestData;
        this.collapsible = collapsible;
        this.holder = baseViewHolder;
        this.tag = tag;
    }

    public ResultHandler(String tag, PictureTextExpressAd pictureTextExpressAd, RecomBaseViewHolder recomHolder, boolean collapsible, HwImageView hwImageView) {
        this.kind = 3;
        this.tag = tag;
        this.data = pictureTextExpressAd;
        this.source = recomHolder;
        this.collapsible = collapsible;
        this.holder = hwImageView;
    }

    /**
     * Callers must pass kind 2 with GameData, or a value other than 0, 1 and 3 with AppData. Any
     * other pairing makes invoke cast the fields to the wrong types and throw.
     */
    public ResultHandler(String tag, Object data, ValueHolder2 valueHolder2, RecomBaseViewHolder recomBaseViewHolder, boolean collapsible, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.data = data;
        this.source = valueHolder2;
        this.holder = recomBaseViewHolder;
        this.collapsible = collapsible;
    }

    public ResultHandler(String tag, boolean collapsible, SearchResultData searchResultData, BaseLocalAdapter baseLocalAdapter, LocalDataChildViewHolder2 viewHolder) {
        this.kind = 1;
        this.tag = tag;
        this.collapsible = collapsible;
        this.data = searchResultData;
        this.source = baseLocalAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch returns this Unit; failures surface only as exceptions from the casts and
        // null checks.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        boolean collapsible = this.collapsible;
        String tag = this.tag;
        Object holder = this.holder;
        Object source = this.source;
        Object data = this.data;
        switch (kind) {
            case 0:
                AppCardAdapter appCardAdapter = (AppCardAdapter) data;
                SuggestData suggestData = (SuggestData) source;
                BaseViewHolder3 baseViewHolder = (BaseViewHolder3) holder;
                // obj is the chosen NegativeWord, and it is reported before either the blacklist
                // step or the flag step runs.
                NegativeWord click = (NegativeWord) obj;
                Intrinsics.checkNotNullParameter(appCardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(suggestData, "$value");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(tag, "$pkgName");
                // The report always passes "0" and false here, whichever path follows.
                AppCardAdapter.reportNegativeFeedback(click, "0", suggestData, false);
                // When collapsible is false the item is blacklisted at once; when true only the
                // static NegSecondConfirmDialog.confirmedOnce flag is set and nothing is removed.
                if (!collapsible) {
                    appCardAdapter.onBlacklistItem(suggestData, baseViewHolder, tag);
                } else {
                    NegSecondConfirmDialog.confirmedOnce = true;
                }
                return unit;
            case 1:
                SearchResultData searchResultData = (SearchResultData) data;
                BaseLocalAdapter baseLocalAdapter = (BaseLocalAdapter) source;
                LocalDataChildViewHolder2 viewHolder = (LocalDataChildViewHolder2) holder;
                // Unboxing makes a null obj throw before any of the checks run.
                boolean success = (Boolean) obj;
                Intrinsics.checkNotNullParameter(tag, "$reason");
                Intrinsics.checkNotNullParameter(searchResultData, "$itemData");
                Intrinsics.checkNotNullParameter(baseLocalAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                if (success) {
                    LogUtils.INSTANCE.i("BaseLocalAdp", "requestUnLock isSuccess = ".concat(tag));
                    // Collapse state flips only on success with collapsible set, and the icon is
                    // redrawn from the flipped state; for example, isCollapse true becomes false
                    // before updateCollapseIcon runs.
                    if (collapsible) {
                        searchResultData.setCollapse(!searchResultData.isCollapse());
                        baseLocalAdapter.updateCollapseIcon(viewHolder, searchResultData);
                    }
                    Context context = baseLocalAdapter.context;
                    // The presenter is told of the unlock click only when the adapter's context is
                    // a HomeActivity with a non-null searchPagePresenter.
                    HomeActivity homeActivity = context instanceof HomeActivity ? (HomeActivity) context : null;
                    if (homeActivity != null) {
                        SearchController basePagePresenter = homeActivity.searchPagePresenter;
                        if (basePagePresenter != null) {
                            basePagePresenter.onInputStateChanged("clickUnlockBtn", false);
                        }
                    }
                } else {
                    LogUtils.INSTANCE.i("BaseLocalAdp", "requestUnLock isFailed = ".concat(tag));
                }
                return unit;
            case 2:
                GameData gameData = (GameData) data;
                ValueHolder2 valueHolder2 = (ValueHolder2) source;
                RecomBaseViewHolder recomBaseViewHolder = (RecomBaseViewHolder) holder;
                Exception exc = (Exception) obj;
                int i = RecomBaseViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(tag, "$tag");
                Intrinsics.checkNotNullParameter(gameData, "$it");
                Intrinsics.checkNotNullParameter(valueHolder2, "$ivAppIcon");
                Intrinsics.checkNotNullParameter(recomBaseViewHolder, "this$0");
                LogUtils logUtils = LogUtils.INSTANCE;
                // exc may be null, in which case null is passed in place of its message instead of
                // failing.
                logUtils.e(tag, StringFormat.concat(gameData.getPackageName(), ", load ad images error: ", exc != null ? exc.getMessage() : null, " "));
                String packageName = gameData.getPackageName();
                // The icon is reloaded only when both the package name and the holder's
                // HwImageView are present; otherwise only the error is logged.
                if (packageName != null) {
                    HwImageView hwImageView = (HwImageView) valueHolder2.value;
                    if (hwImageView != null) {
                        recomBaseViewHolder.loadAdIcon(tag, collapsible, hwImageView, packageName);
                    }
                }
                return unit;
            case 3:
                // Unlike kind 2, the view comes straight from the holder field and the package
                // name is asserted non-null, so a missing package throws instead of skipping the
                // reload.
                BaseExpressAd pictureTextExpressAd = (PictureTextExpressAd) data;
                RecomBaseViewHolder recomBaseViewHolder2 = (RecomBaseViewHolder) source;
                HwImageView hwImageView2 = (HwImageView) holder;
                Exception exc2 = (Exception) obj;
                int i2 = RecomBaseViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(tag, "$tag");
                Intrinsics.checkNotNullParameter(pictureTextExpressAd, "$it");
                Intrinsics.checkNotNullParameter(recomBaseViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(hwImageView2, "$iv");
                LogUtils.INSTANCE.e(tag, StringFormat.concat(pictureTextExpressAd.getAppPackage(), ", load ad images error: ", exc2 != null ? exc2.getMessage() : null));
                String appPackage = pictureTextExpressAd.getAppPackage();
                Intrinsics.checkNotNullExpressionValue(appPackage, "getAppPackage(...)");
                recomBaseViewHolder2.loadAdIcon(tag, collapsible, hwImageView2, appPackage);
                return unit;
            default:
                // Same flow as kind 2, except that the package name comes from
                // AppData.getPkgName().
                AppData appData = (AppData) data;
                ValueHolder2 valueHolder22 = (ValueHolder2) source;
                RecomBaseViewHolder recomBaseViewHolder3 = (RecomBaseViewHolder) holder;
                Exception exc3 = (Exception) obj;
                int i3 = RecomBaseViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(tag, "$tag");
                Intrinsics.checkNotNullParameter(appData, "$it");
                Intrinsics.checkNotNullParameter(valueHolder22, "$ivAppIcon");
                Intrinsics.checkNotNullParameter(recomBaseViewHolder3, "this$0");
                LogUtils.INSTANCE.e(tag, StringFormat.concat(appData.getPkgName(), ", load ad images error: ", exc3 != null ? exc3.getMessage() : null, " "));
                String pkgName = appData.getPkgName();
                if (pkgName != null) {
                    HwImageView hwImageView3 = (HwImageView) valueHolder22.value;
                    if (hwImageView3 != null) {
                        recomBaseViewHolder3.loadAdIcon(tag, collapsible, hwImageView3, pkgName);
                    }
                }
                return unit;
        }
    }
}
