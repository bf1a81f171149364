/*
 * Sends clicks to one of three FeedVideoStateLayer handlers chosen by mode: 0 goes to
 * onRetryClick, 1 to onLlRetryClick and any other mode to onUnablePlayClick. Each handler gets the
 * layer and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.videoplay.layer.FeedVideoStateLayer;

public final class VideoStateClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedVideoStateLayer layer;

    public VideoStateClickListener(FeedVideoStateLayer feedVideoStateLayer, int i) {
        this.mode = i;
        this.layer = feedVideoStateLayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FeedVideoStateLayer.onRetryClick(this.layer, view);
                return;
            case 1:
                FeedVideoStateLayer.onLlRetryClick(this.layer, view);
                return;
            // Every mode other than 0 and 1 ends here, so such a mode is handled as the
            // unable-to-play click.
            default:
                FeedVideoStateLayer.onUnablePlayClick(this.layer, view);
                return;
        }
    }
}
