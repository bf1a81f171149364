/*
 * Holds typed references to the views of one inflated video goods card, so callers can fill it
 * without repeated lookups. Either inflate the layout through an inflate overload, which always
 * ends in bind, or call bind on a view inflated elsewhere. bind looks up the twelve children in a
 * fixed order, stops at the first one that is absent, and only builds the instance once all are
 * found. Every field is final and set once in the constructor, and two fields share the root.
 */
package unnamed;

import com.hihonor.search.widget.TagsView;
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
 * View binding for the item_result_feed_video_ec layout (the home feed's video goods card): the
 * views the feed holders and HomeFeedsAdapter read. The root card is also cardView.
 */
public final class ItemResultFeedVideoEcBinding implements ViewBinding {
    public final HwCardView rootView;
    public final HwCardView cardView;
    public final HwImageView ivIcon;
    public final HwTextView tvTitle;
    public final LinearLayout publisherContainer;
    public final HwTextView tvTime;
    public final ConstraintLayout tvDesc;
    public final HwImageView ivCover;
    public final TagsView tagsView;
    public final FrameLayout coverContainer;
    public final FrameLayout flContainer;
    public final HwTextView tvPrice;
    public final HwTextView tvDelPrice;
    public final View delLine;

    /**
     * Stores references only and does no lookup or null check, so bind is the path that guarantees
     * none of the arguments is null.
     */
    public ItemResultFeedVideoEcBinding(HwCardView rootView, HwImageView ivIcon, HwTextView tvTitle,
        LinearLayout publisherContainer, HwTextView tvTime, ConstraintLayout tvDesc, HwImageView ivCover,
        TagsView tagsView, FrameLayout coverContainer, FrameLayout flContainer, HwTextView tvPrice,
        HwTextView tvDelPrice, View delLine) {
        this.rootView = rootView;
        // There is no separate card argument: cardView is taken from rootView, so code reading
        // either field reaches the same HwCardView.
        this.cardView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.publisherContainer = publisherContainer;
        this.tvTime = tvTime;
        this.tvDesc = tvDesc;
        this.ivCover = ivCover;
        this.tagsView = tagsView;
        this.coverContainer = coverContainer;
        this.flContainer = flContainer;
        this.tvPrice = tvPrice;
        this.tvDelPrice = tvDelPrice;
        this.delLine = delLine;
    }

    public static ItemResultFeedVideoEcBinding inflate(LayoutInflater inflater) {
        // A null parent gives the inflater no container to build layout params from, so the root's
        // layout attributes from the XML are not applied until a parent adds the card.
        return inflate(inflater, null, false);
    }

    public static ItemResultFeedVideoEcBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the card itself
        // rather than the parent, which bind needs as its root; the add happens in the next step.
        View view = inflater.inflate(R.layout.item_result_feed_video_ec, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemResultFeedVideoEcBinding bind(View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out to the error path below with id still naming
        // the missing child, and a full pass returns from inside the block.
        missingId:
        {
            // id is set before each lookup so it always names the current child. If ivIcon through
            // tvTime exist but tvDesc does not, the block exits with id equal to R.id.tvDesc, and
            // the later children are never searched.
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
            id = R.id.tagsView;
            TagsView tagsView = ViewFinder.findChildViewById(id, rootView);
            if (tagsView == null) {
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
            id = R.id.tvPrice;
            HwTextView tvPrice = ViewFinder.findChildViewById(id, rootView);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tvDelPrice;
            HwTextView tvDelPrice = ViewFinder.findChildViewById(id, rootView);
            if (tvDelPrice == null) {
                break missingId;
            }
            id = R.id.delLine;
            View delLine = ViewFinder.findChildViewById(id, rootView);
            if (delLine == null) {
                break missingId;
            }
            // The cast requires the layout's root to be an HwCardView; any other root throws
            // ClassCastException here even when every child was found.
            return new ItemResultFeedVideoEcBinding((HwCardView) rootView, ivIcon, tvTitle, publisherContainer,
                tvTime, tvDesc, ivCover, tagsView, coverContainer, flContainer, tvPrice, tvDelPrice, delLine);
        }
        // getResourceName gives the full package, type and entry name for the message. The local
        // missingId shares the label's name without clashing, since Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // The same object as cardView.
        return rootView;
    }
}
