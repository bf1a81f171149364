/*
 * Shows guide bubbles anchored to views and keeps each kind in a static field, so a new request
 * can dismiss or reuse the previous one. The local AI bubble is inflated anew on every call. The
 * right bubble is inflated once and then reused with new text. Both are configured at once and
 * then shown by a BubbleShowTask posted to the anchor view, kind 0 for local AI and 1 for right;
 * with no anchor nothing is posted.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle;
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class HnBubbleHelper {
    /**
     * Only ever set to true in this class; shouldShowRightBubble reads it together with
     * rightBubble.
     */
    public static boolean rightBubbleRequested;

    /**
     * Replaced on each showLocalAiBubble call after the old bubble is dismissed; it becomes null
     * if the inflated view is not an HnBubblePop.
     */
    public static volatile HnBubblePop localAiBubble = null;

    public static volatile HnBubblePop rightBubble = null;

    public static volatile HnBubblePop mainBubble = null;

    /** Whether the right bubble was closed; BubbleShowTask kind 1 clears it when it shows the bubble again. */
    public static volatile boolean rightBubbleClosed;

    public static void showLocalAiBubble(Context context, View attachView, BubbleParams params) {
        Intrinsics.checkNotNullParameter(context, "context");
        LogUtils.INSTANCE.i("HnBubbleHelper", "show bubble localai");
        HnBubblePop hnBubblePop = localAiBubble;
        if (hnBubblePop != null) {
            hnBubblePop.dismiss();
        }
        View rlPopup = LayoutInflater.from(context).inflate(R.layout.item_bubble_pop, null);
        // Padding is 16 dp at start and end and 8 dp at top and bottom; setPaddingRelative swaps
        // start and end in RTL layouts.
        int verticalPadding = ScreenUtils.dpToPx(context, 8.0f);
        int horizontalPadding = ScreenUtils.dpToPx(context, 16.0f);
        View findViewById = rlPopup.findViewById(R.id.popop_background);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        findViewById.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        ((HwTextView) rlPopup.findViewById(R.id.popup_text)).setGravity(Gravity.START);
        // If the layout root is not an HnBubblePop, the field stays null and all setup below is
        // skipped, but the show task is still posted.
        localAiBubble = rlPopup instanceof HnBubblePop ? (HnBubblePop) rlPopup : null;
        HnBubblePop bubble = localAiBubble;
        if (bubble != null) {
            // Unlike the right bubble, this one takes focus and is touchable outside its bounds.
            bubble.setBubbleFocusable(true);
            HnBubblePop hnBubblePop2 = bubble;
            hnBubblePop2.setOutsideTouchable(true);
            hnBubblePop2.getBubbleWindow().setInputMethodMode(2);
            hnBubblePop2.setArrowDirection(params.arrowDirection);
            hnBubblePop2.setSupportRTL(true);
            hnBubblePop2.setMaxWidth(params.maxWidth);
            // Clicks go to the root view when there is one, or else to the bubble itself; a tap
            // closes the bubble.
            View view = hnBubblePop2.getRootView();
            if (view == null) {
                view = hnBubblePop2;
            }
            // The handler reads the static field at click time, so it dismisses whichever local AI
            // bubble is current then.
            view.setOnClickListener(v -> {
                HnBubblePop shown = localAiBubble;
                if (shown != null) {
                    shown.dismiss();
                }
            });
        }
        HnBubblePop shownBubble = localAiBubble;
        if (shownBubble != null) {
            TextView textView = (HwTextView) shownBubble.findViewById(R.id.popup_text);
            if (textView != null) {
                textView.setText(params.text);
            }
            HnBubblePop hnBubblePop3 = shownBubble;
            hnBubblePop3.setArrowPointSpace(params.arrowPointSpace);
            hnBubblePop3.setArrowOffset(params.arrowOffset);
        }
        if (attachView != null) {
            // View.post runs the task later on the UI thread, after all text and arrow settings
            // above are applied.
            attachView.post(new BubbleShowTask(context, 0, attachView));
        }
    }

    /**
     * Whether the AI entry's guide bubble may still be shown after a layout pass: no right bubble
     * has been requested in this process (showing one, or the entry leaving its list, sets the
     * flag) and none exists.
     */
    public static boolean shouldShowRightBubble(Context context, boolean ai) {
        // Both parameters are ignored; only the static state decides.
        return !rightBubbleRequested && rightBubble == null;
    }

    public static void showRightBubble(Context context, View attachView, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        LogUtils.INSTANCE.i("HnBubbleHelper", "show bubble pop right");
        // Marked before any other work, so shouldShowRightBubble returns false from this call on.
        rightBubbleRequested = true;
        HnBubblePop hnBubblePop = rightBubble;
        if (hnBubblePop != null) {
            hnBubblePop.dismiss();
        }
        // After the dismiss above, the same bubble is reused with only its text changed; the
        // arrow, spacing and listeners from the first call stay.
        if (rightBubble != null) {
            HnBubblePop bubble = rightBubble;
            Intrinsics.checkNotNull(bubble);
            ((HwTextView) bubble.findViewById(R.id.popup_text)).setText(text);
        } else {
            View rlPopup = LayoutInflater.from(context).inflate(R.layout.item_bubble_pop, null);
            ((HwTextView) rlPopup.findViewById(R.id.popup_text)).setText(text);
            // Unlike the local AI path, this cast is unchecked and throws ClassCastException if
            // the layout root is not an HnBubblePop.
            rightBubble = (HnBubblePop) rlPopup;
            HnBubblePop bubble = rightBubble;
            if (bubble != null) {
                bubble.setBubbleFocusable(false);
                HnBubblePop hnBubblePop2 = bubble;
                hnBubblePop2.setArrowDirection(HnBubbleStyle.ArrowDirection.TOP);
                // The arrow point space is 9 dp, converted with the application context rather
                // than the caller's.
                hnBubblePop2.setArrowPointSpace(ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 9.0f));
                hnBubblePop2.setOutsideTouchable(true);
                // A tap closes the bubble; the reused bubble is kept for the next request.
                hnBubblePop2.setOnClickListener(v -> {
                    HnBubblePop shown = rightBubble;
                    if (shown != null) {
                        shown.dismiss();
                    }
                });
                hnBubblePop2.setOnBubbleDismissListener(() -> LogUtils.INSTANCE.i("HnBubbleHelper", "right bubble dismissed"));
            }
        }
        if (attachView != null) {
            attachView.post(new BubbleShowTask(context, 1, attachView));
        }
    }
}
