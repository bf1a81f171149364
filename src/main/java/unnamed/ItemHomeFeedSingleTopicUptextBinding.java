/*
 * View binding for a feed item layout. inflate() inflates the layout without attaching it, adds it
 * to the parent only when asked, and passes it to bind(). bind() looks up each required child by
 * id and builds the binding. The root HwCardView also serves as cardView. bind() throws a
 * NullPointerException naming the first required id it cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeFeedSingleTopicUptextBinding implements ViewBinding {
    public final HwCardView root;
    public final FrameLayout flContainer;
    public final HwCardView cardView;
    public final FeedsCoverImageView ivBackground;
    public final FeedsCoverImageView ivCover;
    public final LinearLayout llTitle;
    public final HwTextView tvTitle;
    /**
     * The same view under the name MultiColumnStrategy reads (tvTopic: llTitle; coverMask:
     * flContainer).
     */
    public final LinearLayout tvTopic;
    public final FrameLayout coverMask;

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    public static ItemHomeFeedSingleTopicUptextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHomeFeedSingleTopicUptextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; when z is true the view is added to viewGroup afterwards,
        // so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_home_feed_single_topic_uptext_downimg, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ItemHomeFeedSingleTopicUptextBinding(HwCardView hwCardView, FrameLayout frameLayout, HwCardView hwCardView2, FeedsCoverImageView feedsCoverImageView, FeedsCoverImageView feedsCoverImageView2, LinearLayout linearLayout, HwTextView hwTextView) {
        this.root = hwCardView;
        this.flContainer = frameLayout;
        this.cardView = hwCardView2;
        this.ivBackground = feedsCoverImageView;
        this.ivCover = feedsCoverImageView2;
        this.llTitle = linearLayout;
        this.tvTitle = hwTextView;
        // These read the fields assigned just above, so they must stay after those assignments.
        this.tvTopic = llTitle;
        this.coverMask = flContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static ItemHomeFeedSingleTopicUptextBinding bind(View view) {
        // i starts as flContainer's id, so a missing flContainer is named in the message; each
        // later lookup first stores its own id in i2, which is copied into i on any miss.
        int i = R.id.flContainer;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.flContainer, view);
        if (frameLayout != null) {
            // The view being bound must itself be an HwCardView; it is passed as both root and
            // cardView.
            HwCardView hwCardView = (HwCardView) view;
            int i2 = R.id.ivBackground;
            FeedsCoverImageView feedsCoverImageView = (FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivBackground, view);
            if (feedsCoverImageView != null) {
                i2 = R.id.ivCover;
                FeedsCoverImageView feedsCoverImageView2 = (FeedsCoverImageView) ViewFinder.findChildViewById(R.id.ivCover, view);
                if (feedsCoverImageView2 != null) {
                    i2 = R.id.layout_exposure_inside;
                    // Both exposure layouts must be present, but neither is kept in the binding.
                    if (((ExposureLinearLayout) ViewFinder.findChildViewById(R.id.layout_exposure_inside, view)) != null) {
                        i2 = R.id.layout_exposure_outside;
                        if (((ExposureFrameLayout) ViewFinder.findChildViewById(R.id.layout_exposure_outside, view)) != null) {
                            i2 = R.id.llTitle;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llTitle, view);
                            if (linearLayout != null) {
                                i2 = R.id.tvTitle;
                                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tvTitle, view);
                                if (hwTextView != null) {
                                    return new ItemHomeFeedSingleTopicUptextBinding(hwCardView, frameLayout, hwCardView, feedsCoverImageView, feedsCoverImageView2, linearLayout, hwTextView);
                                }
                            }
                        }
                    }
                }
            }
            // For example, if ivCover is missing, i2 still holds R.id.ivCover here and the
            // exception names that resource.
            i = i2;
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
