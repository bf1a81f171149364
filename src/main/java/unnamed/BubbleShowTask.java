/*
 * Runnable that shows one of two shared bubble popups anchored to a view, chosen by type. Type 0
 * shows the bubble in HnBubbleHelper.localAiBubble as a drop-down. Any other value places
 * HnBubbleHelper.rightBubble near the anchor's trailing edge and shows it after a 20 ms delay.
 * Either branch does nothing when its bubble is null or already showing, or when the context is a
 * FragmentActivity that is destroyed or finishing. Exceptions thrown while showing are logged, not
 * rethrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.LanguageUtilsKt;
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop;

public final class BubbleShowTask implements Runnable {
    public final int type;
    public final View anchor;
    public final Context context;

    public BubbleShowTask(Context context, int type, View anchor) {
        this.type = type;
        this.anchor = anchor;
        this.context = context;
    }

    @Override
    public final void run() {
        // Stays null unless the context is a FragmentActivity, so a plain Context passes the
        // finishing check below.
        Activity activity = null;
        switch (this.type) {
            case 0: {
                View anchor = this.anchor;
                Context context = this.context;
                HnBubblePop bubble = HnBubbleHelper.localAiBubble;
                if (bubble != null) {
                    bubble.setAnchorView(anchor);
                    bubble.setIsShowAnim(false);
                    if (!bubble.isShowing()) {
                        // Only show while the hosting activity is neither destroyed nor finishing
                        boolean isFragmentActivity = context instanceof FragmentActivity;
                        Activity hostActivity;
                        if (isFragmentActivity) {
                            hostActivity = (FragmentActivity) context;
                        } else {
                            hostActivity = null;
                        }
                        // A context that is not a FragmentActivity leaves hostActivity null, so
                        // the destroyed check is skipped as well.
                        if (hostActivity == null || !hostActivity.isDestroyed()) {
                            if (isFragmentActivity) {
                                activity = (FragmentActivity) context;
                            }
                            if (activity == null || !activity.isFinishing()) {
                                try {
                                    // Here the layout direction comes from the passed context,
                                    // while the other branch reads it from
                                    // LanguageUtilsKt.isRTL().
                                    bubble.setIsRtlLayout(ViewUtils2.isRtl(context));
                                    bubble.updateBubble();
                                    bubble.showAsDropDown();
                                } catch (Throwable e) {
                                    LogUtils.INSTANCE.e("HnBubbleHelper", e);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                View anchor = this.anchor;
                Context context = this.context;
                Rect rect = new Rect();
                // Screen coordinates of the anchor's visible part; both the edge space and the
                // anchor point below are measured from this rect.
                anchor.getGlobalVisibleRect(rect);
                int screenWidth = ScreenUtils.getScreenWidth(context);
                // Gap between the anchor's trailing side and the screen edge. For example, a 1080
                // px screen with rect.right 1000 gives 80 in left-to-right layouts; in
                // right-to-left layouts the gap is rect.left.
                int edgeSpace = LanguageUtilsKt.isRTL() ? rect.left : screenWidth - rect.right;
                // Point the bubble 24dp inside the anchor's trailing edge
                int anchorX;
                if (LanguageUtilsKt.isRTL()) {
                    int left = rect.left;
                    anchorX = ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 24.0F) + left;
                } else {
                    // At a density of 3, 24 dp is about 72 px, so rect.right 1000 gives anchorX of
                    // about 928; the vertical anchor is the rect's bottom.
                    anchorX = rect.right - ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 24.0F);
                }
                HnBubblePop bubble = HnBubbleHelper.rightBubble;
                if (bubble != null) {
                    bubble.setBubbleEdgeSpace(edgeSpace);
                    bubble.setAnchorView(anchor);
                    bubble.setAnchorLocation(anchorX, rect.bottom);
                    bubble.setIsShowAnim(false);
                    if (!bubble.isShowing()) {
                        // Only show while the hosting activity is neither destroyed nor finishing
                        boolean isFragmentActivity = context instanceof FragmentActivity;
                        Activity hostActivity;
                        if (isFragmentActivity) {
                            hostActivity = (FragmentActivity) context;
                        } else {
                            hostActivity = null;
                        }
                        if (hostActivity == null || !hostActivity.isDestroyed()) {
                            if (isFragmentActivity) {
                                activity = (FragmentActivity) context;
                            }
                            if (activity == null || !activity.isFinishing()) {
                                // Cleared before the show is scheduled, even though the bubble
                                // appears only when the posted task runs.
                                HnBubbleHelper.rightBubbleClosed = false;
                                try {
                                    // Unlike type 0, the show is posted to the anchor with a 20 ms
                                    // delay; only an exception thrown by the post call itself is
                                    // caught here.
                                    anchor.postDelayed(new BubbleDropDownTask(bubble, 0), 20L);
                                } catch (Throwable e) {
                                    LogUtils.INSTANCE.e("HnBubbleHelper", e);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
