package unnamed;

import android.view.View;

/**
 * The window attach listener a holder adds to its item view (AiVideoHolder passes kind 3 and
 * removes it again in release). Kind 3: a video that is playing when its row leaves the window is
 * paused, as ExposureManager2 pauses the playing holders (state 4).
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final Object owner;
    public final int kind;

    public AttachListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (this.kind == 3) {
            AiVideoHolder holder = (AiVideoHolder) this.owner;
            if (holder.isPausedState()) {
                holder.pausePlayback(4, "doPauseByDetach");
            }
        }
    }
}
