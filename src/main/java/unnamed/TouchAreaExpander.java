/*
 * Runnable that enables the target view, takes its hit rectangle, grows it by four extra margins
 * and installs a TouchDelegate on touchHost, so touches in the enlarged area are sent to the
 * target. The hit rectangle is only valid once the target has been laid out.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.hihonor.uikit.hnbubble.widget.HnBubbleFrameLayout;

public final class TouchAreaExpander implements Runnable {

    final View targetView;

    final HnBubbleFrameLayout delegateHost;

    final int topExtra;

    final int bottomExtra;

    final int leftExtra;
    final int rightExtra;

    final View touchHost;

    @Override
    public void run() {
        Rect rect = new Rect();
        this.targetView.setEnabled(true);
        // getHitRect reports the rectangle in the target's parent's coordinates, and TouchDelegate
        // matches touches in the host's coordinates, so touchHost should be that parent.
        this.targetView.getHitRect(rect);
        // E.g. a hit rect (10, 10, 50, 40) with all extras 5 becomes (5, 5, 55, 45).
        rect.top -= this.topExtra;
        rect.bottom += this.bottomExtra;
        rect.left -= this.leftExtra;
        rect.right += this.rightExtra;
        TouchDelegate touchDelegate = new TouchDelegate(rect, this.targetView);
        // A view holds a single TouchDelegate, so this replaces any delegate touchHost already
        // had.
        this.touchHost.setTouchDelegate(touchDelegate);
    }

    public TouchAreaExpander(HnBubbleFrameLayout hnBubbleFrameLayout, View view, int topExtra, int bottomExtra, int leftExtra, int rightExtra, View touchHost) {
        this.delegateHost = hnBubbleFrameLayout;
        this.targetView = view;
        this.topExtra = topExtra;
        this.bottomExtra = bottomExtra;
        this.leftExtra = leftExtra;
        this.rightExtra = rightExtra;
        this.touchHost = touchHost;
    }
}
