/*
 * Binds the views of the item_hot_search_floor_v2 layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up six child IDs in a fixed order and gives the
 * constructor five of them with the root. Any missing child makes bind throw a
 * NullPointerException naming that resource, so a binding only ever exists with every field
 * non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureOptimizeHorizontal;
import com.hihonor.search.widget.exposure.view.TouchHwRecyclerView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Item Hot Search Floor Bind
 *
 */
public final class ItemHotSearchFloorBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ExposureOptimizeHorizontal hotSearchLayout;

    @NonNull
    public final HwTextView moreRankText;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final HwImageView moreRankIcon;

    @NonNull
    public final TouchHwRecyclerView hotSearchRecycler;

    /**
     * Parameters arrive in bind's lookup order, not field order: the ExposureOptimizeHorizontal
     * goes to hotSearchLayout, the recycler to hotSearchRecycler, and the trailing text view,
     * found under tv_more_rank, to moreRankText.
     */
    public ItemHotSearchFloorBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
        @NonNull ConstraintLayout titleLayout, @NonNull HwImageView moreRankIcon,
        @NonNull ExposureOptimizeHorizontal exposureOptimizeHorizontal,
        @NonNull TouchHwRecyclerView touchHwRecyclerView, @NonNull HwTextView hwTextView) {
        rootView = linearLayoutCompat;
        this.titleLayout = titleLayout;
        this.moreRankIcon = moreRankIcon;
        hotSearchLayout = exposureOptimizeHorizontal;
        hotSearchRecycler = touchHwRecyclerView;
        moreRankText = hwTextView;
    }

    /**
     * Inflate
     *
     * @param inflater inflater
     * @return ItemHotSearchFloorBinding
     */
    @NonNull
    public static ItemHotSearchFloorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's params are not resolved against any container and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return ItemHotSearchFloorBinding
     */
    @NonNull
    public static ItemHotSearchFloorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root, not the
        // parent; when attachToParent is true the view is added by hand, which needs parent to be
        // non-null.
        View view = inflater.inflate(R.layout.item_hot_search_floor_v2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Bind
     *
     * @param rootView rootView
     * @return ItemHotSearchFloorBinding
     */
    @NonNull
    public static ItemHotSearchFloorBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, when the labeled block is left early, it holds the
        // ID of the first view not found; later lookups are skipped.
        int id;
        missingId:
        {
            id = R.id.fl_title;
            ConstraintLayout flTitle = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.iv_more_rank;
            HwImageView ivMoreRank = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivMoreRank == null) {
                break missingId;
            }

            id = R.id.lbl_hotsearch;
            HwTextView lblHotsearch = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (lblHotsearch == null) {
                break missingId;
            }

            id = R.id.ly_hotsearch;
            ExposureOptimizeHorizontal lyHotsearch = (ExposureOptimizeHorizontal) ViewFinder.findChildViewById(id, rootView);
            if (lyHotsearch == null) {
                break missingId;
            }

            id = R.id.rv_hotsearch;
            TouchHwRecyclerView rvHotsearch = (TouchHwRecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (rvHotsearch == null) {
                break missingId;
            }

            id = R.id.tv_more_rank;
            HwTextView tvMoreRank = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvMoreRank == null) {
                break missingId;
            }

            // The root view must be a LinearLayoutCompat, otherwise this cast throws
            // ClassCastException.
            return new ItemHotSearchFloorBinding((LinearLayoutCompat) rootView, flTitle,
                ivMoreRank, lyHotsearch, rvHotsearch, tvMoreRank);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/rv_hotsearch,
        // used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
