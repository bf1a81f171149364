// Stand-in for the device maker's uikit HnCardItemAnimator, which no registry serves: the card list's item animator, whose move takes longer the farther a card moves.
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class HnCardItemAnimator extends DefaultItemAnimator {
    private static final long BASE_DURATION = 250L;
    private static final long STEP_DURATION = 50L;
    private static final long MAX_DURATION = 500L;

    /** Moving a card from one position to another: 250 ms plus 50 ms a position, at most 500 ms. */
    public void setChangeDuration(int fromPosition, int toPosition) {
        long duration = Math.min(MAX_DURATION, BASE_DURATION + STEP_DURATION * Math.abs(fromPosition - toPosition));
        setMoveDuration(duration);
        setChangeDuration(duration);
    }
}
