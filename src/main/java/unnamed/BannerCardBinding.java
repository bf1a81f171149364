package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;

/**
 * View binding of the banner's JS card item (banner_card_js_item_view, built in code by
 * BannerItemViewCreator variant 2): the exposure root and the container the card view is put in.
 */
public final class BannerCardBinding implements ViewBinding {
    public final ExposureConstraintLayout root;
    public final FrameLayout cardContainer;

    public BannerCardBinding(ExposureConstraintLayout root, FrameLayout cardContainer) {
        this.root = root;
        this.cardContainer = cardContainer;
    }

    public static BannerCardBinding bind(View view) {
        FrameLayout cardContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.container, view);
        if (cardContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.container));
        }
        return new BannerCardBinding((ExposureConstraintLayout) view, cardContainer);
    }

    @Override
    public ExposureConstraintLayout getRoot() {
        return this.root;
    }
}
