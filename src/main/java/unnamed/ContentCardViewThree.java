/*
 * Builds a content card whose body is a header plus a row of four image-and-title cells, with a
 * bottom button area inflated from one of two ViewStubs. The view binding is created lazily on
 * first use, and each binding-based accessor goes through getViewThreeBinding to hand the header,
 * cells, brand views and content container to the base card class. The bottom-area accessors
 * instead search the view returned by getBottomLayout(), so they return null whenever that is
 * null. applyCardMargins sizes the four images from the card's width and height, sets the header
 * padding and cell margins, then binds cover images and titles for the first four content entries.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import kotlin.text.StringsKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.adsdk.brand.BrandAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;
import kotlin.Lazy;

public final class ContentCardViewThree extends BaseContentCardView {

    /**
     * Kept so applyCardMargins can read dimension resources through it.
     */
    public final Context context;

    /**
     * Built on the first getViewThreeBinding call; the same binding object is returned to each
     * later call for the card's lifetime.
     */
    public final Lazy bindingLazy =
            LazyKt.lazy(new DialogInitAction(this, 15));

    /**
     * Forwards the exposure helper to the base class and keeps the context for the dimension
     * lookups in applyCardMargins.
     */
    public ContentCardViewThree(Context context, RecyclerViewExposureHelper recyclerViewExposureHelper) {
        super(context, null, 0, recyclerViewExposureHelper);
        this.context = context;
    }

    /**
     * Casts the lazily built value; each binding-based accessor below checks this for null before
     * reading a field.
     */
    private final ContentCardViewThreeBinding getViewThreeBinding() {
        return (ContentCardViewThreeBinding) bindingLazy.getValue();
    }

    /**
     * Layout resource id for this card variant, reported to the base class through this override.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_content_card_view_three;
    }

    /**
     * Looked up by id inside the bottom area, so it resolves only once that area exists; the other
     * bottom-area getters work the same way.
     */
    @Override
    public HwTextView getAppVersionView() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout == null) return null;
        return bottomLayout.findViewById(R.id.tvAppVerName);
    }

    @Override
    public HnDownloadButton getButtonDownload() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout == null) return null;
        return bottomLayout.findViewById(R.id.hn_download_button);
    }

    @Override
    public LinearLayout getContentCardHead() {
        ContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding == null) return null;
        return viewThreeBinding.contentCardHead;
    }

    /**
     * The binding check only gates the lookup; the returned view comes from the bottom area, not
     * from the binding.
     */
    @Override
    public LinearLayout getButtonInfo() {
        ContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding == null) return null;
        View bottomLayout = getBottomLayout();
        if (bottomLayout == null) return null;
        return bottomLayout.findViewById(R.id.button_info);
    }

    @Override
    public HwButton getButtonAdd() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout == null) return null;
        return bottomLayout.findViewById(R.id.button_add);
    }

    /**
     * Like getButtonInfo, requires a binding but searches the bottom area for the subtitle view.
     */
    @Override
    public HwTextView getButtonSubtitle() {
        ContentCardViewThreeBinding  viewThreeBinding = getViewThreeBinding();

        if (viewThreeBinding == null) return null;
        View bottomLayout = getBottomLayout();
        if (bottomLayout == null) return null;
        return bottomLayout.findViewById(R.id.button_subtitle);

    }

    /**
     * Returns the layoutIntro group from the bottom area.
     */
    @Override
    public ConstraintLayout getSixAppLayout() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout == null) return null;
        return bottomLayout.findViewById(R.id.layoutIntro);
    }

    @Override
    public HwTextView getButtonTitle() {
        ContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding == null) return null;
        View bottomLayout = getBottomLayout();
        if (bottomLayout == null) return null;
        return bottomLayout.findViewById(R.id.button_title);
    }

    // Inflates the ad bottom layout when isAd is true, otherwise the regular one
    @Override
    public final View createButtonView(Boolean isAd) {
        // A ViewStub can be inflated only once, because inflate replaces the stub in its parent,
        // so a second call on the same stub throws IllegalStateException; a null isAd takes the
        // regular branch.
        if (Boolean.TRUE.equals(isAd)) {
            ContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
            if (viewThreeBinding == null) return null;
            ViewStub bottomLayoutAdStub = viewThreeBinding.bottomLayoutAdStub;
            if (bottomLayoutAdStub == null) return null;
            return bottomLayoutAdStub.inflate();
        } else {
            ContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
            if (viewThreeBinding == null) return null;
            ViewStub bottomLayoutStub = viewThreeBinding.bottomLayoutStub;
            if (bottomLayoutStub == null) return null;
            return bottomLayoutStub.inflate();
        }
    }

    /**
     * Hands the contentCard container to the base class as the content-info group.
     */
    @Override
    public ViewGroup getRlContentInfo() {
        ContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding == null) return null;
        return viewThreeBinding.contentCard;
    }

    /**
     * Exposes the same lazily created binding to the base class as an untyped object.
     */
    @Override
    public Object getViewBinding() {
        return getViewThreeBinding();
    }

    /**
     * Recomputes the card body: the four image sizes, the header padding and cell margins, then
     * the content bound into each cell. sideMargin and gap feed only the non-download width.
     */
    @Override
    public final void applyCardMargins(ContentCard card, Integer placeholderRes, float sideMargin, float gap, float bottomMargin) {
        // Each dimension is converted to whole pixels once per call and reused for the header
        // padding and the cell margins below.
        int padding = getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_10_dip);
        int padding20 = getResources().getDimensionPixelSize(R.dimen.ui_20_dip);
        int padding12 = getResources().getDimensionPixelSize(R.dimen.hwcardview_margin_m_12);
        int padding8 = getResources().getDimensionPixelSize(R.dimen.hwcardview_margin_s);

        MarginStyleUpdater updater = new MarginStyleUpdater(this);

        float cardHeight = getCardHeight();
        // Image height is the card height minus three fixed dimensions, truncated to int: a 400 px
        // card with 120, 42 and 39 px dimensions gives 400-120-42-39 = 199 px.
        int realImgHeight = (int) (cardHeight
                - context.getResources().getDimension(R.dimen.ui_40_dip)
                - context.getResources().getDimension(com.hihonor.feed.R.dimen.ui_14_dip)
                - context.getResources().getDimension(R.dimen.ui_13_sp));

        // Four images share the row width
        int realImgWidth = 0;
        if (isDownload()) {
            // Download cards reserve five padding20 spaces, matching the two side margins and
            // three gaps of the other branch: a 1000 px card with 60 px spaces gives (1000-300)/4
            // = 175 px.
            realImgWidth = (int) ((getCardWith() - padding20 * 5) / 4f);
        } else {
            // The caller's side margin counts twice and the gap three times: 1000 px, 36 and 24
            // give (1000-72-72)/4 = 214 px.
            realImgWidth = (int) ((getCardWith() - (sideMargin * 2) - gap * 3) / 4f);
        }

        ContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();

        if (viewThreeBinding != null && viewThreeBinding.contentImgHead != null) {
            // Download cards get padding20 on left and right, other cards padding12; both use
            // padding12 at the bottom and 0 at the top.
            if (isDownload()) {
                viewThreeBinding.contentImgHead.setPadding(padding20, 0, padding20, padding12);
            } else {
                viewThreeBinding.contentImgHead.setPadding(padding12, 0, padding12, padding12);
            }
        }

        if (viewThreeBinding != null && viewThreeBinding.llImgOne != null) {
            // Cells two and three pass padding and padding8 in both positions of their pairs; cell
            // one zeroes the first value of each pair and cell four the second.
            updater.invoke(viewThreeBinding.llImgOne, 0, padding, 0, padding8);
        }
        if (viewThreeBinding != null && viewThreeBinding.llImgTwo != null) {
            updater.invoke(viewThreeBinding.llImgTwo, padding, padding, padding8, padding8);
        }
        if (viewThreeBinding != null && viewThreeBinding.llImgThree != null) {
            updater.invoke(viewThreeBinding.llImgThree, padding, padding, padding8, padding8);
        }
        if (viewThreeBinding != null && viewThreeBinding.llImgFour != null) {
            updater.invoke(viewThreeBinding.llImgFour, padding, 0, padding8, 0);
        }
        if (viewThreeBinding != null && viewThreeBinding.contentImgOne != null) {
            // All four images get the same width and height, so the row stays uniform whatever the
            // number of content entries.
            getSetImgWidthHeight().invoke(viewThreeBinding.contentImgOne, realImgWidth, realImgHeight);
        }
        if (viewThreeBinding != null && viewThreeBinding.contentImgTwo != null) {
            getSetImgWidthHeight().invoke(viewThreeBinding.contentImgTwo, realImgWidth, realImgHeight);
        }
        if (viewThreeBinding != null && viewThreeBinding.contentImgThree != null) {
            getSetImgWidthHeight().invoke(viewThreeBinding.contentImgThree, realImgWidth, realImgHeight);
        }
        if (viewThreeBinding != null && viewThreeBinding.contentImgFour != null) {
            getSetImgWidthHeight().invoke(viewThreeBinding.contentImgFour, realImgWidth, realImgHeight);
        }

        List<ContentInfo> content = card.getContent();
        // A null or empty list binds nothing, and slots beyond the list's size are left untouched
        // by this method.
        if (!(content == null || content.isEmpty())) {
            int i = 0;
            // The counter i picks the slot; each branch re-reads its entry by index with
            // getOrNull, which returns null instead of throwing when the index is out of range.
            for (ContentInfo contentInfo : content) {
                if (i == 0) {
                    ContentInfo info = CollectionsKt.getOrNull(content, 0);
                    ImgCover imgCover = info != null ? info.getImgCover() : null;
                    // A missing entry, cover or URL all collapse to a null URL.
                    String imgCoverUrl = imgCover != null ? imgCover.getImgCoverUrl() : null;
                    ContentCardViewThreeBinding binding = getViewThreeBinding();
                    // A missing cover URL is passed to the loader too, which cancels any earlier
                    // load for the view and shows the placeholder, so no recycled image is left.
                    if (binding != null && binding.contentImgOne != null) {
                        // Only this first slot passes the caller's placeholderRes; slots two to
                        // four pass null for it.
                        setCardImageWithDefaults(this, binding.contentImgOne, imgCoverUrl, false, placeholderRes, null, 20);
                    }

                    ContentInfo contentInfo1 = CollectionsKt.getOrNull(content, 0);
                    String title = contentInfo1 != null ? contentInfo1.getTitle() : null;

                    if (viewThreeBinding != null && viewThreeBinding.contentNameOne != null) {
                        // A null title is shown as empty text.
                        viewThreeBinding.contentNameOne.setText(title != null ? title : "");
                    }
                    if (viewThreeBinding != null && viewThreeBinding.contentNameOne != null) {
                        // 8 and 0 are View.GONE and View.VISIBLE: a null, empty or whitespace-only
                        // title such as "  " hides the name, and any other text shows it.
                        viewThreeBinding.contentNameOne.setVisibility(
                                (!(title != null && !StringsKt.isBlank(title))) ? 8 : 0);
                    }
                } else if (i == 1) {
                    // Second slot: same steps as the first, without a placeholder.
                    ContentInfo info = CollectionsKt.getOrNull(content, 1);
                    ImgCover imgCover = info != null ? info.getImgCover() : null;
                    String imgCoverUrl = imgCover != null ? imgCover.getImgCoverUrl() : null;
                    ContentCardViewThreeBinding binding = getViewThreeBinding();
                    if (binding != null && binding.contentImgTwo != null) {
                        setCardImageWithDefaults(this, binding.contentImgTwo, imgCoverUrl, false, null, null, 28);
                    }

                    ContentInfo contentInfo1 = CollectionsKt.getOrNull(content, 1);
                    String title = contentInfo1 != null ? contentInfo1.getTitle() : null;

                    if (viewThreeBinding != null && viewThreeBinding.contentNameTwo != null) {
                        viewThreeBinding.contentNameTwo.setText(title != null ? title : "");
                    }
                    if (viewThreeBinding != null && viewThreeBinding.contentNameTwo != null) {
                        viewThreeBinding.contentNameTwo.setVisibility(
                                (!(title != null && !StringsKt.isBlank(title))) ? 8 : 0);
                    }
                } else if (i == 2) {
                    // Third slot, bound the same way from the entry at index 2.
                    ContentInfo info = CollectionsKt.getOrNull(content, 2);
                    ImgCover imgCover = info != null ? info.getImgCover() : null;
                    String imgCoverUrl = imgCover != null ? imgCover.getImgCoverUrl() : null;
                    ContentCardViewThreeBinding binding = getViewThreeBinding();
                    if (binding != null && binding.contentImgThree != null) {
                        setCardImageWithDefaults(this, binding.contentImgThree, imgCoverUrl, false, null, null, 28);
                    }

                    ContentInfo contentInfo1 = CollectionsKt.getOrNull(content, 2);
                    String title = contentInfo1 != null ? contentInfo1.getTitle() : null;

                    if (viewThreeBinding != null && viewThreeBinding.contentNameThree != null) {
                        viewThreeBinding.contentNameThree.setText(title != null ? title : "");
                    }
                    if (viewThreeBinding != null && viewThreeBinding.contentNameThree != null) {
                        viewThreeBinding.contentNameThree.setVisibility(
                                (!(title != null && !StringsKt.isBlank(title))) ? 8 : 0);
                    }
                } else if (i == 3) {
                    // Fourth and last slot; entries after this one match no branch.
                    ContentInfo info = CollectionsKt.getOrNull(content, 3);
                    ImgCover imgCover = info != null ? info.getImgCover() : null;
                    String imgCoverUrl = imgCover != null ? imgCover.getImgCoverUrl() : null;
                    ContentCardViewThreeBinding binding = getViewThreeBinding();
                    if (binding != null && binding.contentImgFour != null) {
                        setCardImageWithDefaults(this, binding.contentImgFour, imgCoverUrl, false, null, null, 28);
                    }

                    ContentInfo contentInfo1 = CollectionsKt.getOrNull(content, 3);
                    String title = contentInfo1 != null ? contentInfo1.getTitle() : null;

                    if (viewThreeBinding != null && viewThreeBinding.contentNameFour != null) {
                        viewThreeBinding.contentNameFour.setText(title != null ? title : "");
                    }
                    if (viewThreeBinding != null && viewThreeBinding.contentNameFour != null) {
                        viewThreeBinding.contentNameFour.setVisibility(
                                (!(title != null && !StringsKt.isBlank(title))) ? 8 : 0);
                    }
                }
                // Incremented for every entry, including those past the fourth, which are iterated
                // but bind nothing.
                i++;
            }
        }

    }

    /**
     * Brand ad root view from the binding, or null when no binding is available.
     */
    @Override
    public BrandAdRootView getBrandAdRootView() {
        ContentCardViewThreeBinding binding = getViewThreeBinding();
        if (binding == null){
            return null;
        }else{
            return binding.brandAdRoot;
        }
    }

    /**
     * Brand icon image from the binding, or null without one.
     */
    @Override
    public HwImageView getBrandIcon() {
        ContentCardViewThreeBinding binding = getViewThreeBinding();
        if (binding == null){
            return null;
        }else{
            return binding.brandIcon;
        }
    }

    /**
     * Brand name text view from the binding, or null without one.
     */
    @Override
    public HwTextView getBrandName() {
        ContentCardViewThreeBinding binding = getViewThreeBinding();
        if (binding == null){
            return null;
        }else{
            return binding.brandName;
        }
    }

    /**
     * Returns the llImgOne cell container, the same view whose margins applyCardMargins sets, not
     * the inner image view.
     */
    @Override
    public ViewGroup getContentImgOne() {
        ContentCardViewThreeBinding binding = getViewThreeBinding();
        if (binding == null){
            return null;
        }else {
            return binding.llImgOne;
        }
    }

    /**
     * Returns the second cell container, llImgTwo.
     */
    @Override
    public ViewGroup getContentImgTwo() {
        ContentCardViewThreeBinding binding = getViewThreeBinding();
        if (binding == null){
            return null;
        }else{
            return binding.llImgTwo;
        }
    }

    /**
     * Returns the third cell container, llImgThree.
     */
    @Override
    public ViewGroup getContentImgThree() {
        ContentCardViewThreeBinding binding = getViewThreeBinding();
        if (binding == null){
            return null;
        }else{
            return binding.llImgThree;
        }
    }

    /**
     * Returns the fourth cell container, llImgFour.
     */
    @Override
    public ViewGroup getContentImgFour() {
        ContentCardViewThreeBinding binding = getViewThreeBinding();
        if (binding == null){
            return null;
        }else{
            return binding.llImgFour;
        }
    }
}
