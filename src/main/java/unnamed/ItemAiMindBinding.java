/*
 * Binds an inflated item_ai_mind view to eleven typed fields: the LinearLayout root and ten child
 * views. inflate creates the view without attaching it, adds it to the parent if asked, and passes
 * it to bind. bind looks up each child in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. As a result, a binding exists only when every
 * view is present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.widget.exposure.view.ExposureHwButton;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * View binding of item_ai_mind (AiMindAdapter's answer card): the streamed answer text, its "more"
 * label and the mind map button inside the detail area, the folded entrance that opens the mind
 * map, the mind map icon and the exposure layout the card's reports bind to; the fold icon and the
 * expand area that ShotUtil and the card's fold step (VisibleRectTask kind 3) show or hide by the
 * answer's length and fold state.
 */
public final class ItemAiMindBinding implements ViewBinding {
    /**
     * The layout's root, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ExposureLinearLayout llExposure;
    @NonNull
    public final FrameLayout foldedEntrance;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final StreamTextView aiOutput;
    @NonNull
    public final TextView tvAiMore;
    @NonNull
    public final FrameLayout mindmapButtonContainer;
    @NonNull
    public final ExposureHwButton btnMindmap;
    @NonNull
    public final ImageView aiMindMapFlow;
    @NonNull
    public final HwImageView ivExpand;
    @NonNull
    public final LinearLayout llExpand;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ItemAiMindBinding(@NonNull LinearLayout rootView, @NonNull ExposureLinearLayout llExposure,
            @NonNull FrameLayout foldedEntrance, @NonNull LinearLayout detailLayout, @NonNull StreamTextView aiOutput,
            @NonNull TextView tvAiMore, @NonNull FrameLayout mindmapButtonContainer,
            @NonNull ExposureHwButton btnMindmap, @NonNull ImageView aiMindMapFlow, @NonNull HwImageView ivExpand,
            @NonNull LinearLayout llExpand) {
        this.rootView = rootView;
        this.llExposure = llExposure;
        this.foldedEntrance = foldedEntrance;
        this.detailLayout = detailLayout;
        this.aiOutput = aiOutput;
        this.tvAiMore = tvAiMore;
        this.mindmapButtonContainer = mindmapButtonContainer;
        this.btnMindmap = btnMindmap;
        this.aiMindMapFlow = aiMindMapFlow;
        this.ivExpand = ivExpand;
        this.llExpand = llExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind needs for its
        // LinearLayout cast.
        View root = inflater.inflate(R.layout.item_ai_mind, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiMindBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the exception after the block reports exactly
        // the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block. Every later lookup is then skipped,
        // and control falls through to the throw.
        missingId: {
            id = R.id.ll_exposure;
            // Each result takes its type from the assignment, so a view of the wrong class under
            // this id fails with ClassCastException rather than the missing-view error.
            ExposureLinearLayout llExposure = ViewFinder.findChildViewById(id, rootView);
            if (llExposure == null) {
                break missingId;
            }
            id = R.id.folded_entrance;
            FrameLayout foldedEntrance = ViewFinder.findChildViewById(id, rootView);
            if (foldedEntrance == null) {
                break missingId;
            }
            id = R.id.detail_layout;
            LinearLayout detailLayout = ViewFinder.findChildViewById(id, rootView);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.ai_output;
            StreamTextView aiOutput = ViewFinder.findChildViewById(id, rootView);
            if (aiOutput == null) {
                break missingId;
            }
            id = R.id.tv_ai_more;
            TextView tvAiMore = ViewFinder.findChildViewById(id, rootView);
            if (tvAiMore == null) {
                break missingId;
            }
            id = R.id.mindmap_button_container;
            FrameLayout mindmapButtonContainer = ViewFinder.findChildViewById(id, rootView);
            if (mindmapButtonContainer == null) {
                break missingId;
            }
            id = R.id.btn_mindmap;
            ExposureHwButton btnMindmap = ViewFinder.findChildViewById(id, rootView);
            if (btnMindmap == null) {
                break missingId;
            }
            id = R.id.ai_mind_map_flow;
            ImageView aiMindMapFlow = ViewFinder.findChildViewById(id, rootView);
            if (aiMindMapFlow == null) {
                break missingId;
            }
            id = R.id.iv_expand;
            HwImageView ivExpand = ViewFinder.findChildViewById(id, rootView);
            if (ivExpand == null) {
                break missingId;
            }
            id = R.id.ll_expand;
            LinearLayout llExpand = ViewFinder.findChildViewById(id, rootView);
            if (llExpand == null) {
                break missingId;
            }
            // Reached only when all ten lookups have returned a view. The root cast fails if
            // item_ai_mind's root is not a LinearLayout.
            return new ItemAiMindBinding((LinearLayout) rootView, llExposure, foldedEntrance, detailLayout, aiOutput,
                    tvAiMore, mindmapButtonContainer, btnMindmap, aiMindMapFlow, ivExpand, llExpand);
        }
        // Only a break reaches this line. For example, if ll_expand alone is missing, id is
        // R.id.ll_expand and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
