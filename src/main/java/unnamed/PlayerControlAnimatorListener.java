/*
 * Moves a PlayerControlLayoutManager between UI states while an animation on a
 * StyledPlayerControlView runs. At the start it sets UI state 3. At the end it sets 1 if the
 * listener was built with state 0 and 2 for any other state. It then posts the manager's runnable
 * if one is pending.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class PlayerControlAnimatorListener extends AnimatorListenerAdapter {
    public final int state;
    public final PlayerControlLayoutManager controller;
    public final StyledPlayerControlView view;

    public PlayerControlAnimatorListener(PlayerControlLayoutManager controller, StyledPlayerControlView view, int state) {
        this.state = state;
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // After the UI state changes, a waiting postRunnable is queued on the view and pendingPost
        // is cleared. One request therefore leads to one post, even if several animations end
        // afterwards.
        switch (this.state) {
            case 0:
                PlayerControlLayoutManager ctrlView = this.controller;
                ctrlView.setUiState(1);
                if (ctrlView.pendingPost) {
                    View controlView = this.view;
                    controlView.post(ctrlView.postRunnable);
                    ctrlView.pendingPost = false;
                }
                break;
            case 1:
                PlayerControlLayoutManager ctrlView2 = this.controller;
                ctrlView2.setUiState(2);
                if (ctrlView2.pendingPost) {
                    View controlView2 = this.view;
                    controlView2.post(ctrlView2.postRunnable);
                    ctrlView2.pendingPost = false;
                }
                break;
            default:
                PlayerControlLayoutManager ctrlView3 = this.controller;
                ctrlView3.setUiState(2);
                if (ctrlView3.pendingPost) {
                    View controlView3 = this.view;
                    controlView3.post(ctrlView3.postRunnable);
                    ctrlView3.pendingPost = false;
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Every state value gives the same UI state 3 here; state only matters in onAnimationEnd.
        switch (this.state) {
            case 0:
                this.controller.setUiState(3);
                break;
            case 1:
                this.controller.setUiState(3);
                break;
            default:
                this.controller.setUiState(3);
                break;
        }
    }
}
