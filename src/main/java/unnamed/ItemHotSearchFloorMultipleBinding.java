/*
 * View binding for the multi-page hot search floor item. inflate builds the item layout and hands
 * its root to bind. bind looks up each required child by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The binding keeps
 * nine children and the root; one further child, lbl_hotsearch, is checked but not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemHotSearchFloorMultipleBinding implements ViewBinding {
    /**
     * The inflated layout's root; bind casts the given view to LinearLayoutCompat, so a layout
     * with another root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout btnExpandFold;

    @NonNull
    public final FrameLayout flSpace;

    @NonNull
    public final ConstraintLayout flTitle;

    @NonNull
    public final HwImageView ivExpandFold;

    @NonNull
    public final HwImageView ivTitleMoreRank;

    @NonNull
    public final ExposureConstraintLayout lyHotsearch;

    @NonNull
    public final LinearLayout titleMoreRankIcon;

    @NonNull
    public final HwTextView titleMoreRankText;

    @NonNull
    public final HotSearchIndicatorViewPager vpHotsearch;

    /**
     * Takes the root and nine children in the same order bind passes them; bind never passes null,
     * because any missing child throws first.
     */
    public ItemHotSearchFloorMultipleBinding(@NonNull LinearLayoutCompat rootView,
                                              @NonNull LinearLayout btnExpandFold,
                                              @NonNull FrameLayout flSpace,
                                              @NonNull ConstraintLayout flTitle,
                                              @NonNull HwImageView ivExpandFold,
                                              @NonNull HwImageView ivTitleMoreRank,
                                              @NonNull ExposureConstraintLayout lyHotsearch,
                                              @NonNull LinearLayout titleMoreRankIcon,
                                              @NonNull HwTextView titleMoreRankText,
                                              @NonNull HotSearchIndicatorViewPager vpHotsearch) {

        this.rootView = rootView;
        this.btnExpandFold = btnExpandFold;
        this.flSpace = flSpace;
        this.flTitle = flTitle;
        this.ivExpandFold = ivExpandFold;
        this.ivTitleMoreRank = ivTitleMoreRank;
        this.lyHotsearch = lyHotsearch;
        this.titleMoreRankIcon = titleMoreRankIcon;
        this.titleMoreRankText = titleMoreRankText;
        this.vpHotsearch = vpHotsearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotSearchFloorMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotSearchFloorMultipleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params here; inflate never attaches, and
        // the addView below does that when asked.
        View root = inflater.inflate(R.layout.item_hot_search_floor_multiple, parent, false);
        // Asking to attach with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in this order: btnExpandFold, fl_space, fl_title, ivExpandFold,
     * iv_title_more_rank, lbl_hotsearch, ly_hotsearch, title_more_rank_icon, title_more_rank_text,
     * vp_hotsearch. Each step sets id first, so on a miss id names the child that broke the chain.
     */
    @NonNull
    public static ItemHotSearchFloorMultipleBinding bind(@NonNull View rootView) {

        int id;
        // A break leaves this block without reaching the return, landing on the throw below with
        // id still set to the child just looked up.
        missingId: {
            id = R.id.btnExpandFold;
            // Each cast assumes the layout declares that class for the id; a different view class
            // under the same id throws ClassCastException rather than the missing-view error.
            LinearLayout btnExpandFold = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (btnExpandFold == null) {
                break missingId;
            }

            id = R.id.fl_space;
            FrameLayout flSpace = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (flSpace == null) {
                break missingId;
            }

            id = R.id.fl_title;
            ConstraintLayout flTitle = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (flTitle == null) {
                break missingId;
            }

            // The root is cast only after three children were found, so a wrong root type fails
            // only once those three exist.
            LinearLayoutCompat rootView1 = (LinearLayoutCompat) rootView;
            id = R.id.ivExpandFold;
            HwImageView ivExpandFold = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivExpandFold == null) {
                break missingId;
            }

            id = R.id.iv_title_more_rank;
            HwImageView ivTitleMoreRank = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivTitleMoreRank == null) {
                break missingId;
            }

            // lbl_hotsearch must exist or bind throws, even though the binding keeps no field for
            // it.
            id = R.id.lbl_hotsearch;
            HwTextView labelHotsearch = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (labelHotsearch == null) {
                break missingId;
            }

            id = R.id.ly_hotsearch;
            ExposureConstraintLayout lyHotsearch = (ExposureConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (lyHotsearch == null) {
                break missingId;
            }

            id = R.id.title_more_rank_icon;
            LinearLayout titleMoreRankIcon = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (titleMoreRankIcon == null) {
                break missingId;
            }

            id = R.id.title_more_rank_text;
            HwTextView titleMoreRankText = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (titleMoreRankText == null) {
                break missingId;
            }

            id = R.id.vp_hotsearch;
            HotSearchIndicatorViewPager vpHotsearch = (HotSearchIndicatorViewPager) ViewFinder.findChildViewById(id, rootView);
            if (vpHotsearch == null) {
                break missingId;
            }

            return new ItemHotSearchFloorMultipleBinding(rootView1, btnExpandFold,
                    flSpace, flTitle, ivExpandFold, ivTitleMoreRank, lyHotsearch, titleMoreRankIcon,
                    titleMoreRankText, vpHotsearch);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/fl_title when only btnExpandFold and fl_space were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
