/*
 * Drives a floating overlay window that sits against the left or right screen edge and moves
 * between numbered states using timed animations. show() builds a fresh AnimatorManager, measures
 * the screen, sets the window and blur flags, and adds parentView to the WindowManager. It then
 * posts a ShowRunnable, and removeParentView() undoes this. The static helpers changeToNextState
 * and capsuleToBorder build a CapsuleBounds target and get a WindowTransition plus a named
 * StateAnimator from animatorManager. They set isAnimating and post a StateChangeRunnable on the
 * main-looper handler 350 ms later. sendNextStateMessage queues the next step as a what-0 message,
 * and getFixedPosition picks a vertical position that avoids other floating windows' bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.hihonor.search.R;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

public final class FloatingCapsule {
    /**
     * Stays null when the constructor gets a null context; the constructor then returns early and
     * leaves windowManager, params and the measured dimensions unset.
     */
    public Context context;

    public WindowManager windowManager;

    /**
     * Layout params built in the constructor and passed to addView in show(); setBlurHwFlags and
     * show() overwrite its x and y before the window is added.
     */
    public WindowManager.LayoutParams params;
    public CapsuleController controller;
    /**
     * Root view added to the window manager; show() needs it non-null and detached, and
     * removeParentView() sets it back to null.
     */
    public FloatingCapsuleView parentView;

    /**
     * Child of parentView that setCapsuleX moves horizontally and removeParentView detaches.
     */
    public View ballView;
    public View expandedView;
    /**
     * View that receives the reflective blur calls; blur setup is skipped while it is null.
     */
    public View blurView;

    public View hiddenView;

    public View halfHiddenView;


    /**
     * Compared against 0, 1 and 2 to choose animation names: 0 picks the "whole" names, 1 the
     * "half_hidden" ones and 2 the "hide" ones.
     */
    public int currentState;

    /**
     * Input to AnimatorManager.resolveDirection and CommonUtils.decrementNonZero when the next or
     * the restored state is worked out.
     */
    public int lastState;

    /**
     * Derived once in the constructor from lastState.
     */
    public int defaultState;

    /**
     * Set to true just before each animation starts. While it is true, changeToNextState returns
     * without acting and sendNextStateMessage queues nothing.
     */
    public boolean isAnimating = false;

    /**
     * Zero width or height makes capsuleToBorder and sendNextStateMessage return without acting.
     * The height is also the span that clampToScreen and getFixedPosition keep on screen.
     */
    public int parentWidth;

    public int parentHeight;

    /**
     * Holds the pixel value of R.dimen.ui_2_dip truncated to int, because getDimension returns
     * pixels despite the field name.
     */
    public int cornerRadiusDip;

    /**
     * Base radius; setBlurCornerRadiusScale multiplies it by a scale factor.
     */
    public int blurCornerRadius;

    /**
     * Created fresh by each show() and nulled by removeParentView(); both state helpers log an
     * error and return while it is null.
     */
    public volatile AnimatorManager animatorManager;

    /**
     * Transition started by the last changeToNextState; that method cancels its animator before
     * replacing it, while capsuleToBorder uses its own local transition.
     */
    public WindowTransition capsuleAnimation;

    /**
     * Used by show() as the ball size unless gesture navigation is on.
     */
    public int navigationBarWidth;

    // 下次状态变化的消息触发时间
    public int nextStateDelay = 5000;

    // 半隐藏到隐藏状态变化的消息触发时间
    public int quickFlingDelay = 5000;

    /**
     * Full display size filled by updateScreenSize; it stays 0 until that runs, which show() does
     * before it parks the window.
     */
    public int screenWidth;

    public int screenHeight;

    /**
     * setBlurHwFlags skips every blur step while this is false.
     */
    public boolean isBlurSupported;

    /**
     * Display rotation read in show() and passed to computeAnimState.
     */
    public int rotation;

    /**
     * Loaded lazily by setBlurHwFlags; setBlurCornerRadiusScale does nothing until it has been
     * loaded.
     */
    public Class mViewExClass;

    /**
     * Cached LayoutParamsEx class, loaded on the first blur setup.
     */
    public Class mLayoutParamsExClass;

    /**
     * Cached WindowManagerEx class used by getFixedPosition to read other windows' bounds.
     */
    public Class mWindowManagerExClass;

    /**
     * System status bar height, or 0 when the dimension is not found.
     */
    public int statusBarHeight;

    /**
     * Reused buffer for getRealMetrics on releases before R.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * handler and tag are final fields, so they are assigned before the null-context check that
     * can return early. A missing context leaves the object half built rather than throwing.
     */
    public FloatingCapsule(Context context) {
        lastState = 1;
        isBlurSupported = false;
        handler = new CapsuleHandler(this, Looper.getMainLooper());
        tag = "UikitHnFloatingCapsule " + hashCode();
        if (context == null) {
            HnLogger.error(tag,"context can not be null");
            return;
        }
        this.context = context;

        lastState = 1;
        // Maps the decremented lastState to defaultState: 1 or 5 gives 1, 6 gives 2, and any other
        // value gives 0.
        int lastOrdinal = CommonUtils.decrementNonZero(lastState);
        if (lastOrdinal == 1 || lastOrdinal == 5) {
            defaultState = 1;
        } else if (lastOrdinal == 6) {
            defaultState = 2;
        } else {
            defaultState = 0;
        }

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        cornerRadiusDip = (int) context.getResources().getDimension(R.dimen.ui_2_dip);
        // getIdentifier returns 0 when the system dimension does not exist, so the height falls
        // back to 0.
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId != 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        } else {
            statusBarHeight = 0;
        }
        int navigationBarWidthId = context.getResources().getIdentifier("navigation_bar_width", "dimen", "android");
        if (navigationBarWidthId != 0) {
            navigationBarWidth = context.getResources().getDimensionPixelSize(navigationBarWidthId);
        } else {
            navigationBarWidth = 0;
        }
        // Top-start gravity makes x and y absolute offsets from the top-left corner, which the
        // off-screen parking in setBlurHwFlags and the y set in show() rely on.
        // TYPE_APPLICATION_OVERLAY needs the overlay permission to be added.
        params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 0;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
        params.windowAnimations = 0;
        params.format = PixelFormat.TRANSLUCENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        setHnCapsulePrivateFlag();
    }

    /**
     * Reads hnPrivateFlags from params by reflection and ORs in the value 8. If the read yields
     * anything but an Integer, it only logs and leaves params unchanged.
     */
    private void setHnCapsulePrivateFlag() {
        final int hnCapsuleViewFlag = 8;
        Object objectView = HwReflectUtil.getObject(params, "hnPrivateFlags",
            WindowManager.LayoutParams.class);
        if (!(objectView instanceof Integer)) {
            HnLogger.info(tag,"setHnCapsulePrivateFlag: !(object instanceof Integer)");
        } else {
            int flag = ((Integer) objectView).intValue()
                | hnCapsuleViewFlag;
            HwReflectUtil.setObject("hnPrivateFlags", params,
                flag, WindowManager.LayoutParams.class);
        }
    }

    /**
     * Parks the window just past the right edge (x = screenWidth) or far left (x = -50000) before
     * it is added, so it starts off-screen. It then applies blur only when blur is supported,
     * blurView exists and the extra display checks pass.
     */
    public final void setBlurHwFlags(boolean isRight) {
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        if (isRight) {
            params.x = screenWidth;
        } else {
            // 移出屏幕左侧
            params.x = -COORDINATE_FAR;
        }
        if (!isBlurSupported || blurView == null) {
            HnLogger.info(tag,"setBlurHwFlags: mIsBlurEnabled = "
                    + isBlurSupported + ",mBlurView = " + blurView);
            return;
        }
        // When both settings match (switch on and resolution value 3), SurfaceFlinger is asked
        // directly over binder, and a reply of 1 ends the method without blur.
        boolean isMemcOpen = Settings.System.getInt(context.getContentResolver(), "hn_memc_switch", 0) == 1;
        int displayResolution = Settings.Global.getInt(context.getContentResolver(), "aps_display_resolution", 0);
        if (isMemcOpen && displayResolution == 3) {
            HnLogger.info(tag, "isMultiHdrStatusOn begin");
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int multiHdrStatus;
            try {
                data.writeInterfaceToken("android.ui.ISurfaceComposer");
                Object service = HwReflectUtil.callMethod(null, "getService",
                    new Class[] {String.class}, new Object[] {"SurfaceFlinger"}, "android.os.ServiceManager");
                if (service instanceof IBinder) {
                    if (!((IBinder) service).transact(7102, data, reply, 0)) {
                        HnLogger.error(tag, "isMultiHdrStatusOn error!");
                    }
                } else {
                    HnLogger.error(tag, "getService error!");
                }
            } catch (RemoteException e) {
                HnLogger.error(tag, "isMultiHdrStatusOn RemoteException on notify screen rotation animation end");
            } finally {
                // The reply int is read in finally, before both parcels are recycled, so the
                // parcels are released on every path.
                multiHdrStatus = reply.readInt();
                HnLogger.info(tag, "isMultiHdrStatusOn PWDualMEMC: " + multiHdrStatus);
                data.recycle();
                reply.recycle();
            }
            if (multiHdrStatus == 1) {
                HnLogger.info(tag,"setBlurHwFlags: mIsBlurEnabled = "
                        + isBlurSupported + ",mBlurView = " + blurView);
                return;
            }
        }
        // Passed unchanged to addHwFlags on the LayoutParamsEx wrapper.
        final int customBlendMode = 33554432;
        int theme = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        // 深色模式使用深色模糊样式
        int mStyle = theme == Configuration.UI_MODE_NIGHT_YES ? 6 : 2;
        // Blur is applied only when getBlurFeatureEnabled returns Boolean true. Any reflection
        // failure listed below is logged and not rethrown, which leaves the window without blur.
        try {
            Object object = HwReflectUtil.callMethod(null,
                "getBlurFeatureEnabled", null, null, "com.hihonor.android.view.WindowManagerEx");
            if (object instanceof Boolean) {
                if (((Boolean) object)) {
                    if (mLayoutParamsExClass == null) {
                        mLayoutParamsExClass = Class
                            .forName("com.hihonor.android.view.WindowManagerEx$LayoutParamsEx");
                    }
                    Constructor constructor = mLayoutParamsExClass
                            .getConstructor(new Class[] {WindowManager.LayoutParams.class});
                    constructor.setAccessible(true);
                    // The wrapper is constructed around params itself, so the flags and blur style
                    // it sets go to the params later passed to addView.
                    Object layoutParamEx = constructor.newInstance(new Object[] {params});
                    HwReflectUtil.callMethod(layoutParamEx, "addHwFlags",
                        new Class[] {int.class}, new Object[] {customBlendMode}, mLayoutParamsExClass);
                    HwReflectUtil.callMethod(layoutParamEx, "setBlurStyle",
                        new Class[] {int.class}, new Object[] {mStyle}, mLayoutParamsExClass);
                    if (mViewExClass == null) {
                        mViewExClass = Class.forName("com.hihonor.android.view.ViewEx");
                    }

                    HwReflectUtil.callMethod(null, "setBlurEnabled",
                            new Class[] {View.class, boolean.class},
                            new Object[] {blurView, Boolean.TRUE}, mViewExClass);

                    HwReflectUtil.callMethod(null, "setBlurCornerRadius",
                            new Class[] {View.class, int.class, int.class},
                            new Object[] {blurView, blurCornerRadius, blurCornerRadius}, mViewExClass);
                    // The background is cleared so the blur shows through; MaskColorRunnable is
                    // posted to run later on the view's thread rather than inline.
                    blurView.setBackground(null);
                    blurView.post(new MaskColorRunnable(this));
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InstantiationException | InvocationTargetException e) {
            HnLogger.error(tag, "add blur failed: " + e);
        }
    }

    /**
     * Drops the pending what-0 message queued by sendNextStateMessage, so no delayed state change
     * fires after teardown or a new request.
     */
    public final void removeNextStateMessage() {
        Handler handler = this.handler;
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
    }

    /**
     * Includes hashCode() so log lines from different instances can be told apart.
     */
    public final String tag;

    /**
     * Offset that parks the window or ball far off the left side of the screen.
     */
    private static final int COORDINATE_FAR = 50000;

    public final CapsuleHandler handler;

    private static final int MSG_NEXT_STATE = 0;

    private static final String CAPSULE_TAG = "UikitHnFloatingCapsule";

    private static final String MEM_CONFIG_TAG = "com.hihonor.android.os.SystemPropertiesEx";

    /**
     * Delay in milliseconds before StateChangeRunnable is posted after an animation starts.
     */
    private static final int ALL_ANIM_TIME = 350;

    /**
     * Returns the smaller of distance and |areaY - currentY|, writing areaY into result[0] only
     * when it is strictly closer. For example, currentY 100, areaY 130 and distance 50 return 30
     * with result[0] = 130; a tie keeps the earlier candidate.
     */
    public static float minDistanceTo(float currentY, float areaY, float distance, float[] result) {
        float diff = areaY - currentY;
        if (Math.abs(diff) < distance) {
            distance = Math.abs(diff);
            result[0] = areaY;
        }
        return distance;
    }

    /**
     * Returns currentY unchanged when parentView is missing or detached. Otherwise it clamps the
     * value to the screen and, if the capsule would overlap another floating window on the target
     * edge, moves it to the nearest free gap.
     */
    public final float getFixedPosition(float currentY, boolean isMoveRight) {
        String tag = this.tag;
        if (parentView == null || !parentView.isAttachedToWindow()) {
            return currentY;
        }
        List<Rect> capsuleRects = null;
        // If the class lookup or cast fails, capsuleRects stays null and only the clamped position
        // is returned.
        try {
            if (mWindowManagerExClass == null) {
                mWindowManagerExClass = Class.forName("com.hihonor.android.app.WindowManagerEx");
            }
            Object o = HwReflectUtil.callMethod(null,
                    "getFloatWindowBallBounds", null, null, mWindowManagerExClass);
            if (o instanceof List) {
                capsuleRects = (List<Rect>) o;
            }
        } catch (ClassNotFoundException | ClassCastException e) {
            HnLogger.error(tag,"getCapsuleRects error: " + e);
        }

        // The status bar height is read again here into a local that serves as both the clamp
        // margin and the top of the first free gap.
        int statusBarHeight = 0;
        if (context != null) {
            int statusHeightId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
            if (statusHeightId != 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(statusHeightId);
            }
        }
        float originPosition = clampToScreen(currentY, statusBarHeight);
        HnLogger
                .info(tag, "getFixedPosition: rects = " + capsuleRects
                        + " statusBarHeight = " + statusBarHeight
                        + " currentY = " + currentY
                        + " originPosition = " + originPosition);
        if (capsuleRects == null) {
            return originPosition;
        }
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        // Builds this capsule's own screen rectangle and removes it by Rect.equals, so it is not
        // treated as an obstacle; only an exact match is removed.
        Rect currentCapsuleRect
            = new Rect(location[0], location[1],
                location[0] + parentView.getWidth(),
                    location[1] + parentView.getHeight());
        capsuleRects.remove(currentCapsuleRect);
        // Selection sort by top edge, ascending, so the gap scan below walks from the top of the
        // screen downward.
        for (int i = 0; i < capsuleRects.size(); i++) {
            int minRect = i;
            for (int j = i; j < capsuleRects.size(); j++) {
                Rect minHeightRect = capsuleRects.get(j);
                if (minHeightRect.top < capsuleRects.get(minRect).top) {
                    minRect = j;
                }
            }
            Rect rect = capsuleRects.get(minRect);
            capsuleRects.set(minRect, capsuleRects.get(i));
            capsuleRects.set(i, rect);
        }
        // Compares left + right with screenWidth, which is the same as comparing the rect's center
        // with the screen center. With screenWidth 1080, a rect from 1000 to 1080 sums to 2080 and
        // is kept when moving right; a rect exactly centered is kept on both sides.
        for (int i = capsuleRects.size() - 1; i >= 0; i--) {
            Rect rect = capsuleRects.get(i);
            if ((isMoveRight && rect.left + rect.right < screenWidth)
                    || (!isMoveRight && rect.left + rect.right > screenWidth)) {
                capsuleRects.remove(i);
            }
        }
        // Removes any rect whose vertical span lies inside another's, since it adds no new blocked
        // area. Of two identical rects, one survives.
        for (int i = capsuleRects.size() - 1; i >= 0; i--) {
            Rect rect = capsuleRects.get(i);
            for (int j = capsuleRects.size() - 1; j >= 0; j--) {
                if (i != j && rect.top >= capsuleRects.get(j).top && rect.bottom <= capsuleRects.get(j).bottom) {
                    capsuleRects.remove(i);
                    break;
                }
            }
        }
        HnLogger
                .info(tag, "getFixedPosition: currentCapsuleRect = "
                        + currentCapsuleRect
                        + " sortAndSameEdgeRects = " + capsuleRects
                        + " parentHeight = " + parentHeight);
        if (capsuleRects.size() < 1) {
            return originPosition;
        }
        // The capsule fits wholly above the topmost remaining rect, so no move is needed.
        if (originPosition + parentHeight <= capsuleRects.get(0).top) {
            return originPosition;
        }
        // area[0] holds the best candidate so far and starts at originPosition. minDistance starts
        // at the int maximum, so the first candidate always wins.
        float area[] = {originPosition};
        boolean needToFix = false;
        // The first gap is measured from below the status bar rather than from 0.
        int lastPositionBottom = statusBarHeight;
        float minDistance = 2147483647L;
        for (int i = 0; i < capsuleRects.size(); i++) {
            Rect rect = capsuleRects.get(i);
            // needToFix becomes true when the clamped span [origin, origin + parentHeight)
            // overlaps any rect.
            if (originPosition + parentHeight > rect.top && originPosition < rect.bottom) {
                needToFix = true;
            }
            // 比较当前区域上方可放置位置的距离
            if (lastPositionBottom + parentHeight <= rect.top) {
                // Candidate y places the capsule bottom right at the rect top.
                minDistance = minDistanceTo(originPosition, (float)(rect.top - parentHeight), minDistance, area);
            }
            // 比较离下一个区域的距离
            lastPositionBottom = rect.bottom;
            if (i < capsuleRects.size() - 1) {
                if (rect.bottom + parentHeight <= capsuleRects.get(i + 1).top) {
                    minDistance = minDistanceTo(originPosition, (float)(rect.bottom), minDistance, area);
                }
            } else if (rect.bottom + parentHeight <= screenHeight - statusBarHeight) {
                minDistance = minDistanceTo(originPosition, (float)(rect.bottom), minDistance, area);
            }
        }
        HnLogger
                .info(tag,"getFixedPosition: needToFix = " + needToFix
                    + " closestPosition = " + area[0]);
        // Example with parentHeight 100, status bar 50, screenHeight 2000 and one rect from 300 to
        // 500, origin 350: candidates are 200 and 500, both 150 away. The tie keeps 200, which is
        // returned. Without an overlap the clamped origin is kept.
        if (needToFix) {
            originPosition = area[0];
        }
        return originPosition;
    }

    /**
     * Synchronized so concurrent teardowns cannot both remove the window. The pending state
     * message is dropped first. animatorManager is nulled even when the view was not attached,
     * which stops both state helpers.
     */
    public final synchronized void removeParentView() {
        removeNextStateMessage();
        if (parentView != null && parentView.isAttachedToWindow()) {
            parentView.removeView(ballView);
            if (windowManager != null) {
                windowManager.removeViewImmediate(parentView);
                HnLogger.info(tag,"remove parent view");
            }
            parentView = null;
            ballView = null;
        }
        animatorManager = null;
    }


    /**
     * Keeps the span between baseline and screenHeight - baseline. With screenHeight 2000,
     * baseline 50 and parentHeight 100, y 20 becomes 50 and y 1900 becomes 1850.
     */
    public final float clampToScreen(float currentY, int baseline) {
        if (currentY < baseline) {
            currentY = baseline;
        } else if (currentY + parentHeight > screenHeight - baseline) {
            currentY = screenHeight - baseline - parentHeight;
        }
        return currentY;
    }

    /**
     * Measures the whole display, not the app window: maximum window metrics on R and later, real
     * display metrics before that.
     */
    public final void updateScreenSize() {
        if (windowManager == null) {
            HnLogger.info(tag, "getRealScreenWidthAndHeight: mWindowManager = null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            screenWidth = windowMetrics.getBounds().width();
            screenHeight = windowMetrics.getBounds().height();
        } else {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
    }

    public final void setCapsuleX(float x) {
        if (ballView != null) {
            ballView.setX(x);
        }
    }

    /**
     * Sets or clears the value 64 in privateFlags and the value 16 in hnPrivateFlags of the given
     * params, which can differ from the params field. Each half is skipped when its reflective
     * read is not an Integer.
     */
    public final void setParamsNoSystemTranslationAnim(WindowManager.LayoutParams params, boolean isNoAnim) {
        HnLogger.info(tag,"setParamsNoSystemTranslationAnim isNoAnim = " + isNoAnim);
        final int noAnimationFlag = 64;
        Object objectView = HwReflectUtil
                .getObject(params, "privateFlags", WindowManager.LayoutParams.class);
        if (objectView instanceof Integer) {
            int flag = ((Integer) objectView).intValue();
            HwReflectUtil.setObject("privateFlags", params,
                isNoAnim ? flag | noAnimationFlag : flag & ~noAnimationFlag,
                    WindowManager.LayoutParams.class);
        }
        final int noAnimFlag = 16;
        Object objectView2 = HwReflectUtil.getObject(params,
            "hnPrivateFlags", WindowManager.LayoutParams.class);
        if (!(objectView2 instanceof Integer)) {
            HnLogger
                    .info(tag, "setParamsNoSystemTranslationAnimByHonor: !(object instanceof Integer)");
        } else {
            int flag = ((Integer) objectView2).intValue();
            HwReflectUtil.setObject("hnPrivateFlags", params,
                isNoAnim ? flag | noAnimFlag : flag & ~noAnimFlag,
                    WindowManager.LayoutParams.class);
        }
    }

    /**
     * Guards run in order: busy animating, dragging or ball mode (bypassed when isTarget is true),
     * expanded (never bypassed), same state, then a missing animatorManager. Only after all pass
     * does it animate from the current window y to the target state.
     */
    public static void changeToNextState(FloatingCapsule capsule, boolean isRight, int state,
            boolean isTarget) {
        if (capsule.isAnimating) {
            HnLogger.info(capsule.tag, "can't change to next state cause is animating");
            return;
        }
        FloatingCapsuleView parentView = capsule.parentView;
        if (parentView != null && ((parentView.isDragging
            || parentView.isBallMode) && !isTarget)) {
            HnLogger.info(capsule.tag,"can't change to next state cause is being drag"
                + " or parent view is null, mParentView = "
                + capsule.parentView + ",isForce = " + isTarget);
            return;
        }
        if (parentView != null && parentView.isExpanded) {
            HnLogger.info(capsule.tag, "can't change to next state cause capsule is expand");
            return;
        }
        if (capsule.currentState == state) {
            HnLogger.info(capsule.tag, "can't change to next state cause is same state");
            return;
        }
        if (capsule.animatorManager == null) {
            HnLogger.error(CAPSULE_TAG,"changeToNextState : AnimatorManager is empty");
            return;
        }
        // The previous transition's animator is cancelled and its listeners removed, so its
        // updates cannot overwrite the new animation's window position.
        if (capsule.capsuleAnimation != null && capsule.capsuleAnimation.animator != null) {
            if (capsule.capsuleAnimation.animator.isRunning()) {
                capsule.capsuleAnimation.animator.cancel();
            }
            capsule.capsuleAnimation.animator.removeAllUpdateListeners();
            capsule.capsuleAnimation.animator = null;
        }
        CapsuleBounds targetCircleBounds = new CapsuleBounds(
            AnimatorManager.resolveCapsuleType(state, isRight), capsule.parentWidth,
                capsule.parentHeight, capsule.cornerRadiusDip);
        capsule.capsuleAnimation = capsule.animatorManager.computeAnimState(targetCircleBounds,
            capsule.screenWidth, capsule.rotation);
        // By this point capsuleAnimation has already been replaced, so an early return here leaves
        // the new transition unstarted.
        if (capsule.parentView == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams =
                (WindowManager.LayoutParams) capsule.parentView.getLayoutParams();
        capsule.capsuleAnimation.startY = layoutParams.y;
        String animName;
        // Example: currentState 1 with target 0 on the right gives "right_hide_to_whole";
        // currentState 2 with target 1 gives "hide_to_half_hidden".
        if (capsule.currentState == 0) {
            animName = isRight ? "right_whole_to_hide" : "left_whole_to_hide";
        } else if (capsule.currentState == 1) {
            if (state != 0) {
                animName = "half_hidden_to_hide";
            } else {
                animName = isRight ? "right_hide_to_whole" : "left_hide_to_whole";
            }
        } else if (state != 0) {
            animName = "hide_to_half_hidden";
        } else {
            animName = isRight ? "right_hide_to_whole" : "left_hide_to_whole";
        }
        StateAnimator animator = capsule.animatorManager.loadAnimParams(capsule.context, animName);

        capsule.isAnimating = true;
        StateChangeRunnable changeRunnable = new StateChangeRunnable(capsule);
        capsule.handler.postDelayed(changeRunnable, ALL_ANIM_TIME);
        animator.endListener = new AnimEndListener(capsule, isRight, state, false);
        capsule.capsuleAnimation.animateTo(capsule, animator, false, targetCircleBounds);
        // Target state 1 refreshes the views that screen readers see.
        if (state == 1) {
            capsule.parentView.refreshScreenReaderViews();
        }
    }

    /**
     * Snaps the capsule to the left or right edge in its current (or restored) state, starting
     * from a y that avoids other floating windows. It does nothing while dragging, before the
     * parent has a size, or without a parentView.
     */
    public static void capsuleToBorder(FloatingCapsule capsule, boolean isRight, float capsuleY) {
        FloatingCapsuleView parentView = capsule.parentView;
        if (parentView != null && parentView.isDragging) {
            HnLogger.info(capsule.tag, "capsuleToBorder: mParentView = " + capsule.parentView);
            return;
        }
        if (capsule.parentWidth == 0 || capsule.parentHeight == 0 || parentView == null) {
            return;
        }
        // From state 2 the target is re-derived from lastState: a decremented value of 0 or 1
        // gives 1, 2 keeps 2, and any other value leaves 2.
        if (capsule.currentState == 2) {
            // 隐藏状态时根据上次状态重新确定吸附的目标状态
            int backState = CommonUtils.decrementNonZero(capsule.lastState);
            if (backState == 0 || backState == 1) {
                capsule.currentState = 1;
            } else if (backState == 2) {
                capsule.currentState = 2;
            }
        }

        if (capsule.animatorManager == null) {
            HnLogger.error(CAPSULE_TAG, "capsuleToBorder : AnimatorManager is empty");
            return;
        }

        CapsuleBounds targetCircleBounds = new CapsuleBounds(
            AnimatorManager.resolveCapsuleType(capsule.currentState, isRight), capsule.parentWidth,
                capsule.parentHeight, capsule.cornerRadiusDip);
        WindowTransition capsuleAnimation
            = capsule.animatorManager.computeAnimState(targetCircleBounds, capsule.screenWidth, capsule.rotation);
        WindowManager.LayoutParams layoutParams =
                (WindowManager.LayoutParams) capsule.parentView.getLayoutParams();
        // In ball mode the move starts from the window's y; otherwise it starts from the caller's
        // capsuleY. In both cases the start is passed through getFixedPosition for the chosen
        // edge.
        float curY = capsule.parentView.isBallMode ?  layoutParams.y : capsuleY;
        capsuleAnimation.startY = capsule.getFixedPosition(curY, isRight);
        boolean isQuickFling = !capsule.parentView.isBallMode;
        String animName = isQuickFling ? "quick_fling_whole" : "ball_to_whole";
        if (capsule.currentState == 1) {
            animName = isQuickFling ? "quick_fling_hide" : "ball_to_half_hidden";
        } else if (capsule.currentState == 2) {
            animName = isQuickFling ? "quick_fling_hide" : "ball_to_hide";
        }
        StateAnimator animator
            = capsule.animatorManager.loadAnimParams(capsule.context, animName);
        // For targets other than state 2, the content width is pinned to the start width and width
        // adjustment is skipped.
        if (capsule.currentState != 2) {
            capsuleAnimation.contentWidth = capsuleAnimation.startWidth;
            animator.skipWidthAdjust = true;
        }
        animator.animateBlur = false;
        // ScrimAnimatorListener receives this local transition, because capsuleToBorder does not
        // store it in capsuleAnimation.
        animator.endListener = new ScrimAnimatorListener(capsule, capsuleAnimation, isRight);
        capsule.isAnimating = true;
        StateChangeRunnable changeRunnable = new StateChangeRunnable(capsule);
        capsule.handler.postDelayed(changeRunnable, ALL_ANIM_TIME);
        capsuleAnimation.animateTo(capsule, animator, true, targetCircleBounds);
    }

    /**
     * Schedules the state that resolveDirection picks after currentState. It is skipped when there
     * is no parentView, the capsule is expanded, there is no change, the size is unknown, an
     * animation is running, or ball mode is on.
     */
    public static void sendNextStateMessage(FloatingCapsule capsule, boolean isBallState) {
        FloatingCapsuleView parentView = capsule.parentView;
        if (parentView == null || parentView.isExpanded) {
            HnLogger.info(capsule.tag,"sendNextStateMessage: mParentView = " + capsule.parentView);
            return;
        }
        int nextState = AnimatorManager.resolveDirection(
            capsule.currentState, capsule.lastState);
        if (nextState == capsule.currentState) {
            HnLogger.info(capsule.tag,"sendNextStateMessage: nextState == mCurrentState");
            return;
        }
        if (capsule.parentWidth != 0 && capsule.parentHeight != 0) {
            if (!capsule.isAnimating && !capsule.parentView.isBallMode) {
                // Any earlier pending message is removed, so at most one next-state message is
                // queued.
                capsule.handler.removeMessages(MSG_NEXT_STATE);
                Message message = capsule.handler.obtainMessage();
                message.what = MSG_NEXT_STATE;
                message.arg1 = nextState;
                // arg1 carries the target state and arg2 is 0 for ball state and 1 otherwise, for
                // the handler to read.
                message.arg2 = isBallState ? 0 : 1;
                // Only the step from state 1 to state 2 uses quickFlingDelay; both delays default
                // to 5000 ms.
                boolean isQuickFling = capsule.currentState == 1 && nextState == 2;
                capsule.handler.sendMessageDelayed(
                        message,
                        isQuickFling ? capsule.quickFlingDelay : capsule.nextStateDelay);
            } else {
                HnLogger.info(capsule.tag, "sendNextStateMessage: mIsAnimating = "
                        + capsule.isAnimating + ",mParentView.mIsBallState = "
                        + capsule.parentView.isBallMode);
            }
        } else {
            HnLogger.info(capsule.tag, "sendNextStateMessage: mParentWidth = "
                    + capsule.parentWidth + ",mParentHeight = "
                    + capsule.parentHeight);
        }
    }

    /**
     * Scales both corner radii and truncates them to int; for example, radius 40 at scale 0.5
     * gives 20. It needs mViewExClass, which only the blur path of setBlurHwFlags loads.
     */
    public final void setBlurCornerRadiusScale(float scale) {
        if (mViewExClass == null || blurView == null || parentView == null
            || !parentView.isAttachedToWindow()) {
            HnLogger.info(tag, "setBlurCornerRadiusScale: mClazzViewEx = "
                    + mViewExClass +",mBlurView = "
                    + blurView + ",mParentView = " + parentView);
            return;
        }
        HwReflectUtil.callMethod(null, "setBlurCornerRadius",
                new Class[] {View.class, int.class, int.class},
                new Object[] {blurView, (int) (blurCornerRadius * scale),
                        (int) (blurCornerRadius * scale)}, mViewExClass);
    }

    public final void show(int param, boolean isRight) {
        try {
            if (windowManager == null) {
                HnLogger.warning(tag, "show: mWindowManager == null");
                return;
            }
            // Returning when parentView is already attached keeps a repeated show() from adding
            // the window twice.
            if (parentView == null || parentView.isAttachedToWindow()) {
                HnLogger.warning(tag,
                    "show: mParentView == null || mParentView.isAttachedToWindow()");
                return;
            }
            AnimatorManager manager = new AnimatorManager();
            manager.paramCache = new HashMap<>(9);
            manager.stateMap = new HashMap<>(12);
            manager.notchHeight = -1;
            manager.marginOffset = 0;
            manager.ballSize = 0;
            animatorManager = manager;
            // Reads a system property through reflection, with "" as the default. A non-empty
            // value adds the ui_6_dip offset to the margin.
            Object enabled = HwReflectUtil
                    .callMethod(null, "get",
                        new Class[]{String.class, String.class},
                        new Object[]{"msc.config.curved_side_disp", ""},
                            MEM_CONFIG_TAG);
            if (enabled instanceof String && !((String)enabled).isEmpty()) {
                animatorManager.marginOffset =
                        context.getResources()
                    .getDimensionPixelOffset(R.dimen.ui_6_dip);
            }
            // The screen size and rotation must be known before setBlurHwFlags, which parks the
            // window at x = screenWidth for the right edge.
            updateScreenSize();
            rotation = windowManager.getDefaultDisplay().getRotation();
            setBlurHwFlags(isRight);
            params.y = param;
            // The ball is parked off-screen before addView, so nothing shows until ShowRunnable
            // positions it.
            setCapsuleX(-COORDINATE_FAR);
            if (windowManager != null) {
                windowManager.addView(parentView, params);
            }
            parentView.isMovingRight = isRight;
            // When the secure gesture-navigation setting is 1, the ball size is 0; otherwise it is
            // the navigation bar width.
            int isHide = Settings.Secure.getInt(context.getContentResolver(),
                "secure_gesture_navigation", 0);
            AnimatorManager currentManager = animatorManager;
            int navigationOffset = isHide == 1 ? 0 : navigationBarWidth;
            if (currentManager.ballSize != navigationOffset) {
                currentManager.ballSize = navigationOffset;
            }
            // Posted through parentView so it runs later on the UI thread, after the window has
            // been added.
            parentView.post(new ShowRunnable(this, isRight, param, false));
            HnLogger.info(tag,"capsule show end");
        } catch (Throwable e) {
            HnLogger.info(CAPSULE_TAG, "e:" + e.getMessage());
        }
    }
}
