package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class CoverAnimationListener implements Animation.AnimationListener {
    public final BaseVideoViewHolder owner;

    public final ImageView coverView;

    /** The holder's log tag (the home feed's video rows pass no BaseVideoViewHolder). */
    public final String logTag;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Logs whether the cover still has an animation attached when this callback fires; the
        // same check decides below whether to hide it.
        LogUtils.INSTANCE.i(logTag, StringFormat.concat("hideCover onAnimationEnd, anim cleared:", this.coverView.getAnimation() == null));
        // The cover is hidden only if an animation is still set, so clearing the animation before
        // it ends leaves the cover visible.
        if (this.coverView.getAnimation() != null) {
            // GONE removes the cover from layout as well as hiding it.
            this.coverView.setVisibility(View.GONE);
        }
    }

    public CoverAnimationListener(BaseVideoViewHolder baseVideoViewHolder, HwImageView hwImageView) {
        owner = baseVideoViewHolder;
        coverView = hwImageView;
        logTag = baseVideoViewHolder.getLogTag();
    }

    /** The home feed's video row (HomeFeedItemHolder2): its cover, logged under its tag. */
    public CoverAnimationListener(HwImageView hwImageView) {
        owner = null;
        coverView = hwImageView;
        logTag = "HomeFeedsItemHolder";
    }
    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
