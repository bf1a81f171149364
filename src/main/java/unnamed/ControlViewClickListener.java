/*
 * Click listener that forwards every click to the static a method of the player control view it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class ControlViewClickListener implements View.OnClickListener {

    public final int id;
    public final StyledPlayerControlView controlView;

    public ControlViewClickListener(StyledPlayerControlView styledPlayerControlView, int i) {
        this.id = i;
        this.controlView = styledPlayerControlView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        // Neither the clicked view nor id is passed on; only the control view given at
        // construction reaches the call.
        StyledPlayerControlView.a(this.controlView);
    }
}
