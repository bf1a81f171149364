package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.HomeChildRecyclerView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding for the item_hot_search_rv_item layout (a hot search floor card: the title row with
 * its icon, see-more / change / dismiss actions and their red dots, and the card's item list): the
 * views BaseHotSearchViewHolder, its subclasses and HotSearchAdapter2 read.
 */
public final class RecyclerHolder implements ViewBinding {
    public final LinearLayout rootView;
    public final ExposureLinearLayout lyContent;
    public final ConstraintLayout titleRow;
    public final HwImageView ivTitleIcon;
    public final HwTextView tvTitle;
    public final HwImageView seeMoreIcon;
    public final View seeMoreDivider;
    public final HwTextView seeMoreButton;
    public final HwTextView changeButton;
    public final HwImageView dismissButton;
    /** The red dot beside the title. */
    public final View primaryView;
    /** The red dot on the see-more action. */
    public final View secondaryView;
    public final HomeChildRecyclerView recyclerView;

    public RecyclerHolder(LinearLayout rootView, ExposureLinearLayout lyContent, ConstraintLayout titleRow,
        HwImageView ivTitleIcon, HwTextView tvTitle, HwImageView seeMoreIcon, View seeMoreDivider,
        HwTextView seeMoreButton, HwTextView changeButton, HwImageView dismissButton, View primaryView,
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
        int id;
        missingId:
        {
            id = R.id.ly_content;
            ExposureLinearLayout lyContent = ViewFinder.findChildViewById(id, rootView);
            if (lyContent == null) {
                break missingId;
            }
            id = R.id.title_row;
            ConstraintLayout titleRow = ViewFinder.findChildViewById(id, rootView);
            if (titleRow == null) {
                break missingId;
            }
            id = R.id.iv_title_icon;
            HwImageView ivTitleIcon = ViewFinder.findChildViewById(id, rootView);
            if (ivTitleIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            HwTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_see_more;
            HwImageView seeMoreIcon = ViewFinder.findChildViewById(id, rootView);
            if (seeMoreIcon == null) {
                break missingId;
            }
            id = R.id.see_more_divider;
            View seeMoreDivider = ViewFinder.findChildViewById(id, rootView);
            if (seeMoreDivider == null) {
                break missingId;
            }
            id = R.id.tv_see_more;
            HwTextView seeMoreButton = ViewFinder.findChildViewById(id, rootView);
            if (seeMoreButton == null) {
                break missingId;
            }
            id = R.id.tv_change;
            HwTextView changeButton = ViewFinder.findChildViewById(id, rootView);
            if (changeButton == null) {
                break missingId;
            }
            id = R.id.iv_dismiss;
            HwImageView dismissButton = ViewFinder.findChildViewById(id, rootView);
            if (dismissButton == null) {
                break missingId;
            }
            id = R.id.title_red_dot;
            View primaryView = ViewFinder.findChildViewById(id, rootView);
            if (primaryView == null) {
                break missingId;
            }
            id = R.id.see_more_red_dot;
            View secondaryView = ViewFinder.findChildViewById(id, rootView);
            if (secondaryView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            HomeChildRecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }
            return new RecyclerHolder((LinearLayout) rootView, lyContent, titleRow, ivTitleIcon, tvTitle, seeMoreIcon,
                seeMoreDivider, seeMoreButton, changeButton, dismissButton, primaryView, secondaryView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
