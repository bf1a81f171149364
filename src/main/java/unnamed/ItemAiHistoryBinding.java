/*
 * Binds the item_ai_history_img layout. inflate builds the view tree, then bind finds the two
 * HwImageView children by id and wraps them with the root ConstraintLayout. If either child is
 * absent, bind throws a NullPointerException naming the missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemAiHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final HwImageView ivHistory;

    public final HwImageView ivHistoryVideo;

    public ItemAiHistoryBinding(ConstraintLayout rootView, HwImageView iv_history,
        HwImageView iv_history_video) {
        this.rootView = rootView;
        this.ivHistory = iv_history;
        this.ivHistoryVideo = iv_history_video;
    }

    public static ItemAiHistoryBinding bind(View rootView) {
        // id always holds the last id looked up, so the exception names the first view not found.
        // If iv_history exists but iv_history_video does not, the message names iv_history_video.
        int id = R.id.iv_history;
        HwImageView iv_history = (HwImageView) ViewFinder.findChildViewById(id, rootView);
        if (iv_history != null) {
            id = R.id.iv_history_video;
            HwImageView iv_history_video = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (iv_history_video != null) {
                // The root itself is cast to ConstraintLayout, so a layout with any other root
                // type throws ClassCastException here.
                return new ItemAiHistoryBinding((ConstraintLayout) rootView, iv_history,
                    iv_history_video);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemAiHistoryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static ItemAiHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs. A null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_ai_history_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
