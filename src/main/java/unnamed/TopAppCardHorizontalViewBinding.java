/*
 * Exposes the horizontal top app card's root, icon, title and app list as typed fields. inflate is
 * this binding's only factory: it looks the three children up straight from the inflated root and
 * passes them to the public constructor, which stores them as given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * View binding for R.layout.top_app_card_horizontal_view: the horizontal top app card's icon, title and
 * its app row (the views TopAppCardHorizontalViewHolder and TopCardAdapter read).
 */
public final class TopAppCardHorizontalViewBinding implements ViewBinding {
    @NonNull
    public final ExposureLinearLayout root;

    @NonNull
    public final HwImageView ivCardIcon;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final InvalidClickHwRecycleView recyclerView;

    /**
     * Stores the four views unchanged; getRoot later returns root.
     */
    public TopAppCardHorizontalViewBinding(@NonNull ExposureLinearLayout root, @NonNull HwImageView ivCardIcon,
            @NonNull TextView cardTitle, @NonNull InvalidClickHwRecycleView recyclerView) {
        this.root = root;
        this.ivCardIcon = ivCardIcon;
        this.cardTitle = cardTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TopAppCardHorizontalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached first, so its layout params come from parent. Attaching,
        // when asked, is a separate addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.top_app_card_horizontal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root cast requires the layout's top view to be an ExposureLinearLayout. Each child
        // cast requires the view under that id to have the named class, or it throws
        // ClassCastException.
        return new TopAppCardHorizontalViewBinding((ExposureLinearLayout) root,
                (HwImageView) root.findViewById(R.id.ivCardIcon),
                (TextView) root.findViewById(R.id.cardTitle),
                (InvalidClickHwRecycleView) root.findViewById(R.id.recyclerView));
    }
}
