/*
 * Touch listener that returns the flag given at construction, so true consumes every touch on its
 * view and false lets the event go on to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegFeedbackFragment;

public final class FeedbackTouchListener implements View.OnTouchListener {
    public final boolean consumeTouch;

    public FeedbackTouchListener(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int defaultCode = NegFeedbackFragment.DEFAULT_CODE;
        return this.consumeTouch;
    }
}
