/*
 * Binds the hot search card's inflated tree to typed fields in one pass. bind casts the root, then
 * looks up the eleven required children in a fixed order, storing each id in a shared variable
 * just before its lookup. The first null breaks out of the labeled block, and the code after the
 * block turns that id into a NullPointerException naming the missing resource. On success the root
 * is stored twice, as rootView and lyContent, and getRoot hands it back.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.HomeChildRecyclerView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding for a hot search floor card, the tree SearchViewFactory kind 11 builds
 * (createHotSearchContent, for BaseHotSearchViewHolder): the root ly_content, the title row
 * (title_layout) with its icon, title, "more" text and arrow (seeMoreDivider, seeMoreIcon), its
 * change icon (dismissButton, the top change) and red dot, the card's list (rv_hot) and the bottom
 * see-more and change bars with the see-more red dot.
 */
public final class RecyclerHolder implements ViewBinding {
    public final ExposureLinearLayout rootView;
    public final ExposureLinearLayout lyContent;
    public final ConstraintLayout titleRow;
    public final HwImageView ivTitleIcon;
    public final HwTextView tvTitle;
    public final HwImageView seeMoreIcon;
    public final View seeMoreDivider;
    public final View seeMoreButton;
    public final View changeButton;
    public final HwImageView dismissButton;
    /** The red dot of the bottom see-more bar. */
    public final View primaryView;
    /** The red dot beside the title row's "more". */
    public final View secondaryView;
    /**
     * The card's list is checked last, so a missing list is only reported when every other view
     * exists.
     */
    public final HomeChildRecyclerView recyclerView;

    public RecyclerHolder(ExposureLinearLayout rootView, ExposureLinearLayout lyContent, ConstraintLayout titleRow,
        HwImageView ivTitleIcon, HwTextView tvTitle, HwImageView seeMoreIcon, View seeMoreDivider,
        View seeMoreButton, View changeButton, HwImageView dismissButton, View primaryView,
        View secondaryView, HomeChildRecyclerView recyclerView) {
        this.rootView = rootView;
        this.lyContent = lyContent;
        this.titleRow = titleRow;
        this.ivTitleIcon = ivTitleIcon;
        this.tvTitle = tvTitle;
        this.seeMoreIcon = seeMoreIcon;
        this.seeMoreDivider = seeMoreDivider;
        this.seeMoreButton = seeMoreButton;
        this.changeButton = changeButton;
        this.dismissButton = dismissButton;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerHolder bind(View rootView) {
        // This is set before each lookup so that, after a break, it holds the id that was not
        // found. For example, if tv_title_hot is absent, id is R.id.tv_title_hot when control
        // leaves the block.
        int id;
        missingId:
        {
            // The root must itself be an ExposureLinearLayout; any other view fails with a
            // ClassCastException before a single child is checked.
            ExposureLinearLayout lyContent = (ExposureLinearLayout) rootView;
            id = R.id.title_layout;
            ConstraintLayout titleRow = ViewFinder.findChildViewById(id, rootView);
            if (titleRow == null) {
                break missingId;
            }
            id = R.id.iv_title_icon;
            HwImageView ivTitleIcon = ViewFinder.findChildViewById(id, rootView);
            if (ivTitleIcon == null) {
                break missingId;
            }
            id = R.id.tv_title_hot;
            HwTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_top_more;
            HwImageView seeMoreIcon = ViewFinder.findChildViewById(id, rootView);
            if (seeMoreIcon == null) {
                break missingId;
            }
            id = R.id.tv_top_more;
            // From here on the ids do not match the field names: tv_top_more fills seeMoreDivider,
            // iv_top_change fills dismissButton and red_dot_bottom fills primaryView. Check the
            // constructor's argument order when adding or moving a view.
            View seeMoreDivider = ViewFinder.findChildViewById(id, rootView);
            if (seeMoreDivider == null) {
                break missingId;
            }
            id = R.id.ly_bottom_see_more;
            View seeMoreButton = ViewFinder.findChildViewById(id, rootView);
            if (seeMoreButton == null) {
                break missingId;
            }
            id = R.id.ly_bottom_change;
            View changeButton = ViewFinder.findChildViewById(id, rootView);
            if (changeButton == null) {
                break missingId;
            }
            id = R.id.iv_top_change;
            HwImageView dismissButton = ViewFinder.findChildViewById(id, rootView);
            if (dismissButton == null) {
                break missingId;
            }
            id = R.id.red_dot_bottom;
            View primaryView = ViewFinder.findChildViewById(id, rootView);
            if (primaryView == null) {
                break missingId;
            }
            id = R.id.red_dot_top;
            View secondaryView = ViewFinder.findChildViewById(id, rootView);
            if (secondaryView == null) {
                break missingId;
            }
            id = R.id.rv_hot;
            HomeChildRecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }
            // This line is only reached when all eleven lookups succeed. The root goes in as both
            // rootView and lyContent.
            return new RecyclerHolder(lyContent, lyContent, titleRow, ivTitleIcon, tvTitle, seeMoreIcon,
                seeMoreDivider, seeMoreButton, changeButton, dismissButton, primaryView, secondaryView, recyclerView);
        }
        // This code is reached only through a break, because the successful path returns inside
        // the block. The resource name of the last assigned id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as lyContent.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
