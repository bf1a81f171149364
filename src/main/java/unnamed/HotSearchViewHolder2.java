/*
 * Binds one hot-search row: the word's rank, name, brief, optional brief suffix and icon, plus its
 * selection styling, and reports the row's exposure. bindItem narrows its arguments to
 * HotSearchWordsClient and HotSearchWordClient and stores them in selectedWords and selectedWord.
 * setSelected, which bindItem calls, then reads selectedWords for the highlight, so a bind has to
 * run before setSelected. Inflation happens in createItemView before the superclass constructor
 * runs, and clicks on the whole row go to an ItemClickDispatcher.
 */
package unnamed;

import android.widget.TextView;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class HotSearchViewHolder2 extends BaseViewHolder4 {
    public static final int DEFAULT_SEQ = 0;
    public final Activity activity;
    public final HotSearchSty3Binding binding;
    public final Lazy lazyData$delegate;
    /**
     * Set on every bindItem, becoming null when the bound objects are not of these client types.
     */
    public HotSearchWordClient selectedWord;
    public HotSearchWordsClient selectedWords;

    /**
     * The view is inflated before super() because the superclass needs it. The binding is taken
     * from that view, and the icon's corners are rounded once here using the 10dip dimension.
     */
    public HotSearchViewHolder2(ViewGroup viewGroup, FragmentActivity activity2) {
        super(createItemView(viewGroup, activity2));
        this.activity = activity2;
        HotSearchSty3Binding itemBinding = HotSearchSty3Binding.bind(this.itemView);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
        this.binding = itemBinding;
        this.lazyData$delegate = LazyKt.lazy(new LazyViewFactory(this, 17));
        DrawableUtils.applyRoundCorner(itemBinding.appIcon, itemBinding.appIcon.getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_10_dip), null, null, null, 14);
        this.itemView.setOnClickListener(new ItemClickDispatcher(this, 10));
    }

    private static View createItemView(ViewGroup parent, FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Passing Boolean.FALSE keeps the inflated row detached from parent; the holder's owner
        // attaches it later.
        SearchViewFactory b = new SearchViewFactory(R.layout.item_hot_search_sty3, 12);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return b.inflate(context, parent, Boolean.FALSE);
    }

    @Override
    public final void bind4(IHotSearchInfo iHotSearchInfo, int l, int i, IHotSearch iHotSearch) {
        HotSearchWordsClient iHotSearch2 = (iHotSearch instanceof HotSearchWordsClient) ? (HotSearchWordsClient) iHotSearch : null;
        if (iHotSearch2 != null) {
            HotSearchWordClient iHotSearchInfo2 = (iHotSearchInfo instanceof HotSearchWordClient) ? (HotSearchWordClient) iHotSearchInfo : null;
            if (iHotSearchInfo2 != null) {
                HotSearchWordReporter hotSearchWordReporter = HotSearchWordReporter.INSTANCE;
                hotSearchWordReporter.reportExposure(this.binding.root, iHotSearchInfo2, iHotSearch2, l, i);
            }
        }
    }

    @Override
    public final void onPositionChanged(int i) {
        // The incoming value is applied to the rank text with setWidth, which takes pixels.
        this.binding.hotNumLayout.rankText.setWidth(i);
    }

    @Override
    public final void bindItem(int i, IHotSearch iHotSearch, IHotSearchInfo iHotSearchInfo) {
        final HotSearchWordsClient iHotSearchWordsClient = iHotSearch instanceof HotSearchWordsClient ? (HotSearchWordsClient) iHotSearch : null;
        final HotSearchWordClient cardInfo = (iHotSearchInfo instanceof HotSearchWordClient) ? (HotSearchWordClient) iHotSearchInfo : null;
        this.selectedWords = iHotSearchWordsClient;
        this.selectedWord = cardInfo;
        HotSearchSty3Binding viewBinding = this.binding;
        viewBinding.num.setText(String.valueOf(cardInfo != null ? cardInfo.getSeqNo() : null));
        HwTextView hwTextView = viewBinding.appName;
        Intrinsics.checkNotNullExpressionValue(hwTextView, "tvAppName");
        HotSearchWord item;
        Integer id;
        // Gives the name as the text, the item id rendered as a string, and the name again.
        ExtKt.textWithDescription(hwTextView, cardInfo != null && (item = cardInfo.getItem()) != null ? item.getName() : null, cardInfo != null && (item = cardInfo.getItem()) != null && (id = item.getId()) != null ? id.toString() : null, cardInfo != null && (item = cardInfo.getItem()) != null ? item.getName() : null);
        HwTextView hwTextView2 = viewBinding.appDesc;
        Intrinsics.checkNotNullExpressionValue(hwTextView2, "tvAppDesc");
        ExtKt.textWithDescription(hwTextView2, cardInfo != null && (item = cardInfo.getItem()) != null ? item.getBrief() : null);
        View suffixView = viewBinding.desDivider;
        String briefSuffix = cardInfo != null && (item = cardInfo.getItem()) != null ? item.getBriefSuffix() : null;
        // The divider is shown only when the suffix has text; for a null or "" suffix it is GONE.
        suffixView.setVisibility((briefSuffix == null || briefSuffix.length() == 0) ? View.GONE : View.VISIBLE);
        HwTextView hwTextView4 = viewBinding.appDescSuffix;
        Intrinsics.checkNotNullExpressionValue(hwTextView4, "tvAppDescSuffix");
        ExtKt.textWithDescription(hwTextView4, cardInfo != null && (item = cardInfo.getItem()) != null ? item.getBriefSuffix() : null);
        String searchCode;
        // A missing search code becomes an empty string (the icon's load-failure listener,
        // IconLoadCallback, reports the word's name and icon URL instead).
        if (iHotSearchWordsClient == null || (searchCode = iHotSearchWordsClient.getSearchCode()) == null) {
            searchCode = "";
        }
        HwImageView hwImageView = viewBinding.appIcon;
        Intrinsics.checkNotNullExpressionValue(hwImageView, "ivAppIcon");
        String iconUrl = cardInfo != null && (item = cardInfo.getItem()) != null ? item.getIconUrl() : null;
        // An empty transformer array, so the icon is loaded without extra transforms.
        final ResourceTransformer[] resourceTransformerArr = new ResourceTransformer[0];
        IconLoadCallback iconLoadListener = new IconLoadCallback(this, cardInfo != null && (item = cardInfo.getItem()) != null ? item.getName() : null, iconUrl);
        // The same translucent avatar colour is passed in two colour slots, and the listener
        // receives the word's name and icon URL.
        ImageLoader3.loadImage(hwImageView, iconUrl, 2, R.color.magic_color_avatar_icon_bg_default_translucent, null, R.color.magic_color_avatar_icon_bg_default_translucent, null, 0, false, null, null, resourceTransformerArr, null, null, iconLoadListener, 3932116);
        // A row with no card is drawn unselected.
        setSelected(cardInfo != null && cardInfo.isSelect());
        HwTextView tvNum = viewBinding.num;
        Intrinsics.checkNotNullExpressionValue(tvNum, "tvNum");
        Activity activity = this.activity;
        // The rank text is styled from the adapter position i.
        HotSearchUiUtils.styleTitleText(activity, tvNum, i);
        HotSearchUiUtils.bindHotNumView(activity, viewBinding, cardInfo);
        // The icon is drawn larger when the config flag is "1".
        int dimensionPixelSize;
        // The icon is 48dip when AiLog.appIconSizeSwitch is set and 44dip otherwise, converted to
        // pixels.
        if (AiLog.appIconSizeSwitch) {
            dimensionPixelSize = this.itemView.getResources().getDimensionPixelSize(R.dimen.ui_48_dip);
        } else {
            dimensionPixelSize = this.itemView.getResources().getDimensionPixelSize(R.dimen.ui_44_dip);
        }
        ViewGroup.LayoutParams layoutParams = hwImageView.getLayoutParams();
        // Existing layout params are edited in place so the icon keeps its other layout
        // attributes.
        if (layoutParams != null) {
            layoutParams.width = dimensionPixelSize;
            layoutParams.height = dimensionPixelSize;
        } else {
            new FrameLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        }
        // Corners are rounded again after the resize so the radius matches the new size.
        DrawableUtils.applyRoundCorner(hwImageView, hwImageView.getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_10_dip), null, null, null, 14);
    }

    /**
     * The name's background and padding are cleared first, so styling left from an earlier bind of
     * a reused view does not carry over. The number and name colours then follow z, and the
     * highlight uses selectedWords together with the holder's current position.
     */
    public final void setSelected(boolean z) {
        HotSearchSty3Binding viewBinding = this.binding;
        HwTextView hwTextView = viewBinding.appName;
        hwTextView.setBackground(null);
        hwTextView.setPaddingRelative(0, 0, 0, 0);
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        CoroutineLauncher.setTextColors(context, z, new TextView[]{this.binding.num, this.binding.appName});
        Context context2 = hwTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Intrinsics.checkNotNullExpressionValue(hwTextView, "tvAppName");
        HotSearchController.applyHotSearchHighlight(context2, hwTextView, this.selectedWords, getPosition());
    }
}
