/*
 * Measures on every layout pass how much of the window bottom is covered and reports keyboard and
 * total bottom heights to the blur pattern's callback. The covered height is the root view height
 * minus the visible frame bottom; whatever exceeds the pattern's navigation bar height counts as
 * keyboard. Reports go out only when a callback is set and the keyboard height changed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.hnlogger.widget.HnLogger;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HnBlurBasePattern blurPattern;
    public final View view;
    public int lastTotalBottomHeight;
    public int lastKeyboardHeight;

    public GlobalLayoutListener(View view, HnBlurBasePattern blurPattern) {
        this.blurPattern = blurPattern;
        this.view = view;
        // -1 differs from any measured height, so the first layout with a callback reports even a
        // zero keyboard height.
        this.lastTotalBottomHeight = -1;
        this.lastKeyboardHeight = -1;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.view;
        view.getWindowVisibleDisplayFrame(rect);
        int totalBottomHeight = view.getRootView().getHeight() - rect.bottom;
        int patternNavBarHeight = HnBlurBasePattern.accessNavBarHeight(this.blurPattern);
        int keyboardHeight = 0;
        if (totalBottomHeight > patternNavBarHeight) {
            // E.g. root 2400, visible bottom 1500 gives total 900; with a 120 navigation bar the
            // keyboard is 780.
            keyboardHeight = totalBottomHeight - patternNavBarHeight;
            if (totalBottomHeight != this.lastTotalBottomHeight) {
                this.lastTotalBottomHeight = totalBottomHeight;
            }
        } else {
            this.lastTotalBottomHeight = 0;
        }
        // Skipping unchanged keyboard heights keeps the callback from firing on every layout pass.
        if (HnBlurBasePattern.accessBottomInsetsHeightCallback(this.blurPattern) != null && keyboardHeight != this.lastKeyboardHeight) {
            StringBuilder message = CommonUtils.newBuilderWithParts("keyboardHeight: ", keyboardHeight, " totalBottomHeight: ", totalBottomHeight, " navBarHeight: ");
            message.append(patternNavBarHeight);
            HnLogger.debug("HnBlurBasePattern", message.toString());
            HnBlurBasePattern.accessBottomInsetsHeightCallback(this.blurPattern).onKeyboardHeightReceived(keyboardHeight);
            HnBlurBasePattern.accessBottomInsetsHeightCallback(this.blurPattern).onTotalBottomHeightReceived(totalBottomHeight);
        }
        // Updated even without a callback, so a callback set later only hears about later changes.
        this.lastKeyboardHeight = keyboardHeight;
    }
}
