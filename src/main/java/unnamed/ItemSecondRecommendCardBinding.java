/*
 * Wraps one inflated second-recommendation card in typed references to its root and its three
 * children. inflate always hands the new view to bind, and bind either returns a complete binding
 * or throws, so every field of a returned instance is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for item_second_recommend_card (the "similar apps" second-recommendation card that
 * TopAppRecoVH and SecRecGameTabViewHolder fill): the exposure root, the card title, the change
 * button and the app list.
 */
public final class ItemSecondRecommendCardBinding implements ViewBinding {

    /**
     * Typed as ExposureLinearLayout, so getRoot can return that type instead of a plain View.
     */
    public final ExposureLinearLayout rootView;

    public final HwTextView tvCardTitle;

    public final HwImageView changeContentImage;

    public final RecyclerView rvApp;

    public ItemSecondRecommendCardBinding(ExposureLinearLayout rootView, HwTextView tvCardTitle,
            HwImageView changeContentImage, RecyclerView rvApp) {
        this.rootView = rootView;
        this.tvCardTitle = tvCardTitle;
        this.changeContentImage = changeContentImage;
        this.rvApp = rvApp;
    }

    @Override
    public ExposureLinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSecondRecommendCardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the card itself and the add is done by
        // hand; a null parent with attachToParent true throws at addView.
        View view = layoutInflater.inflate(R.layout.item_second_recommend_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSecondRecommendCardBinding bind(View view) {
        // id is updated before each lookup, so a failed nested check throws with the first missing
        // child's name. With the title found but no change_content_image, id is
        // R.id.change_content_image at the throw.
        int id = R.id.tv_card_title;
        HwTextView tvCardTitle = view.findViewById(id);
        if (tvCardTitle != null) {
            id = R.id.change_content_image;
            HwImageView changeContentImage = view.findViewById(id);
            if (changeContentImage != null) {
                id = R.id.rv_app;
                RecyclerView rvApp = view.findViewById(id);
                if (rvApp != null) {
                    // The root itself must be an ExposureLinearLayout, or this cast throws
                    // ClassCastException.
                    return new ItemSecondRecommendCardBinding((ExposureLinearLayout) view, tvCardTitle, changeContentImage, rvApp);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
