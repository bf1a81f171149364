/*
 * Holds the views of one feed card layout, found once so a holder can set them without looking
 * them up again. inflate builds the view tree from the layout and hands it to bind. bind finds
 * each of nine child ids under the root and casts them in the order of the constructor's
 * parameters. The constructor only stores what it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView;
import com.hihonor.search.widget.ProgressButtonCover;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding for the item_home_feed_single_upimg_downtext layout (the feed card with the cover
 * above the text and an action button beside the source line): the views MultiColumnStrategy
 * binds. The root card is also itemView.
 */
public final class FeedSingleUpimgDowntextBinding implements ViewBinding {
    public final HwCardView rootView;
    public final HwCardView itemView;
    public final FeedsCoverImageView ivBackground;
    public final FeedsCoverImageView ivCover;
    public final LinearLayout titleContainer;
    public final HwTextView tvTitle;
    public final LinearLayout contentLayout;
    public final LinearLayout iconAndBrand;
    public final HwImageView ivIcon;
    public final HwTextView tvSource;
    public final ProgressButtonCover btnAction;

    public FeedSingleUpimgDowntextBinding(HwCardView rootView, FeedsCoverImageView ivBackground, FeedsCoverImageView ivCover,
            LinearLayout titleContainer, HwTextView tvTitle, LinearLayout contentLayout, LinearLayout iconAndBrand,
            HwImageView ivIcon, HwTextView tvSource, ProgressButtonCover btnAction) {
        this.rootView = rootView;
        this.itemView = rootView;
        this.ivBackground = ivBackground;
        this.ivCover = ivCover;
        this.titleContainer = titleContainer;
        this.tvTitle = tvTitle;
        this.contentLayout = contentLayout;
        this.iconAndBrand = iconAndBrand;
        this.ivIcon = ivIcon;
        this.tvSource = tvSource;
        this.btnAction = btnAction;
    }

    public static FeedSingleUpimgDowntextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still gives the root layout params from parent. The view is
        // then added by hand below, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_home_feed_single_upimg_downtext, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FeedSingleUpimgDowntextBinding bind(View rootView) {
        // The order of these ids is the order of the views array and of the constructor's
        // parameters after the root: index 0 is ivBackground and index 8 is btnAction. Reordering
        // one without the others gives wrong views or a ClassCastException.
        int[] ids = {R.id.ivBackground, R.id.ivCover, R.id.titleContainer, R.id.tvTitle, R.id.content_layout,
                R.id.iconAndBrand, R.id.ivIcon, R.id.tvSource, R.id.btnAction};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            // Every id is required: the first one not found ends bind with a NullPointerException
            // naming that id's resource name, before any cast runs.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must itself be an HwCardView, and each found view must be of its parameter's
        // class, or the cast throws.
        return new FeedSingleUpimgDowntextBinding((HwCardView) rootView, (FeedsCoverImageView) views[0],
                (FeedsCoverImageView) views[1], (LinearLayout) views[2], (HwTextView) views[3], (LinearLayout) views[4],
                (LinearLayout) views[5], (HwImageView) views[6], (HwTextView) views[7], (ProgressButtonCover) views[8]);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
