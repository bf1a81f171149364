/*
 * Computes window geometry for each capsule state and loads timing parameters for each animation
 * name. computeAnimState fetches or builds the WindowTransition cached in stateMap for
 * bounds.state. It then places it from the start side through applyStartPosition (entrySource 1 or
 * 3), which ends with applyNotchOffset, or from the end side through applyEndPosition, and records
 * it in lastState. Because the cached WindowTransition is changed in place, values written by one
 * call stay in the object that the next call for that state starts from. loadAnimParams creates
 * the XmlParameterResolver on first need, reads duration and interpolator, and adjusts visibility
 * flags through applyAnimFlags.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.util.HashMap;

/**
 * 动画管理类
 *
 */
public final class AnimatorManager {
    /**
     * Looked up by animation name in loadAnimParams; a hit returns the stored StateAnimator
     * without reading any XML parameters.
     */
    public HashMap paramCache;
    /**
     * Created on the first loadAnimParams miss and reused afterwards; loadInterpolator
     * dereferences it directly, so it must be set before that method runs.
     */
    public XmlParameterResolver paramsLoader;
    /**
     * Holds one mutable WindowTransition per CapsuleState, created by computeAnimState on first
     * use and adjusted in place on every later call for that state.
     */
    public HashMap stateMap;
    public WindowTransition lastState;
    /**
     * Extra inset subtracted from the end x of ordinal 3 in applyEndPosition.
     */
    public int marginOffset;
    /**
     * The value -1 makes the next applyNotchOffset call query the notch size by reflection and
     * replace this field with the result, so the lookup is not repeated.
     */
    public int notchHeight;
    /**
     * Subtracted, together with the width, from screenWidth when applyStartPosition places the
     * right-hand start cases.
     */
    public int ballSize;

    /**
     * Shifts state.startX by the notch height: anchored with direction 1 adds it, not anchored
     * with direction 3 subtracts it, and every other combination leaves startX as it was. Example:
     * startX 0, notchHeight 80, anchored, direction 1 gives 80; startX 840, not anchored,
     * direction 3 gives 760.
     */
    public final void applyNotchOffset(WindowTransition state, boolean anchored, int direction) {
        if (notchHeight == -1) {
            int[] notchInfo = new int[]{0, 0};
            try {
                Class<?> notchClass = Class.forName("com.hihonor.android.util.HwNotchSizeUtil");
                Object hasNotch = HwReflectUtil.callMethod(null, "hasNotchInScreen", null, null, notchClass);
                // Only a Boolean false from hasNotchInScreen skips the size query; null or any
                // other result still calls getNotchSize.
                if (!((hasNotch instanceof Boolean) && !(Boolean) hasNotch)) {
                    Object size = HwReflectUtil.callMethod(null, "getNotchSize", null, null, notchClass);
                    // A result that is not an int[] leaves both entries at 0; of the array, only
                    // the second element is kept below.
                    if (size instanceof int[]) {
                        notchInfo[0] = ((int[]) size)[0];
                        notchInfo[1] = ((int[]) size)[1];
                    }
                }
            } catch (ClassNotFoundException e) {
                // With the class absent the array stays {0, 0}, so notchHeight becomes 0 and no
                // shift is applied.
                HnLogger.error("CapsuleAnimatorManager", "getNotchSize ClassNotFoundException");
            }
            // Stored even when 0, so the reflective lookup runs at most once after each -1 reset.
            notchHeight = notchInfo[1];
        }
        float offset = state.startX;
        if (anchored && direction == 1) {
            offset += (float) notchHeight;
        } else if (!anchored && direction == 3) {
            offset -= (float) notchHeight;
        }
        state.startX = offset;
    }

    /**
     * Places the start of a transition by the ordinal of bounds.state. Ordinals 0, 2 and 4 start
     * at x 0 and shift with anchored true. Ordinals 1, 3, 5 and 8 start at the right and shift
     * with anchored false. Any other ordinal is left untouched, with no notch shift.
     */
    public final void applyStartPosition(WindowTransition state, CapsuleBounds bounds, int screenWidth, int entrySource) {
        CapsuleState type = bounds.state;
        switch (type.ordinal()) {
            case 0:
                state.startX = 0;
                applyNotchOffset(state, true, entrySource);
                break;
            case 1:
                // Example: screenWidth 1080, startWidth 200 and ballSize 40 give startX 840 before
                // the notch shift; startWidth here is whatever the cached object already holds.
                state.startX = screenWidth - state.startWidth - ballSize;
                applyNotchOffset(state, false, entrySource);
                break;
            case 2:
            case 4:
                // Width is the height minus offset, e.g. height 120 and offset 20 give 100. In the
                // 3/5 branch it is set before startX, because that x is derived from it.
                state.startWidth = bounds.height - bounds.offset;
                state.startX = 0;
                // Only ordinals 2 and 4 reset scrollX, clearing the negative scroll that
                // applyEndPosition may have stored in the shared object.
                state.scrollX = 0;
                applyNotchOffset(state, true, entrySource);
                break;
            case 3:
            case 5:
                state.startWidth = bounds.height - bounds.offset;
                state.startX = screenWidth - state.startWidth - ballSize;
                applyNotchOffset(state, false, entrySource);
                break;
            case 8:
                state.startX = screenWidth;
                applyNotchOffset(state, false, entrySource);
                break;
            default:
                break;
        }
    }

    /**
     * Places a transition on the end side by ordinal, without any notch shift; ordinals 6, 7 and
     * unknown ones keep their current values.
     */
    public final void applyEndPosition(WindowTransition state, CapsuleBounds bounds, int screenWidth) {
        int half = bounds.height >> 1;
        switch (bounds.state.ordinal()) {
            case 0:
                state.startX = 0;
                break;
            case 1:
                state.startX = screenWidth - bounds.width;
                break;
            case 2:
                // Example: height 100 and offset 10 give hideWidth 200, startX 50 - 200 = -150,
                // startWidth 200 and scrollX -200 + 100 - 10 = -110.
                int hideWidth = bounds.height + bounds.height;
                state.startX = bounds.height / 2.0f + (-hideWidth);
                state.startWidth = hideWidth;
                state.scrollX = -hideWidth + bounds.height - bounds.offset;
                state.edgeAlpha = 0;
                break;
            case 3:
                // Example: screenWidth 1080, height 100 (half 50) and marginOffset 16 give 1014.
                state.startX = screenWidth - half - marginOffset;
                state.startWidth = bounds.width;
                break;
            case 4:
                int width = bounds.height + bounds.height;
                // Example: height 100 and offset 10 give width 200, startX -200 + 100 - 20 = -120
                // and scrollX -110.
                state.startX = -width + (float) bounds.height - bounds.height / 5.0f;
                state.startWidth = width;
                state.scrollX = -bounds.height - bounds.offset;
                state.edgeAlpha = 0;
                break;
            case 5:
                state.startWidth = bounds.width;
                // Leaves four fifths of the height inside the screen edge, e.g. 1080 - 80 = 1000
                // for height 100.
                state.startX = screenWidth - (bounds.height / 5.0f * 4.0f);
                break;
            case 8:
                state.startX = screenWidth;
                break;
            default:
                break;
        }
    }

    /**
     * Overrides the defaults set by loadAnimParams for known animation names; any other name keeps
     * the defaults, and a null name throws NullPointerException from the string switch.
     */
    public static void applyAnimFlags(StateAnimator aniState, String name) {
        switch (name) {
            case "appear":
                aniState.appear = true;
                break;
            case "disappear":
                // A disappear animation also sets appear.
                aniState.appear = true;
                aniState.disappear = true;
                break;
            case "whole_to_ball":
                aniState.sideVisible = false;
                aniState.centerVisible = false;
                aniState.ballVisible = false;
                break;
            case "ball_to_whole":
                aniState.wholeVisible = true;
                break;
            case "ball_to_hide":
                aniState.appear = true;
                aniState.wholeVisible = true;
                break;
            case "ball_to_half_hidden":
            case "left_hide_to_whole":
            case "left_whole_to_hide":
                aniState.halfVisible = false;
                aniState.wholeVisible = true;
                break;
            case "quick_fling_hide":
                aniState.appear = true;
                aniState.quickFling = true;
                aniState.halfVisible = false;
                aniState.wholeVisible = true;
                break;
            case "hide_to_half_hidden":
            case "half_hidden_to_hide":
                aniState.halfVisible = false;
                break;
            case "hide_to_ball":
                aniState.sideVisible = false;
                aniState.centerVisible = false;
                aniState.ballVisible = false;
                aniState.halfVisible = false;
                break;
            case "quick_fling_whole":
                aniState.appear = true;
                aniState.quickFling = true;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the cached WindowTransition for bounds.state, building it on first use; sizes come
     * from bounds only when the object is created, while positions are recomputed on every call.
     */
    public final WindowTransition computeAnimState(CapsuleBounds bounds, int screenWidth, int entrySource) {
        HashMap map = stateMap;
        WindowTransition state = (WindowTransition) map.get(bounds.state);
        if (state == null) {
            state = new WindowTransition();
            state.contentWidth = -1;
            state.contentHeight = -2;
            state.scrollX = 0;
            state.startScale = 1.0f;
            state.edgeAlpha = 1.0f;
            state.contentAlpha = 1.0f;
            CapsuleState type = bounds.state;
            switch (type.ordinal()) {
                case 0:
                    state.startX = 0;
                    state.startWidth = bounds.width;
                    state.startHeight = bounds.height;
                    break;
                case 1:
                case 8:
                    state.startWidth = bounds.width;
                    state.startHeight = bounds.height;
                    break;
                case 2:
                case 3:
                    state.contentAlpha = 0.4f;
                    state.startHeight = bounds.height;
                    state.startWidth = bounds.height - bounds.offset;
                    state.edgeAlpha = 0;
                    break;
                case 4:
                case 5:
                    state.startHeight = bounds.height;
                    state.edgeAlpha = 0;
                    break;
                case 6:
                    // Example: height 100 gives a 125 by 125 square whose content is 100 high and
                    // height minus offset wide, drawn at scale 1.2.
                    state.startHeight = (int) (bounds.height * 1.25f);
                    state.startWidth = state.startHeight;
                    state.contentHeight = bounds.height;
                    state.contentWidth = bounds.height - bounds.offset;
                    state.startScale = 1.2f;
                    state.edgeAlpha = 0;
                    break;
                case 7:
                    // Starts one full width to the left of x 0.
                    state.startX = -bounds.width;
                    state.startWidth = bounds.width;
                    state.startHeight = bounds.height;
                    break;
                default:
                    break;
            }
            // Cached under the state, so later calls return this same instance.
            map.put(type, state);
        }
        // Any other entrySource, including 0 and 2, takes the end-side placement.
        if (entrySource == 1 || entrySource == 3) {
            applyStartPosition(state, bounds, screenWidth, entrySource);
        } else {
            applyEndPosition(state, bounds, screenWidth);
        }
        // Updated on cache hits too, so it always holds the most recent result.
        lastState = state;
        return state;
    }

    /**
     * Returns the StateAnimator from paramCache when present. Otherwise it reads duration and
     * interpolator for name from the "capsule" group, builds a new animator with default flags and
     * adjusts them by name. If a read throws InvalidTypeException, the error is logged and null is
     * returned.
     */
    public final StateAnimator loadAnimParams(Context ctx, String name) {
        StateAnimator stateAnimator = (StateAnimator) paramCache.get(name);
        if (stateAnimator == null) {
            try {
                // Must come before loadInterpolator, which uses paramsLoader without a null check.
                if (paramsLoader == null) {
                    paramsLoader = new XmlParameterResolver(ctx, "anim_single_capsule_animator");
                }
                int dur = (Integer) paramsLoader.getParameter("capsule", name, "duration", 2);
                Interpolator interp = loadInterpolator(name);
                StateAnimator newAni = new StateAnimator();
                newAni.appear = false;
                newAni.quickFling = false;
                newAni.disappear = false;
                newAni.sideVisible = true;
                newAni.centerVisible = true;
                newAni.halfVisible = true;
                newAni.ballVisible = true;
                newAni.wholeVisible = false;
                newAni.duration = dur;
                newAni.interpolator = interp;

                // Runs after the defaults, so its per-name overrides win.
                applyAnimFlags(newAni, name);
                HnLogger.info("CapsuleAnimatorManager", "duration = " + dur + "; interpolator = " + interp);
                return newAni;
            } catch (InvalidTypeException e) {
                HnLogger.info("CapsuleAnimatorManager", "can't get parameter: " + e.getMessage());
            }
        }
        return stateAnimator;
    }

    /**
     * Prefers a direct interpolator entry; when that read fails with InvalidTypeException, it
     * builds a SpringInterpolator from the stiffness and dumping floats. A failure in that
     * fallback propagates to loadAnimParams.
     */
    public final Interpolator loadInterpolator(String name) throws InvalidTypeException {
        try {
            return (Interpolator) paramsLoader.getParameter("capsule", name, "interpolator", 5);
        } catch (InvalidTypeException e) {
            float stiffness = (Float) paramsLoader.getParameter("capsule", name, "spring_stiffness", 3);
            float dumping = (Float) paramsLoader.getParameter("capsule", name, "spring_dumping", 3);
            return new SpringInterpolator(stiffness, dumping);
        }
    }

    /**
     * Maps position 0, 1 and 2 to the whole, half-hide and hide state on the side chosen by
     * isRight; any other position falls back to the whole state.
     */
    public static CapsuleState resolveCapsuleType(int position, boolean isRight) {
        CapsuleState state;
        switch (position) {
            case 0:
                state = isRight ? CapsuleState.CAPSULE_RIGHT_WHOLE : CapsuleState.CAPSULE_LEFT_WHOLE;
                break;
            case 1:
                state = isRight ? CapsuleState.CAPSULE_RIGHT_HALF_HIDE : CapsuleState.CAPSULE_LEFT_HALF_HIDE;
                break;
            case 2:
                state = isRight ? CapsuleState.CAPSULE_RIGHT_HIDE : CapsuleState.CAPSULE_LEFT_HIDE;
                break;
            default:
                state = isRight ? CapsuleState.CAPSULE_RIGHT_WHOLE : CapsuleState.CAPSULE_LEFT_WHOLE;
                break;
        }
        return state;
    }

    /**
     * oldState 5, 6 or 7 returns position unchanged. Otherwise position 0 yields 2 only after
     * oldState 3, position 1 yields 1 only after oldState 4, and every other case yields 2; e.g.
     * (0, 3) gives 2 and (1, 2) gives 2.
     */
    public static int resolveDirection(int position, int oldState) {
        if (oldState == 5 || oldState == 6 || oldState == 7) {
            return position;
        }
        if (position == 0) {
            return oldState == 3 ? 2 : 1;
        }
        if (position == 1) {
            return oldState == 4 ? 1 : 2;
        }
        return 2;
    }
}
