/*
 * Drives a foldable card that lists recommended-service items, with each child view of the item
 * container bound to one TopCardVos. initItemViews binds every child through the card's
 * RecommendedServiceCardViewHolder and measures it. It then caches on the first item either the
 * collapsed height, when folded, or the full height, and getFullHeight and getCollapsedHeight read
 * those values back. fold and expand toggle separator lines, the first item's fold flag and a
 * click report carrying cardId, so the first item acts as shared state for the whole card. expand
 * rebuilds the children before initItemViews when their count no longer matches the items.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.Button;
import com.hihonor.search.feature.mainpage.data.remote.model.Content;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkList;
import com.hihonor.search.feature.mainpage.data.remote.model.RecomServiceCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MultiItemCard extends BaseMultiItemCard {
    /**
     * Sent as the card id in every fold and expand report.
     */
    public final String cardId = "881301122";

    public MultiItemCard() {
        super(null);
    }

    @Override // unnamed.BaseMultiItemCard
    public final void onEmpty() {
    }

    @Override // unnamed.BaseMultiItemCard
    public final void fold() {
        // Hides the separator under the last row still visible when folded: with 5 items and
        // foldCount 2 it is child 1, and with fewer items than foldCount it is the last item's
        // row.
        getItemContainer().getChildAt(Math.min(getItems().size(), this.foldCount) - 1).findViewById(R.id.line_view).setVisibility(4);
        LogUtils.INSTANCE.i("MultiItemCard", "onFold");
        TopCardVos topCardVos = (TopCardVos) CollectionUtils.firstOrNull(getItems());
        if (topCardVos != null) {
            // The fold flag is kept on the first item only, and it stands for the whole card.
            topCardVos.setFold(true);
        }
        TopCardVos topCardVos2 = (TopCardVos) CollectionUtils.firstOrNull(getItems());
        // An empty item list and a null reqId both report an empty string.
        String reqId = topCardVos2 == null ? "" : topCardVos2.getReqId();
        if (reqId == null) {
            reqId = "";
        }
        // Fold reports use action "2", and expand reports use "1".
        TopCardTracker.reportClickDefault(this.cardId, "2", reqId);
    }

    @Override // unnamed.BaseMultiItemCard
    public final int getFullHeight() {
        TopCardVos topCardVos = (TopCardVos) CollectionUtils.firstOrNull(getItems());
        // Heights live only on the first item; an empty card reports 0.
        return topCardVos != null ? topCardVos.getItemAllHeight() : 0;
    }

    @Override // unnamed.BaseMultiItemCard
    public final int getCollapsedHeight() {
        TopCardVos topCardVos = (TopCardVos) CollectionUtils.firstOrNull(getItems());
        if (topCardVos != null && topCardVos.getItemCollapseHeight() == 0) {
            // When no collapsed height is cached yet, it is derived as the full height divided by
            // the shown item count and then stored, so later calls reuse it: 600 px with 4 items
            // and maxCount 3 gives 200.
            topCardVos.setItemCollapseHeight(topCardVos.getItemAllHeight() / Math.min(getItems().size(), this.maxCount));
        }
        if (topCardVos != null) {
            return topCardVos.getItemCollapseHeight();
        }
        return 0;
    }

    @Override // unnamed.BaseMultiItemCard
    public final void expand() {
        int childCount = getItemContainer().getChildCount();
        int iMin = Math.min(getItems().size(), this.maxCount);
        // Children are recreated and rebound only when their count differs from min(items,
        // maxCount); otherwise the existing views keep their bindings.
        if (childCount != iMin) {
            createItemViews(iMin);
            initItemViews();
        }
        int childCount2 = getItemContainer().getChildCount();
        for (int i = 0; i < childCount2; i++) {
            // Every row shows its separator (0 is VISIBLE) except the last, which is hidden with
            // INVISIBLE (4) so that it keeps its space.
            if (i == getItemContainer().getChildCount() - 1) {
                getItemContainer().getChildAt(i).findViewById(R.id.line_view).setVisibility(4);
            } else {
                getItemContainer().getChildAt(i).findViewById(R.id.line_view).setVisibility(0);
            }
        }
        LogUtils.INSTANCE.i("MultiItemCard", "onExpand");
        TopCardVos topCardVos = (TopCardVos) CollectionUtils.firstOrNull(getItems());
        if (topCardVos != null) {
            // Cleared again on the first item to mark the card as expanded.
            topCardVos.setFold(false);
        }
        TopCardVos topCardVos2 = (TopCardVos) CollectionUtils.firstOrNull(getItems());
        String reqId = topCardVos2 == null ? "" : topCardVos2.getReqId();
        if (reqId == null) {
            reqId = "";
        }
        TopCardTracker.reportClickDefault(this.cardId, "1", reqId);
    }

    public final void initItemViews() {
        int childCount = getItemContainer().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getItemContainer().getChildAt(i);
            Intrinsics.checkNotNull(childAt);
            // Child i is bound to item i, so the item list must have at least as many entries as
            // the container has children.
            Object obj = getItems().get(i);
            Bindable multiItem = this.iMultiItem;
            // iMultiItem must be set before this runs; otherwise an uninitialized-property
            // exception is thrown.
            if (multiItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iMultiItem");
                throw null;
            }
            RecommendedServiceCardViewHolder cardAdapter = (RecommendedServiceCardViewHolder) multiItem;
            TopCardVos topCardVos = (TopCardVos) obj;
            Intrinsics.checkNotNullParameter(topCardVos, "data");
            RecomServiceCard recomServiceCard = topCardVos.getRecomServiceCard();
            // Items without a RecomServiceCard skip binding but are still measured below.
            if (recomServiceCard != null) {
                RecommendedService service = cardAdapter.recommendedService;
                service.getClass();
                LogUtils.INSTANCE.i("TopCardAdapter", "RecommendedService initItemView");
                List<Content> contents = recomServiceCard.getContent();
                // Only the first Content of the card is shown; a null or empty content list leaves
                // every text empty and passes a null logo URL.
                Content content = contents != null ? (Content) CollectionUtils.firstOrNull(contents) : null;
                String appName = content != null ? content.getAppName() : null;
                if (appName != null && appName.length() != 0) {
                    String brief = content != null ? content.getBrief() : null;
                    if (brief != null) {
                        brief.length();
                    }
                }
                Recyclable host = service.getHost();
                if (host != null) {
                    RecommendedServiceCardViewHolder holder = (RecommendedServiceCardViewHolder) host;
                    TopCardItemBinding binding = holder.getItemBinding(i);
                    // The tag is hidden but keeps its space (INVISIBLE), while the extra view is
                    // removed from layout (GONE).
                    binding.layoutTag.root.setVisibility(4);
                    binding.viewExtra.setVisibility(8);
                    // The type label width is capped at 60 dip on a phone and at 80 dip on a fully
                    // unfolded foldable or a pad.
                    int maxWidth = !DeviceUtil2.isFoldingScreenFull() && !DeviceUtil2.isPad()
                            ? holder.getContext().getResources().getDimensionPixelSize(R.dimen.ui_60_dip)
                            : holder.getContext().getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_80_dip);
                    binding.tvType.setMaxWidth(maxWidth);
                }
                Recyclable textHost = service.getHost();
                if (textHost != null) {
                    String keyword = "";
                    String nameText = content != null ? content.getAppName() : null;
                    if (nameText == null) {
                        nameText = "";
                    }
                    String title = content != null ? content.getTitle() : null;
                    if (title == null) {
                        title = "";
                    }
                    String briefText = content != null ? content.getBrief() : null;
                    if (briefText == null) {
                        briefText = "";
                    }
                    RecommendedServiceCardViewHolder holder = (RecommendedServiceCardViewHolder) textHost;
                    TopCardItemBinding binding = holder.getItemBinding(i);
                    Context context = holder.getContext();
                    // The search keyword comes from the SearchViewModel of the holder's context
                    // only when that context is a ViewModelStoreOwner; otherwise the empty keyword
                    // is used for highlighting.
                    ViewModelStoreOwner owner = context instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) context : null;
                    SearchViewModel viewModel = (SearchViewModel) (owner != null ? new ViewModelProvider(owner).get(SearchViewModel.class) : null);
                    if (viewModel != null) {
                        keyword = viewModel.getKeyword();
                    }
                    HwTextView tvName = binding.tvName;
                    Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
                    // A missing name, title or brief becomes an empty string first, so
                    // HighlightUtils never receives null text.
                    HighlightUtils.setHighlightText(keyword, nameText, tvName);
                    HwTextView tvTitle = binding.tvTitle;
                    Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                    HighlightUtils.setHighlightText(keyword, title, tvTitle);
                    HwTextView tvDes = binding.tvDes;
                    Intrinsics.checkNotNullExpressionValue(tvDes, "tvDes");
                    HighlightUtils.setHighlightText(keyword, briefText, tvDes);
                }
                Button button = recomServiceCard.getButton();
                String buttonDesc = button != null ? button.getButtonDesc() : null;
                String buttonText;
                // A non-blank button description wins; a missing button, or a null or blank
                // description, falls back to the top_card_open string.
                if (buttonDesc != null && !StringsKt.isBlank(buttonDesc)) {
                    Button button1 = recomServiceCard.getButton();
                    buttonText = button1 != null ? button1.getButtonDesc() : null;
                } else {
                    buttonText = AppContextHolder2.get().getResources().getText(R.string.top_card_open).toString();
                }
                Recyclable logoHost = service.getHost();
                if (logoHost != null) {
                    String coverUrl = content != null ? content.getCoverUrl() : null;
                    String type = content != null ? content.getType() : null;
                    RecommendedServiceCardViewHolder holder = (RecommendedServiceCardViewHolder) logoHost;
                    TopCardItemBinding binding = holder.getItemBinding(i);
                    HwImageView ivLogo = binding.ivLogo;
                    Intrinsics.checkNotNullExpressionValue(ivLogo, "ivLogo");
                    ImageLoader3.loadImage(ivLogo, coverUrl, new IndexedCallback(holder, 26));
                    binding.btnOpen.setText(buttonText);
                    HwTextView tvType = binding.tvType;
                    // The type label is shown only for non-empty text and is removed from layout
                    // otherwise.
                    if (type != null && type.length() != 0) {
                        tvType.setVisibility(0);
                        tvType.setText(type);
                    } else {
                        tvType.setVisibility(8);
                    }
                }
                Button linkButton = recomServiceCard.getButton();
                List<LinkList> linkList = linkButton != null ? linkButton.getLinkList() : null;
                ArrayList linkInfos;
                if (linkList != null) {
                    Iterable<LinkList> iterable = linkList;
                    // Each LinkList becomes a LinkInfo with the same fields and null in the
                    // seventh slot. The list is presized to the source size when that is known, or
                    // else to 10, and it stays null when there is no button or no link list.
                    linkInfos = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                    for (LinkList link : iterable) {
                        linkInfos.add(new LinkInfo(link.getLinkType(), link.getLink(), link.getAppName(),
                                link.getPkgName(), link.getMinVersionCode(), link.getMinAndroidApiLevel(), null,
                                link.getType(), link.getAppId(), link.getPath(), link.getKey(),
                                link.getPriorityLevel()));
                    }
                } else {
                    linkInfos = null;
                }
                Recyclable rootHost = service.getHost();
                View root;
                if (rootHost != null) {
                    root = ((RecommendedServiceCardViewHolder) rootHost).getItemBinding(i).root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                } else {
                    root = null;
                }
                // The whole row and the open button get separate listeners that share the same
                // links; the last argument tells them apart, 1 for the row and 2 for the button.
                if (root != null) {
                    root.setOnClickListener(new TopCardClickListener(root, service, topCardVos, linkInfos, recomServiceCard, 1));
                }
                Recyclable buttonHost = service.getHost();
                View btnOpen;
                if (buttonHost != null) {
                    btnOpen = ((RecommendedServiceCardViewHolder) buttonHost).getItemBinding(i).btnOpen;
                    Intrinsics.checkNotNullExpressionValue(btnOpen, "btnOpen");
                } else {
                    btnOpen = null;
                }
                if (btnOpen != null) {
                    btnOpen.setOnClickListener(new TopCardClickListener(btnOpen, service, topCardVos, linkInfos, recomServiceCard, 2));
                }
            }
            // Each row is measured at wrap-content with an unspecified (0, 0) spec, and its height
            // is then pinned to the measured value, so the row keeps that fixed height from then
            // on.
            childAt.getLayoutParams().height = -2;
            childAt.measure(0, 0);
            childAt.getLayoutParams().height = childAt.getMeasuredHeight();
        }
        // When folded, the container's wrap-content height is measured and cached as the collapsed
        // height only if none is cached yet, so the first measurement sticks.
        if (this.isFolded) {
            TopCardVos topCardVos = (TopCardVos) CollectionUtils.firstOrNull(getItems());
            View viewH = getItemContainer();
            if (topCardVos != null && topCardVos.getItemCollapseHeight() == 0) {
                viewH.getLayoutParams().height = -2;
                viewH.getLayoutParams().width = -1;
                viewH.measure(0, 0);
                topCardVos.setItemCollapseHeight(viewH.getMeasuredHeight());
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            viewH.getMeasuredHeight();
            return;
        }
        // When expanded, the full height is remeasured on each call and overwrites the cached
        // value on the first item.
        TopCardVos topCardVos2 = (TopCardVos) CollectionUtils.firstOrNull(getItems());
        View viewH2 = getItemContainer();
        if (topCardVos2 != null) {
            viewH2.getLayoutParams().height = -2;
            viewH2.getLayoutParams().width = -1;
            viewH2.measure(0, 0);
            topCardVos2.setItemAllHeight(viewH2.getMeasuredHeight());
            LogUtils logUtils2 = LogUtils.INSTANCE;
            viewH2.getMeasuredHeight();
        }
    }
}
