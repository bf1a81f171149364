/*
 * Binds an item_ai_history_img view to its ConstraintLayout root and its two HwImageView children.
 * There is no inflate here, so the caller inflates the layout and passes its root to bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/** View binding for item_ai_history_img (one preview image of an AI history row). */
public final class ItemAiHistoryImgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final HwImageView ivHistory;
    @NonNull
    public final HwImageView ivHistoryVideo;

    private ItemAiHistoryImgBinding(@NonNull ConstraintLayout rootView, @NonNull HwImageView ivHistory,
            @NonNull HwImageView ivHistoryVideo) {
        this.rootView = rootView;
        this.ivHistory = ivHistory;
        this.ivHistoryVideo = ivHistoryVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiHistoryImgBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all of its descendants.
        HwImageView ivHistory = rootView.findViewById(R.id.iv_history);
        HwImageView ivHistoryVideo = rootView.findViewById(R.id.iv_history_video);
        // When both views are missing, the message names iv_history, because that view is checked
        // first.
        if (ivHistory == null || ivHistoryVideo == null) {
            throw new NullPointerException("Missing required view in item_ai_history_img: "
                    + rootView.getResources().getResourceName(ivHistory == null ? R.id.iv_history : R.id.iv_history_video));
        }
        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new ItemAiHistoryImgBinding((ConstraintLayout) rootView, ivHistory, ivHistoryVideo);
    }
}
