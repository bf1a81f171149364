/*
 * An abstract FrameLayout that passes dot-management calls to a NaviPointEffect, which the
 * constructor creates only on API 33 (TIRAMISU) or later. When the effect is null, the delegating
 * methods skip their work and return false or -1. A dot is a major ball when the first
 * "_"-separated part of its tag is "current"; there can be at most two, with indexes 20 and 21.
 * Any other tag makes a minor ball; there can be at most twenty, with indexes 0 to 19.
 * mBallIndexMap stores each tag's index so that the tag-based overloads can find the ball, and
 * most changes end with draw so the result is rendered.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class HnFusionView extends FrameLayout {
    private static final String TAG = "HnFusionView";
    /**
     * Stays null below API 33; each method checks this before casting to NaviPointEffect.
     */
    private NaviPointEffectBase mNaviPointEffect = null;

    /**
     * Delegates removal by index to the effect, redraws, and returns the effect's result; returns
     * false when there is no effect.
     */
    public boolean removeMinorBall(int index) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            boolean removeMinorBall = ((NaviPointEffect) naviPointEffectBase).removeMinorBall(index);
            ((NaviPointEffect) this.mNaviPointEffect).draw();
            return removeMinorBall;
        }
        return false;
    }

    /**
     * Moves the minor ball at the given index through the effect, then redraws; returns false when
     * there is no effect.
     */
    public boolean updateMinorBallPosition(float x, float y, int index) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            boolean updateMinorBallPosition = ((NaviPointEffect) naviPointEffectBase).updateMinorBallPosition(x, y, index);
            ((NaviPointEffect) this.mNaviPointEffect).draw();
            return updateMinorBallPosition;
        }
        return false;
    }

    /**
     * Sets the effect's animation factor k to zero, logs the new value and redraws.
     */
    public void closeMinorBallAnimation() {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            // A zero k stops the minor ball animation until recoverMinorBallAnimation restores
            // it.
            naviPointEffect.k = 0.0f;
            Log.i("NaviPointEffect", "closeMinorBallAnimation, mK: " + naviPointEffect.k);
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
    }

    /**
     * Returns the new dot's index, or -1 when the effect is missing, the tag is null or empty, or
     * the target list is full; the effect is redrawn even when creation fails.
     */
    public int createDot(float x, float y, float radius, float reserved, String str) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        int result = -1;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            if (str == null || str.isEmpty()) {
                Log.e("NaviPointEffect", "createDot failed: tag is null or empty");
            } else {
                String[] split = str.split("_");
                // A tag made only of underscores, such as "_", splits into an empty array and is
                // rejected here.
                if (split.length == 0) {
                    Log.e("NaviPointEffect", "createDot failed: invalid tag format");
                } else {
                    boolean equals = "current".equals(split[0]);
                    HashMap hashMap = naviPointEffect.mBallIndexMap;
                    if (equals) {
                        ArrayList majorList = naviPointEffect.mMainBalls;
                        // Only two major balls are allowed, so a third "current" tag is logged and
                        // -1 is returned.
                        if (majorList.size() >= 2) {
                            Log.e("NaviPointEffect", "createDot failed, max selected ball count reached");
                        } else {
                            int size = majorList.size();
                            // The first selected ball sets mMajorRadius and the second sets
                            // mMajorRadius2, both used later by recoverMinorBallAnimation.
                            if (size == 0) {
                                naviPointEffect.mMajorRadius = radius;
                                Log.i("NaviPointEffect", "mSelectRadius1, radius: " + naviPointEffect.mMajorRadius);
                            }
                            if (size == 1) {
                                naviPointEffect.mMajorRadius2 = radius;
                                Log.i("NaviPointEffect", "mSelectRadius2, radius: " + naviPointEffect.mMajorRadius2);
                            }
                            majorList.add(new NaviBall(str, new PointF(x, y), radius, naviPointEffect.mainColor));
                            naviPointEffect.majorCount = majorList.size();
                            // mMainPos holds x,y pairs, so major ball n uses slots 2n and 2n+1;
                            // for example, the second major ball writes slots 2 and 3.
                            int offset = size * 2;
                            float[] majorPositions = naviPointEffect.mMainPos;
                            majorPositions[offset] = x;
                            majorPositions[offset + 1] = y;
                            // selected balls are indexed from 20 on
                            result = size + 20;
                            // A repeated tag replaces the earlier mapping, while the earlier ball
                            // stays in the list.
                            hashMap.put(str, Integer.valueOf(result));
                        }
                    } else {
                        ArrayList minorList = naviPointEffect.mMinorBalls;
                        // Capping the list at 20 keeps minor indexes in 0..19, below the major
                        // range that starts at 20.
                        if (minorList.size() >= 20) {
                            Log.e("NaviPointEffect", "createDot failed, max unselected ball count reached");
                        } else {
                            // Each new minor dot overwrites the shared minorRadius, so the last
                            // dot created sets the value that recoverMinorBallAnimation uses.
                            naviPointEffect.minorRadius = radius;
                            Log.i("NaviPointEffect", "mUnselectRadius, radius: " + naviPointEffect.minorRadius);
                            minorList.add(new NaviBall(str, new PointF(x, y), naviPointEffect.minorRadius, naviPointEffect.backgroundColor));
                            naviPointEffect.minorCount = minorList.size();
                            // The index is the ball's position in the list; for example, with
                            // three minor balls already present, the new ball gets index 3 and
                            // mMinorPos slots 6 and 7.
                            result = minorList.size() - 1;
                            int offset = result * 2;
                            float[] minorPositions = naviPointEffect.mMinorPos;
                            minorPositions[offset] = x;
                            minorPositions[offset + 1] = y;
                            hashMap.put(str, Integer.valueOf(result));
                        }
                    }
                }
            }
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
        return result;
    }

    /**
     * Copies visibility into the effect's initialized flag: GONE (8) clears it, VISIBLE (0) sets
     * it, and INVISIBLE leaves it unchanged. This method does not redraw.
     */
    @Override // android.view.View
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == 8) {
            NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
            if (naviPointEffectBase != null) {
                NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
                if (naviPointEffect.initialized) {
                    naviPointEffect.initialized = false;
                    return;
                }
                return;
            }
            return;
        }
        if (visibility == 0) {
            NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
            if (naviPointEffectBase != null) {
                NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
                if (naviPointEffect.initialized) {
                    return;
                }
                naviPointEffect.initialized = true;
            }
        }
    }

    public void recoverMinorBallAnimation() {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            // k is the smallest of the two major radii and the minor radius, multiplied by 0.08
            // and divided by 12.5; for example, radii 25, 30 and 10 give 10 × 0.08 / 12.5 = 0.064.
            naviPointEffect.k = (Math.min(Math.min(naviPointEffect.mMajorRadius, naviPointEffect.mMajorRadius2), naviPointEffect.minorRadius) * 0.08f) / 12.5f;
            Log.i("NaviPointEffect", "recoverMinorBallAnimation, mK: " + naviPointEffect.k);
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
    }

    /**
     * Removes child views even when there is no effect, then empties both ball lists and the tag
     * map and zeroes the counts, so new indexes restart at 0 and 20. The position arrays are left
     * as they are, and later createDot calls overwrite their slots.
     */
    public void removeAllBall() {
        removeAllViews();
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            ArrayList minorList = naviPointEffect.mMinorBalls;
            if (minorList != null) {
                minorList.clear();
            }
            ArrayList majorList = naviPointEffect.mMainBalls;
            if (majorList != null) {
                majorList.clear();
            }
            HashMap hashMap = naviPointEffect.mBallIndexMap;
            if (hashMap != null) {
                hashMap.clear();
            }
            naviPointEffect.minorCount = 0;
            naviPointEffect.majorCount = 0;
            Log.i("NaviPointEffect", "removeAllBall");
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
    }

    /**
     * Recolors and resizes every existing major ball. It also sets mainColor for later major dots
     * and both major radius fields read by recoverMinorBallAnimation, although a later createDot
     * overwrites a radius field with its own argument.
     */
    public void setSelectedColor(int color, float radius) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            naviPointEffect.mainColor = Color.valueOf(color);
            naviPointEffect.mMajorRadius = radius;
            Color.valueOf(color);
            naviPointEffect.mMajorRadius2 = radius;
            ArrayList arrayList = naviPointEffect.mMainBalls;
            if (arrayList == null) {
                Log.e("NaviPointEffect", "mMainBallList is null");
            } else {
                for (int i = 0; i < arrayList.size(); i++) {
                    // Null entries in the list are skipped rather than recolored.
                    if (arrayList.get(i) != null) {
                        ((NaviBall) arrayList.get(i)).color = Color.valueOf(color);
                        ((NaviBall) arrayList.get(i)).radius = radius;
                    }
                }
            }
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
    }

    /**
     * Changes only the ball whose tag maps to a major index from 20 to 20 + majorCount - 1; minor
     * and unknown tags only cause a redraw. For example, when majorCount is 2, indexes 20 and 21
     * are accepted and edit list positions 0 and 1. The defaults used by setSelectedColor are not
     * touched.
     */
    public void setSelectedColorByTag(int color, float radius, String str) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            ArrayList arrayList = naviPointEffect.mMainBalls;
            if (arrayList != null) {
                HashMap hashMap = naviPointEffect.mBallIndexMap;
                if (hashMap != null && hashMap.containsKey(str)) {
                    Integer num = (Integer) hashMap.get(str);
                    if (num != null && num.intValue() >= 20 && num.intValue() < naviPointEffect.majorCount + 20) {
                        int intValue = num.intValue() - 20;
                        if (arrayList.get(intValue) != null) {
                            ((NaviBall) arrayList.get(intValue)).color = Color.valueOf(color);
                            ((NaviBall) arrayList.get(intValue)).radius = radius;
                        }
                    }
                }
            }
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
    }

    /**
     * Stores the right-to-left flag on the effect, logs it and redraws.
     */
    public void setShouldRTL(boolean shouldRtl) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            naviPointEffect.isRTL = shouldRtl;
            Log.i("NaviPointEffect", "setShouldRTL, mShouldRtlLayout: " + naviPointEffect.isRTL);
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
    }

    /**
     * Changes only the defaults for future minor dots; existing minor balls keep their color and
     * radius. minorRadius also feeds recoverMinorBallAnimation.
     */
    public void setUnselectedColor(int color, float radius) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            naviPointEffect.backgroundColor = Color.valueOf(color);
            naviPointEffect.minorRadius = radius;
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
    }

    /** Adds a dot drawn from icon at the given centre and radius (the fusion view's subclass draws it). */
    public abstract void createCustomDot(float centerX, float centerY, float radius,
            android.graphics.drawable.Drawable icon, boolean isBlurry);

    public HnFusionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Below TIRAMISU only an error is logged and mNaviPointEffect stays null, so later calls
        // do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Log.e(TAG, "The SDK version is too low, please upgrade to SDK 33 or later.");
        } else {
            this.mNaviPointEffect = new NaviPointEffect(this);
        }
    }

    /**
     * Finds the tag's stored index and passes it unchanged to the effect, so a major tag passes 20
     * or 21. A tag mapped to null is dropped from the map, and the effect is redrawn on every path
     * once it exists.
     */
    public boolean removeMinorBall(String str) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        boolean removed = false;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            HashMap hashMap = naviPointEffect.mBallIndexMap;
            if (hashMap != null && hashMap.containsKey(str)) {
                Integer num = (Integer) hashMap.get(str);
                if (num == null) {
                    hashMap.remove(str);
                    Log.e("NaviPointEffect", "removeMinorBall failed, tag's index is null");
                } else {
                    removed = naviPointEffect.removeMinorBall(num.intValue());
                }
            } else {
                Log.e("NaviPointEffect", "removeMinorBall failed, tag not exist");
            }
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
        return removed;
    }

    /**
     * Resolves the tag's index like removeMinorBall(String) and passes it to the effect; a missing
     * map, a missing tag and a null index are logged as separate cases, and the method returns
     * false for each.
     */
    public boolean updateMinorBallPosition(float x, float y, String str) {
        NaviPointEffectBase naviPointEffectBase = this.mNaviPointEffect;
        boolean updated = false;
        if (naviPointEffectBase != null) {
            NaviPointEffect naviPointEffect = (NaviPointEffect) naviPointEffectBase;
            HashMap hashMap = naviPointEffect.mBallIndexMap;
            if (hashMap == null) {
                Log.e("NaviPointEffect", "updateMinorBallPosition failed, mTagIndexMap is null");
            } else if (!hashMap.containsKey(str)) {
                Log.e("NaviPointEffect", "updateMinorBallPosition failed, tag not exist");
            } else {
                Integer num = (Integer) hashMap.get(str);
                if (num == null) {
                    hashMap.remove(str);
                    Log.e("NaviPointEffect", "updateMinorBallPosition failed, tag's index is null");
                } else {
                    updated = naviPointEffect.updateMinorBallPosition(x, y, num.intValue());
                }
            }
            ((NaviPointEffect) this.mNaviPointEffect).draw();
        }
        return updated;
    }
}
