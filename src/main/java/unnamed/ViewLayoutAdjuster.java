/*
 * On each global layout, computes a vertical position for the content view and posts it when
 * non-negative. Keyboard heights are cached per orientation in heights, portrait at 0 and
 * landscape at 1, and baseHeight is the anchor's height minus top padding, taken once; the
 * position centers the base area in the space the content leaves above the keyboard.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewLayoutAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View anchorView;

    public final View contentView;

    public final int[] heights;

    public long lastChangeTime;

    public int baseHeight;

    public ViewLayoutAdjuster(View anchorView, View contentView) {
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.heights = new int[]{0, 0};
    }

    @Override
    public void onGlobalLayout() {
        String tag = InvalidClickHelper.tag;
        boolean isBlocked = InvalidClickHelper.isKeyboardShown(this.contentView, false);
        if (isBlocked) {
            CopyOnWriteArrayList activities = ActivityStack.activities;
            int imeHeight = InvalidClickHelper.getKeyboardHeight(ActivityStack.getTopActivity());
            if (imeHeight > 0) {
                // A cached height is replaced only if empty or last written under 200 ms ago, so a
                // keyboard still settling can update it; writes at 0 and 150 ms both land, one 500
                // ms after the last does not.
                if (ViewUtils2.isPortrait() && (heights[0] == 0 || System.currentTimeMillis() - lastChangeTime < 200)) {
                    heights[0] = imeHeight;
                    lastChangeTime = System.currentTimeMillis();
                } else if (!ViewUtils2.isPortrait() && (heights[1] == 0 || System.currentTimeMillis() - lastChangeTime < 200)) {
                    heights[1] = imeHeight;
                    lastChangeTime = System.currentTimeMillis();
                }
            }
        }

        View view = this.contentView;
        int contentTop = 0;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            contentTop = location[1];
        }
        CopyOnWriteArrayList activityList = ActivityStack.activities;
        int imeHeight2 = InvalidClickHelper.getKeyboardHeight(ActivityStack.getTopActivity());
        // This pass fills an empty slot without checking that the keyboard is shown, and never
        // replaces a stored height.
        if (imeHeight2 > 0) {
            if (ViewUtils2.isPortrait() && heights[0] == 0) {
                heights[0] = imeHeight2;
            } else if (!ViewUtils2.isPortrait() && heights[1] == 0) {
                heights[1] = imeHeight2;
            }
        }
        View localView = this.contentView;
        int contentHeight = localView != null ? localView.getHeight() : 0;
        // A null anchor counts as height 0; baseHeight stays 0 and is retried on later layouts
        // until the result is positive.
        if (this.baseHeight == 0) {
            int visibleAreaHeight = (this.anchorView != null ? this.anchorView.getHeight() : 0)
                    - (this.anchorView != null ? this.anchorView.getPaddingTop() : 0);
            if (visibleAreaHeight > 0) {
                this.baseHeight = (this.anchorView != null ? this.anchorView.getHeight() : 0)
                        - (this.anchorView != null ? this.anchorView.getPaddingTop() : 0);
            }
        }

        LogUtils utils = LogUtils.INSTANCE;
        int currentImeHeight = ViewUtils2.isPortrait() ? this.heights[0] : this.heights[1];
        // With content height 2000, baseHeight 800 and a shown keyboard of 900, newY is (2000 -
        // 900 - 800) / 2 = 150; with the keyboard hidden it is (2000 - 800) / 2 = 600.
        int newY = (!InvalidClickHelper.isKeyboardShown(localView, false) && contentHeight > 0) ? (contentHeight - this.baseHeight) / 2 :
                ((currentImeHeight <= 0 ? contentHeight + contentTop : contentHeight + contentTop - currentImeHeight) - contentTop - this.baseHeight) / 2;
        if (newY >= 0 && this.contentView != null) {
            this.contentView.post(new DeferredActionRunnable2(this, newY, 7));
        }
    }


}
