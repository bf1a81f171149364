/*
 * Binds one hot-search row: an optional icon, a rank number or top badge, the word text and a
 * selected look, plus exposure reporting and click handling. bindItem casts the group and the
 * row's info to their client types, keeps them in hotSearchWords and selectedClient, and fills
 * each view from them. It ends by calling updateSelection, which reads hotSearchWords again, so
 * those fields must be set first. Whether the group's first item carries a top tag decides how
 * ranks are shown and numbered on every row.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchChildViewHolder2 extends BaseViewHolder4 {

    public static final int DEFAULT_FLAG = 0;

    public final Lazy lazyHotSearch;
    public final Context context;
    public final Activity activity;
    public final HotSearchChildBinding binding;
    /**
     * Replaced on every bindItem; null when the bound info is not a HotSearchWordClient, and each
     * reader below checks for that.
     */
    public HotSearchWordClient selectedClient;
    /**
     * The row's group, replaced on every bindItem and null when the model is not a
     * HotSearchWordsClient; updateSelection passes it on for highlighting.
     */
    public HotSearchWordsClient hotSearchWords;

    public HotSearchChildViewHolder2(ViewGroup parent, androidx.fragment.app.FragmentActivity activity) {
        super(new SearchViewFactory(R.layout.item_hot_search_child_v2,8).inflate(parent.getContext(),parent,Boolean.FALSE));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        context = parent.getContext();
        binding = HotSearchChildBinding.bind(itemView);
        lazyHotSearch = LazyKt.lazy(new LazyViewFactory(this,15));
        itemView.setOnClickListener(new ItemClickDispatcher(this,8));

    }

    @Override
    public final void bind4(IHotSearchInfo info, int spanCount, int layoutDirection, IHotSearch model) {
        // Exposure is reported only when both the info and the model are the client types;
        // otherwise this bind tracks nothing.
        if (model instanceof HotSearchWordsClient && info instanceof  HotSearchWordClient){
            HotSearchTracker.INSTANCE.reportExposure(binding.itemContainer, (HotSearchWordClient) info, (HotSearchWordsClient) model, spanCount, layoutDirection);
        }

    }

    @Override
    public final void onPositionChanged(int position) {
        binding.numLayout.rankText.setWidth(position);

    }

    @Override
    public final void bindItem(int i, IHotSearch iHotSearch, IHotSearchInfo iHotSearchInfo) {
        boolean z;
        HotSearchWordsClient iHotSearch_c = (iHotSearch instanceof HotSearchWordsClient) ? (HotSearchWordsClient) iHotSearch : null;
        HotSearchWordClient iHotSearchInfo_c = (iHotSearchInfo instanceof HotSearchWordClient) ? (HotSearchWordClient) iHotSearchInfo : null;
        this.hotSearchWords = iHotSearch_c;
        this.selectedClient = iHotSearchInfo_c;
        HotSearchWord item;
        CharSequence iconUrl = (iHotSearchInfo_c == null || (item = iHotSearchInfo_c.getItem()) == null) ? null : item.getIconUrl();
        HotSearchChildBinding itemHotSearchChildV2Binding = this.binding;
        // A null or empty icon URL hides the icon with GONE so it takes no space; otherwise the
        // URL is read again through selectedClient, which was just set from the same info.
        if (iconUrl == null || iconUrl.length() == 0) {
            itemHotSearchChildV2Binding.ivIcon.setVisibility(View.GONE);
        } else {
            itemHotSearchChildV2Binding.ivIcon.setVisibility(View.VISIBLE);
            HwImageView hwImageView = itemHotSearchChildV2Binding.ivIcon;
            Intrinsics.checkNotNullParameter(hwImageView, "ivIcon");
            HotSearchWordClient hotSearchWordClient = this.selectedClient;
            HotSearchWord item2;
            ImageLoader3.loadImage(hwImageView, (hotSearchWordClient == null || (item2 = hotSearchWordClient.getItem()) == null) ? null : item2.getIconUrl(), null);
        }
        String topTag = null;
        List<IHotSearchInfo> hotSearchItems;
        IHotSearchInfo iHotSearchInfo2;
        HotSearchWord hotSearchWord2;
        // The top tag comes from the group's first item, not from this row, so all rows of a group
        // agree on whether a top entry exists.
        if (iHotSearch_c != null && (hotSearchItems = iHotSearch_c.getHotSearchItems()) != null && (iHotSearchInfo2 = CollectionsKt.firstOrNull(hotSearchItems)) != null && (hotSearchWord2 = iHotSearchInfo2.getItem()) != null) {
            topTag = hotSearchWord2.getTopTag();
        }
        // With no top tag the badge is removed and the number shows seqNo unchanged, or an empty
        // string when the info or its seqNo is missing.
        if (topTag == null || topTag.length() <= 0) {
            itemHotSearchChildV2Binding.tvIcon.setVisibility(View.GONE);
            HwTextView hwTextView = itemHotSearchChildV2Binding.tvNum;
            hwTextView.setVisibility(View.VISIBLE);
            HotSearchWordClient hotSearchWordClient2 = this.selectedClient;
            Integer seqNo2;
            hwTextView.setText((hotSearchWordClient2 == null || (seqNo2 = hotSearchWordClient2.getSeqNo()) == null) ? "" : seqNo2.toString());
        } else {
            // With a top tag, row 0 shows the badge and makes the number INVISIBLE, so it still
            // takes its space; other rows hide the badge the same way and show the number.
            if (i == 0) {
                itemHotSearchChildV2Binding.tvIcon.setVisibility(View.VISIBLE);
                HwImageView hwImageView2 = itemHotSearchChildV2Binding.tvIcon;
                Intrinsics.checkNotNullParameter(hwImageView2, "tvIcon");
                ImageLoader3.loadImage(hwImageView2, R.drawable.icon_top_tag, null);
                itemHotSearchChildV2Binding.tvNum.setVisibility(View.INVISIBLE);
            } else {
                itemHotSearchChildV2Binding.tvIcon.setVisibility(View.INVISIBLE);
                itemHotSearchChildV2Binding.tvNum.setVisibility(View.VISIBLE);
            }
            HwTextView hwTextView2 = itemHotSearchChildV2Binding.tvNum;
            HotSearchWordClient hotSearchWordClient3 = this.selectedClient;
            Integer seqNo;
            // Under a top tag ranks shift down by one: a row with seqNo 3 displays 2.
            hwTextView2.setText((hotSearchWordClient3 == null || (seqNo = hotSearchWordClient3.getSeqNo()) == null) ? "" : Integer.valueOf(seqNo.intValue() - 1).toString());
        }
        HwTextView hwTextView3 = itemHotSearchChildV2Binding.tvHotSearchContent;
        Intrinsics.checkNotNullParameter(hwTextView3, "tvHotSearchContent");
        HotSearchWordClient hotSearchWordClient4 = this.selectedClient;
        HotSearchWord item7;
        String name = (hotSearchWordClient4 == null || (item7 = hotSearchWordClient4.getItem()) == null) ? null : item7.getName();
        HotSearchWordClient hotSearchWordClient5 = this.selectedClient;
        Integer seqNo3;
        String description = (hotSearchWordClient5 == null || (seqNo3 = hotSearchWordClient5.getSeqNo()) == null) ? null : seqNo3.toString();
        HotSearchWordClient hotSearchWordClient6 = this.selectedClient;
        HotSearchWord item8;
        // The word name is passed both as the text and as the last argument, with the seqNo string
        // as the description.
        ExtKt.textWithDescription(hwTextView3, name, description, (hotSearchWordClient6 == null || (item8 = hotSearchWordClient6.getItem()) == null) ? null : item8.getName());
        HotSearchWordClient hotSearchWordClient7 = this.selectedClient;
        if (hotSearchWordClient7 != null && hotSearchWordClient7.isSelect()) {
            z = true;
        } else {
            z = false;
        }
        // Selected only when selectedClient exists and reports isSelect; a missing client counts
        // as not selected.
        updateSelection(z);
        List<IHotSearchInfo> hotSearchItems2;
        IHotSearchInfo iHotSearchInfo3;
        HotSearchWord hotSearchWord3;
        String topTag2;
        // The same top-tag test as above shifts the index used for styling, so with a top tag row
        // 1 is styled as 0 and row 0 as -1.
        if (iHotSearch_c != null && (hotSearchItems2 = iHotSearch_c.getHotSearchItems()) != null && (iHotSearchInfo3 = CollectionsKt.firstOrNull(hotSearchItems2)) != null && (hotSearchWord3 = iHotSearchInfo3.getItem()) != null && (topTag2 = hotSearchWord3.getTopTag()) != null && topTag2.length() > 0) {
            i--;
        }
        HwTextView hwTextView4 = itemHotSearchChildV2Binding.tvNum;
        Intrinsics.checkNotNullParameter(hwTextView4, "tvNum");
        HotSearchUiUtils.styleTitleText(this.activity, hwTextView4, i);
        // Given the whole binding and selectedClient, which is null when the info was another
        // type.
        HotSearchUiUtils.bindHotNumView(this.activity, itemHotSearchChildV2Binding, this.selectedClient);

    }

    /**
     * Clears the content's background and padding before colouring the number and content by z, so
     * nothing set on that view earlier is left behind when applyHotSearchHighlight runs.
     */
    public final void updateSelection(boolean z) {
        HotSearchChildBinding linearLayout = this.binding;

        linearLayout.tvHotSearchContent.setBackground(null);
        HwTextView hwTextView = linearLayout.tvHotSearchContent;
        hwTextView.setPaddingRelative(0, 0, 0, 0);
        CoroutineLauncher.setTextColors(this.context, z, new TextView[]{linearLayout.tvNum, hwTextView});
        Context context = hwTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Intrinsics.checkNotNullParameter(hwTextView, "tvHotSearchContent");
        // Uses hotSearchWords from the last bindItem, so calling this before any bind passes null.
        HotSearchController.applyHotSearchHighlight(context, hwTextView, this.hotSearchWords, getPosition());
    }
}
