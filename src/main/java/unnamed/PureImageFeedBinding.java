/*
 * View binding for the pure-image feed card. bind checks that the cover image and both exposure
 * layouts exist, but keeps only the root card and the cover image. The card root is stored as both
 * rootView and cardContainer.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import androidx.viewbinding.ViewBinding;

public final class PureImageFeedBinding implements ViewBinding {

    public final HwCardView rootView;

    public final HwCardView cardContainer;

    public final HwImageView coverImage;
    /**
     * The same view under the name MultiColumnStrategy reads (cardView: cardContainer; ivCover:
     * coverImage).
     */
    public final HwCardView cardView;
    public final HwImageView ivCover;

    public static PureImageFeedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PureImageFeedBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached and adds to the parent afterwards; attachToParent true requires a
        // non-null parent.
        final View root1 = inflater.inflate(R.layout.item_result_feed_pure_img, parent, false);
        if (attachToParent) {

            parent.addView(root1);
        }
        return bind(root1);    
    }

    public PureImageFeedBinding(HwCardView rootView,
                                HwCardView cardContainer,
                                HwImageView coverImage) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.coverImage = coverImage;
        this.cardView = cardContainer;
        this.ivCover = coverImage;
    }

    @Override
    public View getRoot() {
        return rootView;    
    }

    public static PureImageFeedBinding bind(View rootView) {
        // The root is cast to HwCardView before any lookup, so a different root type fails with
        // ClassCastException first.
        final HwCardView rootView2 = (HwCardView) rootView;
        final HwImageView coverImage;
        // id tracks the lookup in progress, so a null result falls through to the throw naming
        // that view.
        int id = R.id.ivCover;
        coverImage = (HwImageView) ViewFinder.findChildViewById(R.id.ivCover, rootView);
        if (coverImage == null) {

        } else {
            id = R.id.layout_exposure_inside;
            // The exposure layouts are looked up only to confirm they exist; neither is kept in
            // the binding.
            final ExposureLinearLayout exposureLayout =
                (ExposureLinearLayout) ViewFinder.findChildViewById(R.id.layout_exposure_inside, rootView);
            if (exposureLayout == null) {

            } else {
                id = R.id.layout_exposure_outside;
                final ExposureFrameLayout exposureOutside =
                    (ExposureFrameLayout) ViewFinder.findChildViewById(R.id.layout_exposure_outside, rootView);
                if (exposureOutside == null) {

                } else {
                    return new PureImageFeedBinding(rootView2,
                        rootView2, coverImage);    
                }
            }
        }
        // For example, a layout missing layout_exposure_outside throws a NullPointerException
        // whose message ends with that id's resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
