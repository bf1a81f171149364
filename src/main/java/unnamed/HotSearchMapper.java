/*
 * Packs many small Kotlin callbacks into one Function1, with kind picking which body invoke runs.
 * Kinds 0, 12, 14, 16, 18, 20, 22, 24, 25 and 28 are setup lambdas. Each receives a CallbackPair,
 * stores a new HotSearchMapper of a paired kind in one of its slots, and returns Unit. The paired
 * kinds then act as the stored callbacks: kind 1 tints a drawable, and the image-load failure
 * kinds log and return false. The remaining kinds map hot-search models to strings or booleans.
 * Each branch casts obj without checking, so the argument's type must match the kind.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.graphics.drawable.Drawable;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class HotSearchMapper implements Function1 {
    public final int kind;

    public HotSearchMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every branch that produces no real result.
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.kind) {
            // Unlike the image-load setup kinds, this fills the pair's second slot, with a kind 1
            // drawable callback.
            case 0:
                CallbackPair requestListener = (CallbackPair) obj;
                Intrinsics.checkNotNullParameter(requestListener, "$this$requestListener");
                requestListener.second = new HotSearchMapper(1);
                return unit;
            case 1:
                Drawable drawable = (Drawable) obj;
                // The tint colour depends on the feature flag: the secondary inverse text colour
                // when it is set, the dark app-bar icon colour otherwise. A null drawable is left
                // untouched, and false is returned on every path.
                if (FeatureFlags2.isFeatureD()) {
                    if (drawable != null) {
                        CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable);
                    }
                } else if (drawable != null) {
                    CommonUtils.tintDrawable(R.color.magic_appbar_icon_dark, null, drawable);
                }
                return Boolean.FALSE;
            case 2:
                ((Integer) obj).intValue();
                int i = DefaultHistoryViewHolder.VIEW_TYPE;
                return unit;
            case 3:
                ((Integer) obj).intValue();
                int i2 = HistoryStyle4ViewHolder.NONE;
                return unit;
            // Cases 4 and 11 are the same: each maps a tag to String.valueOf of its tag.
            case 4:
                TagVos it = (TagVos) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return String.valueOf(it.getTag());
            // True only when the search code is non-null and has a non-whitespace character; for
            // example "  " gives false and "a1" gives true.
            case 5:
                IHotSearch it2 = (IHotSearch) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                String searchCode = it2.searchCode();
                if (searchCode != null && !StringsKt.isBlank(searchCode)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // A null throwable is accepted; in that case null is passed as the message part of the
            // warning.
            case 6:
                Throwable th = (Throwable) obj;
                int i3 = HotSearchFloor.FLOOR_TYPE;
                LogUtils.INSTANCE.w("HotSearchFloor", StringUtils3.concat("loadDataCompletion ", th != null ? th.getMessage() : null));
                return unit;
            // Picks a package name: the app info's name for app entries, the item's package name
            // for word entries, and an empty string for any other type or a null name. Case 9
            // repeats this exactly, as case 10 repeats case 8.
            case 7:
                IHotSearchInfo fillHotSearchData = (IHotSearchInfo) obj;
                Intrinsics.checkNotNullParameter(fillHotSearchData, "it");
                if (fillHotSearchData instanceof HotSearchAppInfoClient) {
                    String pName = ((HotSearchAppInfoClient) fillHotSearchData).getAppInfo().getPName();
                    return pName != null ? pName : "";
                } else if (fillHotSearchData instanceof HotSearchWordClient) {
                    String packageName = ((HotSearchWordClient) fillHotSearchData).getItem().getPackageName();
                    return packageName != null ? packageName : "";
                } else {
                    return "";
                }
            // Returns the card's package name, with null mapped to an empty string.
            case 8:
                CardVos it3 = (CardVos) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                String pkgName = it3.pkgName();
                return pkgName != null ? pkgName : "";
            case 9:
                IHotSearchInfo fillHotSearchData2 = (IHotSearchInfo) obj;
                Intrinsics.checkNotNullParameter(fillHotSearchData2, "it");
                if (fillHotSearchData2 instanceof HotSearchAppInfoClient) {
                    String pName2 = ((HotSearchAppInfoClient) fillHotSearchData2).getAppInfo().getPName();
                    return pName2 != null ? pName2 : "";
                } else if (fillHotSearchData2 instanceof HotSearchWordClient) {
                    String packageName2 = ((HotSearchWordClient) fillHotSearchData2).getItem().getPackageName();
                    return packageName2 != null ? packageName2 : "";
                } else {
                    return "";
                }
            case 10:
                CardVos it4 = (CardVos) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                String pkgName2 = it4.pkgName();
                return pkgName2 != null ? pkgName2 : "";
            case 11:
                TagVos itTag = (TagVos) obj;
                Intrinsics.checkNotNullParameter(itTag, "it");
                return String.valueOf(itTag.getTag());
            case 12:
                // Image-load setup: stores a kind 13 failure callback in the pair's first slot.
                // Kinds 14 to 22 follow the same shape, each with the next odd kind as its failure
                // callback.
                CallbackPair loadImage2 = (CallbackPair) obj;
                Intrinsics.checkNotNullParameter(loadImage2, "$this$loadImage");
                loadImage2.first = new HotSearchMapper(13);
                return unit;
            case 13:
                // Failure callback: logs under its own tag and returns false without reading the
                // exception.
                Exception it5 = (Exception) obj;
                LogUtils.INSTANCE.i("ServiceFloorItemView", "imageLoadUrl onFail");
                return Boolean.FALSE;
            case 14:
                CallbackPair loadImage3 = (CallbackPair) obj;
                Intrinsics.checkNotNullParameter(loadImage3, "$this$loadImage");
                loadImage3.first = new HotSearchMapper(15);
                return unit;
            case 15:
                Exception it6 = (Exception) obj;
                LogUtils.INSTANCE.i("TopAppCardViewHolder", "imageLoadUrl onFail");
                return Boolean.FALSE;
            case 16:
                CallbackPair loadImage4 = (CallbackPair) obj;
                int i6 = SecRecAppCardViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(loadImage4, "$this$loadImage");
                loadImage4.first = new HotSearchMapper(17);
                return unit;
            case 17:
                Exception it7 = (Exception) obj;
                int i7 = SecRecAppCardViewHolder.DEFAULT_VIEW_TYPE;
                LogUtils.INSTANCE.i("SecRecAppCardDefStyleVH", "imageLoadUrl onFail");
                return Boolean.FALSE;
            case 18:
                CallbackPair loadImage5 = (CallbackPair) obj;
                int i8 = GameCardViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loadImage5, "$this$loadImage");
                loadImage5.first = new HotSearchMapper(19);
                return unit;
            // Kinds 15, 19 and 21 log the same tag and message, so their log lines can't be told
            // apart.
            case 19:
                Exception it8 = (Exception) obj;
                int i9 = GameCardViewHolder.DEFAULT_VALUE;
                LogUtils.INSTANCE.i("TopAppCardViewHolder", "imageLoadUrl onFail");
                return Boolean.FALSE;
            case 20:
                CallbackPair loadImage6 = (CallbackPair) obj;
                Intrinsics.checkNotNullParameter(loadImage6, "$this$loadImage");
                loadImage6.first = new HotSearchMapper(21);
                return unit;
            case 21:
                Exception it9 = (Exception) obj;
                LogUtils.INSTANCE.i("TopAppCardViewHolder", "imageLoadUrl onFail");
                return Boolean.FALSE;
            case 22:
                CallbackPair loadImage7 = (CallbackPair) obj;
                Intrinsics.checkNotNullParameter(loadImage7, "$this$loadImage");
                loadImage7.first = new HotSearchMapper(23);
                return unit;
            // Unlike the other failure kinds, this logs nothing and only returns false.
            case 23:
                Exception it10 = (Exception) obj;
                return Boolean.FALSE;
            // Kinds 24 and 25 cross over: 24 installs kind 27 and 25 installs kind 26, and both of
            // those log the same tag.
            case 24:
                CallbackPair loadImage8 = (CallbackPair) obj;
                int i14 = TopAppCardPreorderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(loadImage8, "$this$loadImage");
                loadImage8.first = new HotSearchMapper(27);
                return unit;
            case 25:
                CallbackPair loadImage9 = (CallbackPair) obj;
                int i15 = TopAppCardPreorderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(loadImage9, "$this$loadImage");
                loadImage9.first = new HotSearchMapper(26);
                return unit;
            case 26:
                Exception it11 = (Exception) obj;
                int i16 = TopAppCardPreorderViewHolder.VIEW_TYPE;
                LogUtils.INSTANCE.i("TopAppCardDefStylePreorderViewHolder", "imageLoadUrl onFail");
                return Boolean.FALSE;
            case 27:
                Exception it12 = (Exception) obj;
                int i17 = TopAppCardPreorderViewHolder.VIEW_TYPE;
                LogUtils.INSTANCE.i("TopAppCardDefStylePreorderViewHolder", "imageLoadUrl onFail");
                return Boolean.FALSE;
            case 28:
                CallbackPair loadImage10 = (CallbackPair) obj;
                int i18 = TopAppCardDefStyleViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(loadImage10, "$this$loadImage");
                loadImage10.first = new HotSearchMapper(29);
                return unit;
            // Handles kind 29, which kind 28 installs, and also any unlisted kind; obj is still
            // cast to Exception, so other argument types throw ClassCastException.
            default:
                Exception it13 = (Exception) obj;
                int i19 = TopAppCardDefStyleViewHolder.VIEW_TYPE;
                LogUtils.INSTANCE.i("TopAppCardDefStyleViewHolder", "imageLoadUrl onFail");
                return Boolean.FALSE;
        }
    }
}
