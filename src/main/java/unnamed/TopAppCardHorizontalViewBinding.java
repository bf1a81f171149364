package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * View binding for R.layout.top_app_card_horizontal_view: the horizontal top app card's icon and
 * its app row (the views TopAppCardHorizontalViewHolder and TopCardAdapter read).
 */
public final class TopAppCardHorizontalViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final HwImageView ivCardIcon;

    @NonNull
    public final InvalidClickHwRecycleView recyclerView;

    public TopAppCardHorizontalViewBinding(@NonNull LinearLayout root, @NonNull HwImageView ivCardIcon,
            @NonNull InvalidClickHwRecycleView recyclerView) {
        this.root = root;
        this.ivCardIcon = ivCardIcon;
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
        View root = inflater.inflate(R.layout.top_app_card_horizontal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TopAppCardHorizontalViewBinding((LinearLayout) root,
                (HwImageView) root.findViewById(R.id.ivCardIcon),
                (InvalidClickHwRecycleView) root.findViewById(R.id.recyclerView));
    }
}
