/*
 * Holds typed references to the views of the item_app_sug layout, created through inflate and
 * bind. bind checks six children in a fixed order and throws on the first one that is absent. It
 * then keeps the expand/fold button, its icon, the card view and the recycler view alongside the
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemAppSugBinding implements ViewBinding {
    @NonNull
    public final ExposureConstraintLayout root;

    @NonNull
    public final LinearLayout btnExpandFold;

    @NonNull
    public final HwCardView itemView;

    @NonNull
    public final HwImageView ivExpandFold;

    @NonNull
    public final InvalidClickHwRecycleView rvApp;

    public ItemAppSugBinding(@NonNull ExposureConstraintLayout rootView, @NonNull LinearLayout btnExpandFold,
            @NonNull HwCardView itemView, @NonNull HwImageView ivExpandFold,
            @NonNull InvalidClickHwRecycleView rvApp) {
        this.root = rootView;
        this.btnExpandFold = btnExpandFold;
        this.itemView = itemView;
        this.ivExpandFold = ivExpandFold;
        this.rvApp = rvApp;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemAppSugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppSugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately after inflation, so with attachToParent true a null parent
        // throws.
        View root = inflater.inflate(R.layout.item_app_sug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppSugBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the break leaves id set to the absent view's id, which the code
        // after the block turns into a resource name for the exception.
        missingId: {
            id = R.id.btnExpandFold;
            LinearLayout btnExpandFold = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (btnExpandFold == null) {
                break missingId;
            }

            // ecTitle and the itemName lookup below are required children: a layout without either
            // fails bind.
            id = R.id.ecTitle;
            ExposureConstraintLayout ecTitle = (ExposureConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (ecTitle == null) {
                break missingId;
            }

            id = R.id.itemName;
            HwTextView itemName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.itemView;
            HwCardView itemView = (HwCardView) ViewFinder.findChildViewById(id, rootView);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.ivExpandFold;
            HwImageView ivExpandFold = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivExpandFold == null) {
                break missingId;
            }

            id = R.id.rvApp;
            InvalidClickHwRecycleView rvApp = (InvalidClickHwRecycleView) ViewFinder.findChildViewById(id, rootView);
            if (rvApp == null) {
                break missingId;
            }

            // rootView is cast to ExposureConstraintLayout, so a root of another class throws
            // ClassCastException rather than the missing-view error.
            return new ItemAppSugBinding((ExposureConstraintLayout) rootView, btnExpandFold,
                    itemView, ivExpandFold, rvApp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, for example ending in "id/rvApp", so the log
        // shows which id was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
