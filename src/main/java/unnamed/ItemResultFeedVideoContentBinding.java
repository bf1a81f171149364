/*
 * Binds the video content card's layout to typed fields. inflate creates the layout and passes its
 * root to bind. bind finds eight children in turn and, once all of them exist, builds the binding
 * with the root card serving as both rootView and cardView. The one-argument inflate passes no
 * parent and never attaches.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding for the item_result_feed_video_content layout (the home feed's video content card):
 * the views the feed holders and HomeFeedsAdapter read. The root card is also cardView.
 */
public final class ItemResultFeedVideoContentBinding implements ViewBinding {
    public final HwCardView rootView;
    public final HwCardView cardView;
    public final HwImageView ivIcon;
    public final HwTextView tvTitle;
    public final LinearLayout publisherContainer;
    public final HwTextView tvTime;
    public final ConstraintLayout tvDesc;
    public final HwImageView ivCover;
    public final FrameLayout coverContainer;
    public final FrameLayout flContainer;

    /**
     * This constructor is public, so a caller can build a binding directly from views it already
     * holds, skipping bind's null checks.
     */
    public ItemResultFeedVideoContentBinding(HwCardView rootView, HwImageView ivIcon, HwTextView tvTitle,
        LinearLayout publisherContainer, HwTextView tvTime, ConstraintLayout tvDesc, HwImageView ivCover,
        FrameLayout coverContainer, FrameLayout flContainer) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.publisherContainer = publisherContainer;
        this.tvTime = tvTime;
        this.tvDesc = tvDesc;
        this.ivCover = ivCover;
        this.coverContainer = coverContainer;
        this.flContainer = flContainer;
    }

    public static ItemResultFeedVideoContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemResultFeedVideoContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated unattached so that the returned view is the card itself. A null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.item_result_feed_video_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemResultFeedVideoContentBinding bind(View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null and breaks
        // out of the labelled block, id names the missing view. For example, a missing ivCover
        // leaves id as R.id.ivCover, after ivIcon through tvDesc were found.
        int id;
        missingId:
        {
            id = R.id.ivIcon;
            HwImageView ivIcon = ViewFinder.findChildViewById(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            HwTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.publisherContainer;
            LinearLayout publisherContainer = ViewFinder.findChildViewById(id, rootView);
            if (publisherContainer == null) {
                break missingId;
            }
            id = R.id.tvTime;
            HwTextView tvTime = ViewFinder.findChildViewById(id, rootView);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvDesc;
            ConstraintLayout tvDesc = ViewFinder.findChildViewById(id, rootView);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.ivCover;
            HwImageView ivCover = ViewFinder.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.coverContainer;
            FrameLayout coverContainer = ViewFinder.findChildViewById(id, rootView);
            if (coverContainer == null) {
                break missingId;
            }
            id = R.id.flContainer;
            FrameLayout flContainer = ViewFinder.findChildViewById(id, rootView);
            if (flContainer == null) {
                break missingId;
            }
            // The method returns from inside the block, so the code after it runs only when a view
            // is missing. The root is cast to HwCardView last, so a wrong root type throws a
            // ClassCastException only after every child has been found.
            return new ItemResultFeedVideoContentBinding((HwCardView) rootView, ivIcon, tvTitle,
                publisherContainer, tvTime, tvDesc, ivCover, coverContainer, flContainer);
        }
        // This local variable has the same name as the label, but Java keeps labels and variables
        // in separate namespaces, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
