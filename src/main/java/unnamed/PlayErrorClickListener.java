/*
 * Serves two click targets on a little-video play error layer with one listener class. The action
 * code picks the handler: 0 routes to the retry icon handler, and any other value routes to the
 * retry label handler. Both receive the layer, the image view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.videoplay.layer.LittleVideoPlayErrorLayer;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class PlayErrorClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: 0 for the icon, and anything else for the label.
     */
    public final int action;
    public final LittleVideoPlayErrorLayer layer;
    public final HwImageView imageView;

    public PlayErrorClickListener(LittleVideoPlayErrorLayer littleVideoPlayErrorLayer, HwImageView hwImageView, int i) {
        this.action = i;
        this.layer = littleVideoPlayErrorLayer;
        this.imageView = hwImageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LittleVideoPlayErrorLayer.onRetryIconClick(this.layer, this.imageView, view);
                return;
            default:
                LittleVideoPlayErrorLayer.onRetryLabelClick(this.layer, this.imageView, view);
                return;
        }
    }
}
