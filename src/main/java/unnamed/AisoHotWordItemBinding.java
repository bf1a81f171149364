/*
 * View binding for the hot-word item layout: inflate builds the view tree, and bind looks up its
 * three required children by ID and casts the root to ExposureRelativeLayout. The lookups run in a
 * fixed order, and the first missing child throws a NullPointerException naming that ID's
 * resource, so a binding is returned only when every view was found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureRelativeLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class AisoHotWordItemBinding implements ViewBinding {
    public final RelativeLayout aiHistoryItem;
    public final HwImageView ivIcon;
    public final ExposureRelativeLayout root;
    public final HwTextView tvContent;

    /**
     * Inflates with a null parent and no attach, so no parent's layout params are applied to the
     * root.
     */
    public static AisoHotWordItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public AisoHotWordItemBinding(ExposureRelativeLayout root, RelativeLayout aiHistoryItem, HwImageView ivIcon, HwTextView tvContent) {
        this.root = root;
        this.aiHistoryItem = aiHistoryItem;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    public static AisoHotWordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards, so the item view is
        // returned rather than the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.aiso_hot_word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AisoHotWordItemBinding bind(View rootView) {
        // id always holds the ID being looked up, so the throw below names the first view that is
        // missing.
        int id = R.id.ai_history_item;
        RelativeLayout aiHistoryItem = (RelativeLayout) ViewFinder.findChildViewById(R.id.ai_history_item, rootView);
        if (aiHistoryItem != null) {
            ExposureRelativeLayout root = (ExposureRelativeLayout) rootView;
            id = R.id.iv_icon;
            HwImageView ivIcon = (HwImageView) ViewFinder.findChildViewById(R.id.iv_icon, rootView);
            if (ivIcon != null) {
                id = R.id.tv_content;
                HwTextView tvContent = (HwTextView) ViewFinder.findChildViewById(R.id.tv_content, rootView);
                if (tvContent != null) {
                    return new AisoHotWordItemBinding(root, aiHistoryItem, ivIcon, tvContent);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
