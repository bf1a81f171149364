/*
 * Draws navigation-point balls with a RuntimeShader that is applied to a host view as a
 * RenderEffect, so it only draws on TIRAMISU or later. Ball positions live in two packed float
 * arrays, x then y for each ball: minor balls in mMinorPos and main balls in mMainPos, with
 * minorCount and majorCount giving how many pairs are in use. updateMinorBallPosition and
 * removeMinorBall edit the ball lists and keep the arrays, counts, orientation and key-to-index
 * map in step. draw then measures the minor balls against the first main ball, passes positions,
 * radii, colours and distances to the shader, and sets the resulting effect on the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.hihonor.search.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

public final class NaviPointEffect implements NaviPointEffectBase {

    public boolean initialized;

    /**
     * Held weakly so this effect does not keep the view alive; draw stops early once the view is
     * gone.
     */
    public final WeakReference<View> hostView;

    /**
     * Built on the first draw that passes the SDK and view checks, then reused by later draws.
     */
    public RuntimeShader shader;

    /**
     * Text of the raw shader resource, with a newline after each line. After a read failure it
     * holds whatever was read before the failure.
     */
    public final String shaderSource;

    public final ArrayList mMinorBalls;

    public final ArrayList mMainBalls;

    /**
     * Packed x,y pairs of the minor balls: 40 floats give room for 20 balls, with ball i at slots
     * 2i and 2i+1.
     */
    public final float[] mMinorPos;

    /**
     * Packed x,y pairs of the main balls: 4 floats, room for two balls.
     */
    public final float[] mMainPos;

    /**
     * Number of valid pairs in mMinorPos. After a removal, slots beyond it can keep old values,
     * which draw's distance loop does not read.
     */
    public int minorCount;

    public int majorCount;

    public float distance;

    /**
     * Second-smallest distance from a minor ball to the first main ball. It stays Float.MAX_VALUE
     * when there are fewer than two minor balls.
     */
    public float signedDistance;

    /**
     * Set to -1, 0 or 1 by draw: where the nearest minor ball lies relative to the first main ball
     * along the orientation axis.
     */
    public float direction;

    /**
     * 0 selects x and 1 selects y as the axis for direction. updateMinorBallPosition sets it when
     * a main ball moves along only one axis.
     */
    public int orientation;

    /**
     * Sent to the shader as 1 when true and -1 when false.
     */
    public boolean isRTL;

    public Color mainColor;

    /**
     * Colour of the unselected balls in draw; when it is null a default colour is used.
     */
    public Color backgroundColor;

    public float minorRadius;

    /**
     * Maps a ball's key to its index: minor balls use their list position, and main balls use
     * their list position plus 20.
     */
    public final HashMap mBallIndexMap;

    public float mMajorRadius;

    public float mMajorRadius2;

    public float k = 1.0E-4f;

    public NaviPointEffect(View view) {
        this.hostView = new WeakReference<>(view);
        Context context = view.getContext();
        StringBuilder builder = new StringBuilder();
        // Reads the raw shader resource line by line. Any failure is logged and not rethrown, so
        // construction always completes.
        try (InputStream stream = context.getResources().openRawResource(R.raw.navi_point_shader);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
        } catch (Exception e) {
            Log.e("ShaderUtils", "readTxt Exception = ", e);
        }
        this.shaderSource = builder.toString();
        this.mMinorBalls = new ArrayList();
        this.mMainBalls = new ArrayList();
        this.mMinorPos = new float[40];
        this.mMainPos = new float[4];
        this.mBallIndexMap = new HashMap();
        this.initialized = true;
    }

    public final void draw() {
        // RuntimeShader needs TIRAMISU, so older systems log the version and skip drawing
        // entirely.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            Log.e("NaviPointEffect", "draw: sdk version: " + sdkInt + ", minimum version: " + Build.VERSION_CODES.TIRAMISU);
            return;
        }
        Reference<View> host = this.hostView;
        if (host == null || host.get() == null) {
            Log.e("NaviPointEffect", "mHostView or mHostView.get() is null");
            return;
        }
        if (this.shader == null && sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            UiEffectUtils.doNothing();
            this.shader = UiEffectUtils.createShader(this.shaderSource);
        }

        // These values are reset on every frame. With no minor balls, the distance stays
        // Float.MAX_VALUE and direction stays 0.
        float minDistance = Float.MAX_VALUE;
        this.signedDistance = Float.MAX_VALUE;
        this.direction = 0.0F;
        float[] minorPos = this.mMinorPos;
        float[] mainPos = this.mMainPos;
        if (mainPos != null && minorPos != null) {
            // The arrays must hold as many pairs as the counts claim. If they do not, the distance
            // pass is skipped, but the shader is still fed below.
            if (mainPos.length >= this.majorCount * 2 && minorPos.length >= this.minorCount * 2) {
                // Keeps the two smallest distances; the head is the second smallest.
                PriorityQueue<Float> queue = new PriorityQueue<>(2, Collections.reverseOrder());
                queue.offer(Float.MAX_VALUE);
                queue.offer(this.signedDistance);
                Float largest = queue.peek();
                // Each minor ball is measured against the first main ball only. Example: distances
                // 5, 3, 8 leave minDistance at 3, with direction taken from the ball at 3, while
                // the queue goes from {MAX,MAX} to {MAX,5} to {5,3}, so signedDistance becomes 5.
                for (int index = 0; index < this.minorCount; index++) {
                    float mainX = mainPos[0];
                    float mainY = mainPos[1];
                    int pos = index * 2;
                    float dx = mainX - minorPos[pos];
                    float dy = mainY - minorPos[pos + 1];
                    float dist = (float) Math.sqrt(dy * dy + dx * dx);
                    // The strict comparison keeps the first ball on ties. Direction compares
                    // coordinates on the orientation axis: orientation 1 with a minor y of 20 and
                    // a main y of 30 gives -1.
                    if (dist < minDistance) {
                        int axis = this.orientation;
                        float minorValue = minorPos[pos + axis];
                        float mainValue = mainPos[axis];
                        if (minorValue < mainValue) {
                            this.direction = -1.0F;
                        } else if (minorValue == mainValue) {
                            this.direction = 0.0F;
                        } else {
                            this.direction = 1.0F;
                        }
                        minDistance = dist;
                    }
                    if (largest != null && dist < largest) {
                        queue.poll();
                        queue.offer(dist);
                    }
                    largest = queue.peek();
                }
                if (largest != null) {
                    this.signedDistance = largest;
                }
            } else {
                Log.e("NaviPointEffect", "mMainPos or mMinorPos length is not enough");
            }
        } else {
            Log.e("NaviPointEffect", "mMainPos or mMinorPos is null");
        }

        if (this.shader != null && host.get() != null) {
            int width = host.get().getWidth();
            int height = host.get().getHeight();
            int shouldRtl = this.isRTL ? 1 : -1;
            Color firstColor = Color.valueOf(16777215);
            Color secondColor = Color.valueOf(16777215);
            ArrayList mainBalls = this.mMainBalls;
            // Copies the list so the branches below read one fixed snapshot.
            List balls = mainBalls != null ? new ArrayList(mainBalls) : new ArrayList();
            float secondRadius;
            float firstRadius;
            // One main ball fills both selected slots with its radius and colour, and two balls
            // fill one slot each. Any other count leaves both radii at zero and the default
            // colour.
            if (balls.size() == 1 && balls.get(0) != null) {
                NaviBall ball = (NaviBall) balls.get(0);
                secondRadius = ball.radius;
                firstColor = ball.color;
                secondColor = firstColor;
                firstRadius = secondRadius;
            } else {
                secondRadius = 0.0F;
                firstRadius = 0.0F;
            }
            if (balls.size() == 2 && balls.get(0) != null && balls.get(1) != null) {
                NaviBall first = (NaviBall) balls.get(0);
                NaviBall second = (NaviBall) balls.get(1);
                firstRadius = first.radius;
                secondRadius = second.radius;
                firstColor = first.color;
                secondColor = second.color;
            }
            Color unselectedColor = Color.valueOf(16777215);
            Color configuredColor = this.backgroundColor;
            if (configuredColor != null) {
                unselectedColor = configuredColor;
            }

            // Every value is written before the effect is built, so the shader draws from this
            // frame's state. setRenderEffect then replaces any effect set on the view earlier.
            UiEffectUtils.setResolution(this.shader, width, height);
            UiEffectUtils.setSelectRadius1(this.shader, firstRadius);
            UiEffectUtils.setSelectRadius2(this.shader, secondRadius);
            UiEffectUtils.setUnselectRadius(this.shader, this.minorRadius);
            UiEffectUtils.setSelectedColor1(this.shader, firstColor.red(), firstColor.green(), firstColor.blue(), firstColor.alpha());
            UiEffectUtils.setSelectedColor2(this.shader, secondColor.red(), secondColor.green(), secondColor.blue(), secondColor.alpha());
            UiEffectUtils.setUnselectedColor(this.shader, unselectedColor.red(), unselectedColor.green(), unselectedColor.blue(), unselectedColor.alpha());
            UiEffectUtils.setUnselectedPos(this.shader, minorPos);
            UiEffectUtils.setUnselectedNum(this.shader, this.minorCount);
            UiEffectUtils.setSelectedPos(this.shader, mainPos);
            UiEffectUtils.setSelectedNum(this.shader, this.majorCount);
            UiEffectUtils.setShouldRTL(this.shader, shouldRtl);
            UiEffectUtils.setK(this.shader, this.k);
            UiEffectUtils.setDistance(this.shader, minDistance);
            UiEffectUtils.setSignedDistance(this.shader, this.signedDistance);
            UiEffectUtils.setDirect(this.shader, this.direction);
            UiEffectUtils.setOrientation(this.shader, this.orientation);
            RenderEffect effect = UiEffectUtils.createContentEffect(this.shader);
            host.get().setRenderEffect(effect);
        }
    }

    public final boolean removeMinorBall(int index) {
        int i = 0;
        // Accepts indices 0 to 21. The minor list is tried first, so 20 or 21 reach the main balls
        // only when no minor ball sits at that index.
        if (index >= 0 && index < 22) {
            ArrayList minorBalls = this.mMinorBalls;
            HashMap indexMap = this.mBallIndexMap;
            if (minorBalls != null && index < minorBalls.size() && minorBalls.get(index) != null) {
                // After removal, the remaining balls are repacked from slot 0 and re-keyed.
                // Example: removing index 1 from A,B,C puts A at pair 0 and C at pair 1, with A
                // mapped to 0 and C to 1.
                minorBalls.remove(index);
                this.minorCount = minorBalls.size();
                for (; i < minorBalls.size(); i++) {
                    int pos = i * 2;
                    float x = ((NaviBall) minorBalls.get(i)).position.x;
                    float[] minorPos = this.mMinorPos;
                    minorPos[pos] = x;
                    minorPos[pos + 1] = ((NaviBall) minorBalls.get(i)).position.y;
                    indexMap.put(((NaviBall) minorBalls.get(i)).key, i);
                }
                Log.i("NaviPointEffect", "removeMinorBall index = " + index);
                return true;
            }
            ArrayList mainBalls = this.mMainBalls;
            // Main balls are addressed as index minus 20, so 20 is the first main ball and 21 the
            // second.
            if (mainBalls != null && index >= 20 && index < mainBalls.size() + 20) {
                int mainIndex = index - 20;
                if (mainBalls.get(mainIndex) != null) {
                    mainBalls.remove(mainIndex);
                    this.majorCount = mainBalls.size();
                    for (; i < mainBalls.size(); i++) {
                        int pos = i * 2;
                        float x = ((NaviBall) mainBalls.get(i)).position.x;
                        float[] mainPos = this.mMainPos;
                        mainPos[pos] = x;
                        mainPos[pos + 1] = ((NaviBall) mainBalls.get(i)).position.y;
                        indexMap.put(((NaviBall) mainBalls.get(i)).key, i + 20);
                    }
                }
                // Returns true once the index is in the main range, including when that slot held
                // null and nothing was removed.
                Log.i("NaviPointEffect", "removeMinorBall index = " + index);
                return true;
            }
            return false;
        }
        Log.e("NaviPointEffect", "removeMinorBall, index out of range");
        return false;
    }

    public final boolean updateMinorBallPosition(float x, float y, int index) {
        // Uses the same index scheme as removeMinorBall: minor balls by list position, main balls
        // at 20 plus list position.
        if (index >= 0 && index < 22) {
            ArrayList minorBalls = this.mMinorBalls;
            if (minorBalls != null && index < minorBalls.size() && minorBalls.get(index) != null) {
                ((NaviBall) minorBalls.get(index)).position = new PointF(x, y);
                int pos = index * 2;
                float[] minorPos = this.mMinorPos;
                minorPos[pos] = x;
                minorPos[pos + 1] = y;
                return true;
            }
            ArrayList mainBalls = this.mMainBalls;
            if (mainBalls != null && index >= 20 && index < mainBalls.size() + 20) {
                int mainIndex = index - 20;
                if (mainBalls.get(mainIndex) != null) {
                    int pos = mainIndex * 2;
                    float[] mainPos = this.mMainPos;
                    // An unchanged main position returns true without touching orientation.
                    if (mainPos[pos] == x && mainPos[pos + 1] == y) {
                        return true;
                    }
                    ((NaviBall) mainBalls.get(mainIndex)).position = new PointF(x, y);
                    int posY = pos + 1;
                    // The axis along which the main ball moves decides the orientation.
                    if (mainPos[posY] - y == 0.0F) {
                        this.orientation = 0;
                    } else if (mainPos[pos] - x == 0.0F) {
                        this.orientation = 1;
                    }
                    // The old coordinates are compared above before they are overwritten here.
                    // Example: a main ball moving from (10, 50) to (30, 50) keeps its y, so
                    // orientation becomes 0 and draw compares x; if both x and y change,
                    // orientation keeps its old value.
                    mainPos[pos] = x;
                    mainPos[posY] = y;
                    return true;
                }
            }
            Log.e("NaviPointEffect", "updateMinorBallPosition failed, ball not found");
            return false;
        }
        Log.e("NaviPointEffect", "updateMinorBallPosition, index out of range");
        return false;
    }
}
