package unnamed;

import android.view.ViewTreeObserver;

import com.hihonor.adsdk.base.widget.dislike.DislikeWidget;

/**
 * Forwards window focus changes to the dislike widget; the stored position is kept alongside the
 * widget but takes no part in the focus handling.
 */
public final class DislikeFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    /**
     * The Position.
     */
    public final int position;

    /**
     * The Dislike widget.
     */
    public final DislikeWidget dislikeWidget;

    /**
     * Instantiates a new dislike focus listener.
     *
     * @param dislikeWidget the dislike widget
     * @param position the position
     */
    public DislikeFocusListener(DislikeWidget dislikeWidget, int position) {
        this.position = position;
        this.dislikeWidget = dislikeWidget;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The position is read into a local but never used by the call below.
        int position = this.position;
        DislikeWidget dislikeWidget = this.dislikeWidget;
        DislikeWidget.handleWindowFocusChanged(dislikeWidget, hasFocus);
    }
}
