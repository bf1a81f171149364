/*
 * Forwards each scroll change in the view tree to a static call on HnPictureTextPlayerView,
 * passing the held player view.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.hihonor.adsdk.base.player.HnPictureTextPlayerView;

public final class PlayerScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int position;
    public final HnPictureTextPlayerView playerView;

    public PlayerScrollListener(HnPictureTextPlayerView hnPictureTextPlayerView, int position) {
        this.position = position;
        this.playerView = hnPictureTextPlayerView;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        HnPictureTextPlayerView.a(this.playerView);
    }
}
