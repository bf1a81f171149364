package com.hihonor.uikit.hncurvatureround.widget;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.hihonor.uikit.hncurvatureround.R;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.lang.reflect.Method;

import unnamed.CornerSegment;
import unnamed.CornerRadii;
import unnamed.RoundedCornerCalculator;

/**
 * Curvature Round Utils Class. Builds and clips paths with normal or G2 curvature rounded corners.
 */
public class HnCurvatureRoundUtils {

    private static final String LOG_TAG = "Kit-RoundUtils";

    /**
     * type of widgets curvature round
     */
    public static final int TYPE_CURVATURE_ROUND = 1;

    // used for calculate the radius.
    private static final float MIN_RADIUS_DP = 12.0f;

    private static final int UNSET_VALUE = -1;
    /**
     * Lazily filled from resources on first successful lookup; UNSET_VALUE (-1) marks "not read
     * yet". Once set it is never cleared, so a later Resources with a different value is ignored.
     */
    private static int roundTypeCache = UNSET_VALUE;
    /**
     * Same caching rule as roundTypeCache: read once from R.integer.hn_uikit_G2_enable, and only
     * value 1 counts as enabled.
     */
    private static int g2EnableCache = UNSET_VALUE;

    /**
     * Filled by loadG2Params on every setG2Enable(View, boolean) call, either from system
     * properties or from the defaults.
     */
    private static float g2ParamA;
    private static float g2ParamB;

    private static final String systemPropertiesClassName = "com.hihonor.android.os.SystemPropertiesEx";
    private static final String g2ParamAKey = "hnagp_view_round_corner_g2_param_a";
    private static final String g2ParamBKey = "hnagp_view_round_corner_g2_param_b";
    private static Context applicationContext;
    private static final String viewExClassName = "com.hihonor.android.view.ViewEx";
    private static final String g2EnableMethodName = "setG2Enable";

    private HnCurvatureRoundUtils() {
    }

    /**
     * With null resources and nothing cached this returns false without caching, so a later call
     * with real resources can still enable G2.
     */
    private static boolean isG2EnabledFlag(Resources resources){
        if (g2EnableCache==UNSET_VALUE){
            if (resources != null){
                g2EnableCache = resources.getInteger(R.integer.hn_uikit_G2_enable);
            }else {
                return false;
            }
        }

        return g2EnableCache==1;
    }

    /**
     * A missing "hn_uikit_round_type" identifier returns false without caching here, while
     * initRoundType caches TYPE_CURVATURE_ROUND in the same case. Which one runs first decides the
     * cached value.
     */
    private static boolean isCurvatureRoundType(Resources resources) {
        if (roundTypeCache==UNSET_VALUE){
            if (resources == null) {
                return false;
            }
            int roundTypeId = resources.getIdentifier("hn_uikit_round_type", "integer",
                    "androidhnext");
            if (roundTypeId <= 0) {
                return false;
            }
            roundTypeCache = resources.getInteger(roundTypeId);
        }
        return roundTypeCache == TYPE_CURVATURE_ROUND;
    }

    /**
     * whether G2 is enabled and the round type is curvature round
     */
    private static boolean shouldUseG2(Resources resources){
        // Both flags must hold. The G2 flag is checked first, so the round type lookup only
        // happens when G2 is enabled.
        return isG2EnabledFlag(resources) && isCurvatureRoundType(resources);
    }

    /**
     * whether G2 curvature round is enabled for the given context
     */
    public static boolean isKitG2Enable(Context context){
        // A null context means no resources, so G2 is reported off.
        if (context==null) return false;
        Resources resources = context.getResources();
        return shouldUseG2(resources);
    }
    /**
     * Reloads the G2 parameters on every call before passing them on, so changed property values
     * take effect for the next view.
     */
    public static void setG2Enable(View view, boolean useG2){
        loadG2Params();
        setG2Enable(view,useG2, g2ParamA, g2ParamB);
    }
    /**
     * Calls the static ViewEx.setG2Enable(View, boolean, float, float) by reflection. When that
     * class is absent the error is only logged and the view is left unchanged.
     */
    public static void setG2Enable(View view, boolean useG2, float paramA, float paramB){
        try {
            Class<?> viewEx = Class.forName(HnCurvatureRoundUtils.viewExClassName);
            HwReflectUtil.callMethod(null, g2EnableMethodName,
                    new Class<?>[] { View.class, boolean.class, float.class, float.class },
                    new Object[] { view, useG2, paramA, paramB }, viewEx);
        }catch (ClassNotFoundException e){
            HnLogger.error(e.getMessage());
        }
    }

    private static final float DEFAULT_G2_PARAM_A = 1.728f;
    private static final float DEFAULT_G2_PARAM_B = 1.064f;
    /**
     * Property values are only read when the reflective getter was resolved and SDK_INT is at most
     * 35. If either value is missing or not a float, both parameters fall back to the defaults
     * together, so A and B never come from different sources.
     */
    private static void loadG2Params(){
        Method getMethod = getSystemPropertyMethod;
        if (getMethod!=null && Build.VERSION.SDK_INT <= 35){
            String valueA = (String) HwReflectUtil.invokeMethod(null,getMethod,new Object[]{g2ParamAKey});
            String valueB = (String) HwReflectUtil.invokeMethod(null,getMethod,new Object[]{g2ParamBKey});
            if (valueA!=null && valueB!=null){
                try {
                    // If A parses but B throws, A has already been overwritten. It is then reset
                    // to the default below, so the pair stays consistent.
                    g2ParamA = Float.parseFloat(valueA);
                    g2ParamB = Float.parseFloat(valueB);
                    return;
                }catch (NumberFormatException e){
                    HnLogger.warning(e.toString());
                }
            }
        }
        g2ParamA=DEFAULT_G2_PARAM_A;
        g2ParamB=DEFAULT_G2_PARAM_B;
    }
    /**
     * clip the canvas with a curvature round path
     *
     * @param resources Resources to get whether widget is round corner
     * @param canvas Canvas to be clipped
     * @param rect Outer bounds of the widget
     * @param radius Radius of four corners of the widget's outer border
     */
    @Deprecated
    public static void clipCanvas(Resources resources, Canvas canvas, RectF rect,
            float radius) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(getCurvatureRoundPath(resources, rect, radius));
    }

    /**
     * get curvature round path
     *
     * @param resources Resources Resources to get whether widget is round corner
     * @param rect Outer bounds of the widget
     * @param radius Radius of four corners of the widget's outer border
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Resources resources, RectF rect,
            float radius) {
        // An empty or missing rect gives a fresh empty Path, which clips everything when passed to
        // clipPath.
        if (rect == null || rect.isEmpty()) {
            return new Path();
        }
        initRoundType(resources);
        return getCurvatureRoundPath(resources, rect.left, rect.top, rect.right, rect.bottom, radius);
    }

    /**
     * get widgets round type
     *
     * @return the curvature round type
     */
    public static int getWidgetsRoundType() {
        return TYPE_CURVATURE_ROUND;
    }

    /**
     * get widgets round type of the view
     *
     * @param view the view whose tag tells whether curvature round is enabled
     * @return 1 for curvature round, otherwise 0
     */
    public static int getWidgetsRoundType(View view) {
        int type=TYPE_CURVATURE_ROUND;
        // A null view or null resources means type 0, the normal round.
        if (view==null || view.getResources()==null) return 0;

        int id =view.getResources().getIdentifier("hn_enable_widgets_curvature_round", "id",
                "androidhnext");
        // Without the id resource, curvature round cannot be switched per view, so 0 is returned.
        if( id <= 0){
            if (HnLogger.isDebug()){
                Log.i(LOG_TAG, "getWidgetsRoundType: hn_enable_widgets_curvature_round id <= 0");
            }
            return 0;
        }

        Object tag =view.getTag(id);
        // Only an explicit Boolean false tag turns curvature off. A missing tag or a tag of any
        // other type keeps TYPE_CURVATURE_ROUND.
        if (tag instanceof Boolean && !(boolean) tag) {
            type = 0;
        }

        return type;
    }

    /**
     * get curvature round type path
     *
     * @param resources Resources to get whether the widget is round corner
     * @param path path to reuse, may be null
     * @param type widget curvature round type.
     * @param rect Outer bounds of the widget
     * @param radius the four rounded corner radius of the widget
     * @return The path of the curvature round or normal round
     */
    public static Path getRoundPathWithType(Resources resources, Path path, int type, RectF rect,
            float radius){
        if (rect == null || rect.isEmpty()){
            return new Path();
        }
        initRoundType(resources);
        return buildRoundPath(resources, path, type, rect.left, rect.top, rect.right, rect.bottom, radius);
    }

    /**
     * get curvature round type path
     *
     * @param context Context used to get the resources
     * @param path path to reuse, may be null
     * @param type widget curvature round type.
     * @param left the value for left of widget
     * @param top the value for top of widget
     * @param right the value for right of widget
     * @param bottom the value for bottom of widget
     * @param radius the four rounded corner radius of the widget
     * @return The path of the curvature round or normal round
     */
    public static Path getRoundPathWithType(Context context, Path path, int type,
            float left, float top, float right, float bottom, float radius){
        // The round type cache is seeded from the caller's context before any fallback. A null
        // context leaves it for the resources-based path to fill.
        initRoundTypeFromContext(context);
        Context ctx = context;
        if (ctx == null){
            ctx = getAppContext();
            if (ctx == null){
                // With no context and no application, nothing is known about the display density
                // or G2 flags, so a plain rounded rect is drawn. Any given path is reset and
                // reused.
                return createRoundRect(path,left,top,right,bottom,radius);
            }
        }
        return buildRoundPath(ctx.getResources(), path, type, left, top, right, bottom, radius);
    }
    public static Path getRoundPathWithType(Context context, Path path, int type,
            RectF rect, float radius){
        // The RectF overload returns a new empty Path for an empty rect and ignores the supplied
        // path, unlike the float overload, which always builds into it.
        if (rect == null || rect.isEmpty()) {
            return new Path();
        }
        initRoundTypeFromContext(context);
        Context ctx = context;
        if (ctx == null){
            ctx = getAppContext();
            if (ctx == null){
                return createRoundRect(path,rect.left,rect.top,rect.right,rect.bottom,radius);
            }
        }
        return buildRoundPath(ctx.getResources(), path, type, rect.left, rect.top, rect.right,
                rect.bottom, radius);
    }
    /**
     * get curvature round type path
     *
     * @param resources Resources to get whether the widget is round corner
     * @param path path to reuse, may be null
     * @param type widget curvature round type.
     * @param rect Outer bounds of the widget
     * @param radius the eight corner radius values of the widget
     * @return The path of the curvature round or normal round
     */
    public static Path getRoundPathArray(Resources resources, Path path, int type,
            RectF rect, float[] radius){
        if (rect == null || rect.isEmpty()){
            return new Path();
        }
        initRoundType(resources);
        return buildRoundPathArray(resources, path, type, rect.left, rect.top, rect.right, rect.bottom, radius);
    }

    /**
     * get curvature round type path
     *
     * @param context Context used to get the resources
     * @param path path to reuse, may be null
     * @param type widget curvature round type.
     * @param left the value for left of widget
     * @param top the value for top of widget
     * @param right the value for right of widget
     * @param bottom the value for bottom of widget
     * @param radius the eight corner radius values of the widget
     * @return The path of the curvature round or normal round
     */
    public static Path getRoundPathWithType(Context context, Path path, int type,
            float left, float top, float right, float bottom, float[] radius){
        initRoundTypeFromContext(context);
        Context ctx = context;
        if (ctx == null){
            ctx = getAppContext();
            if (ctx == null){
                // Same fallback as the single radius overload. createRoundRectArray passes radius
                // straight to addRoundRect, so a null array is not guarded here.
                return createRoundRectArray(path,left,top,right,bottom,radius);
            }
        }
        return buildRoundPathArray(ctx.getResources(), path, type, left, top, right, bottom, radius);
    }
    public static Path getRoundPathWithType(Context context, Path path, int type,
            RectF rect, float[] radius){
        if (rect == null || rect.isEmpty()) {
            return new Path();
        }
        initRoundTypeFromContext(context);
        Context ctx = context;
        if (ctx == null){
            ctx = getAppContext();
            if (ctx == null){
                return createRoundRectArray(path,rect.left,rect.top,rect.right,rect.bottom,radius);
            }
        }
        return buildRoundPathArray(ctx.getResources(), path, type, rect.left, rect.top, rect.right,
                rect.bottom, radius);
    }
    /**
     * clip the canvas with a curvature round path
     *
     * @param context Context used to get the resource id
     * @param canvas Canvas to be clipped
     * @param rect Outer bounds of the widget
     * @param radius Radius of four corners of the widget's outer border
     */
    @Deprecated
    public static void clipCanvas(Context context, Canvas canvas, RectF rect, float radius) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(getCurvatureRoundPath(context, rect, radius));
    }

    /**
     * clip the canvas with a curvature round path
     *
     * @param context Context used to get the resource id
     * @param canvas Canvas to be clipped
     * @param rect Outer bounds of the widget
     * @param radius the eight corner radius values of the widget
     */
    @Deprecated
    public static void clipCanvas(Context context, Canvas canvas, RectF rect, float[] radius) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(getCurvatureRoundPath(context, rect, radius));
    }

    /**
     * get curvature round path
     *
     * @param context Context used to get the resource id
     * @param rect Outer bounds of the widget
     * @param radius Radius of four corners of the widget's outer border
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Context context, RectF rect, float radius) {
        if (rect == null || rect.isEmpty()) {
            return new Path();
        }
        initRoundTypeFromContext(context);
        return getCurvatureRoundPath(context, rect.left, rect.top, rect.right, rect.bottom, radius);
    }

    /**
     * get curvature round path
     *
     * @param context Context used to get the resource id
     * @param rect Outer bounds of the widget
     * @param radius the eight corner radius values of the widget
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Context context, RectF rect, float[] radius) {
        if (rect == null || rect.isEmpty()) {
            return new Path();
        }
        initRoundTypeFromContext(context);
        return getCurvatureRoundPath(context, rect.left, rect.top, rect.right, rect.bottom, radius);
    }
    /**
     * The clip path is built into the caller's path when it is non-null, so that path is
     * overwritten on each call.
     */
    public static void clipCanvasWithType(Context context, Canvas canvas, Path path,int type, RectF rect, float[] radius) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(getRoundPathWithType(context, path, type, rect, radius));
    }

    public static void clipCanvasWithType(Context context, Canvas canvas, Path path,int type, RectF rect, float radius) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(getRoundPathWithType(context, path, type, rect, radius));
    }

    /**
     * Same as the method above but with an explicit clip operation. For example,
     * Region.Op.DIFFERENCE clips out the rounded shape instead of keeping it.
     */
    public static void clipCanvasWithType(Context context, Canvas canvas, Path path,int type, RectF rect, float[] radius, Region.Op op) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(getRoundPathWithType(context, path, type, rect, radius), op);
    }

    /**
     * clip the canvas with a curvature round path
     *
     * @param resources Resources Resources to get whether widget is round corner
     * @param canvas Canvas to be clipped
     * @param rect Outer bounds of the widget
     * @param radius the eight corner radius values of the widget
     */
    @Deprecated
    public static void clipCanvas(Resources resources, Canvas canvas, RectF rect, float[] radius) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(getCurvatureRoundPath(resources, rect, radius));
    }
    /**
     * get curvature round path
     *
     * @param resources Resources to get whether the widget is round corner
     * @param rect Outer bounds of the widget which needs clipping
     * @param radius the eight corner radius values of the widget
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Resources resources, RectF rect, float[] radius) {
        if (rect == null || rect.isEmpty()) {
            return new Path();
        }
        initRoundType(resources);
        return getCurvatureRoundPath(resources, rect.left, rect.top, rect.right, rect.bottom,
                radius);
    }

    /**
     * get curvature round path
     *
     * @param resources Resources to get whether the widget is round corner
     * @param left Left value of the outer bound of the widget which needs clipping
     * @param top Top value of the outer bound of the widget which needs clipping
     * @param right Right value of the outer bound of the widget which needs clipping
     * @param bottom Bottom value of the outer bound of the widget which needs clipping
     * @param radius Radius of four corners of the widget's outer border
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Resources resources, float left, float top,
            float right, float bottom, float radius) {
        // The Rect overloads already call initRoundType. It is repeated here because these float
        // overloads are public entry points too.
        initRoundType(resources);
        // This always asks for the curvature type. buildRoundPath still falls back to a normal
        // round rect when G2 is off or the radius is small.
        return buildRoundPath(resources, null, TYPE_CURVATURE_ROUND, left, top, right, bottom, radius);
    }

    /**
     * get curvature round path
     *
     * @param resources Resources to get whether the widget is round corner
     * @param left Left value of the outer bound of the widget which needs clipping
     * @param top Top value of the outer bound of the widget which needs clipping
     * @param right Right value of the outer bound of the widget which needs clipping
     * @param bottom Bottom value of the outer bound of the widget which needs clipping
     * @param radius the eight corner radius values of the widget
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Resources resources, float left, float top,
            float right, float bottom, float[] radius) {
        initRoundType(resources);
        return buildRoundPathArray(resources, null, TYPE_CURVATURE_ROUND, left, top, right, bottom, radius);
    }

    /**
     * get curvature round path
     *
     * @param context Context to get whether the widget is round corner
     * @param left Left value of the outer bound of the widget which needs clipping
     * @param top Top value of the outer bound of the widget which needs clipping
     * @param right Right value of the outer bound of the widget which needs clipping
     * @param bottom Bottom value of the outer bound of the widget which needs clipping
     * @param radius Radius of four corners of the widget's outer border
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Context context, float left, float top, float right,
            float bottom, float radius) {
        initRoundTypeFromContext(context);
        Context ctx = context;
        if (ctx == null){
            ctx = getAppContext();
            if (ctx == null){
                return createRoundRect(null,left,top,right,bottom,radius);
            }
        }

        return buildRoundPath(ctx.getResources(), null, TYPE_CURVATURE_ROUND, left, top, right, bottom, radius);
    }

    /**
     * get curvature round path
     *
     * @param context Context to get whether the widget is round corner
     * @param left Left value of the outer bound of the widget which needs clipping
     * @param top Top value of the outer bound of the widget which needs clipping
     * @param right Right value of the outer bound of the widget which needs clipping
     * @param bottom Bottom value of the outer bound of the widget which needs clipping
     * @param radius the eight corner radius values of the widget
     */
    @Deprecated
    public static Path getCurvatureRoundPath(Context context, float left, float top, float right,
            float bottom, float[] radius) {
        initRoundTypeFromContext(context);
        Context ctx = context;
        if (ctx == null){
            ctx = getAppContext();
            if (ctx == null){
                return createRoundRectArray(null,left,top,right,bottom,radius);
            }
        }

        return buildRoundPathArray(ctx.getResources(), null, TYPE_CURVATURE_ROUND, left, top, right, bottom, radius);
    }


    private static Path createRoundRect(Path path , float left, float top, float right, float bottom, float radius){
        Path realPath = path;
        if (realPath == null){
            realPath = new Path();
        }else {
            // path and realPath are the same object in this branch, so resetting path clears what
            // is returned.
            path.reset();
        }
        realPath.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
        return realPath;
    }
    /**
     * radios follows Path.addRoundRect: 8 values, an x/y pair per corner, in the order top-left,
     * top-right, bottom-right, bottom-left.
     */
    private static Path createRoundRectArray(Path path , float left, float top, float right, float bottom, float[] radios){
        Path realPath = path;
        if (realPath == null){
            realPath = new Path();
        }else {
            path.reset();
        }
        realPath.addRoundRect(left, top, right, bottom, radios, Path.Direction.CW);
        return realPath;
    }
    /**
     * Builds into path, or a new Path when path is null, reset first. Each guard below returns
     * early, so the cheapest shape that satisfies the request wins: a plain rect when radius is
     * zero or less, a normal round rect for non-curvature types, small radii or null resources,
     * and G2 curves only when every check passes.
     */
    private static Path buildRoundPath(Resources resources, Path path, int type,float left, float top, float right,
            float bottom, float radius){
        // Width and height are truncated to int, so fractional bounds such as 100.6 are treated as
        // 100 in the circle and size checks below. The drawn path still uses the float bounds.
        final int width = (int)(right - left);
        final int height = (int)(bottom - top);
        Path realPath = path;
        if (realPath == null){
            realPath = new Path();
        }else {
            realPath.reset();
        }
        // Float.compare also sends NaN into the rounded branches, because compare places NaN above
        // 0.
        if (Float.compare(radius, 0.0f) <= 0) {
            Log.w(LOG_TAG,"radius < 0," + radius);
            realPath.addRect(left, top, right, bottom, Path.Direction.CW);
            return realPath;
        }
        if (type != TYPE_CURVATURE_ROUND ){
            if (HnLogger.isDebug()){
                Log.d(LOG_TAG, "roundType = " + type);
            }
            realPath.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
            return realPath;
        }
        // Without resources or with a radius below 12dp a normal radius is used
        if (resources == null || Float.compare(radius,
                MIN_RADIUS_DP * resources.getDisplayMetrics().density) < 0) {
            if (HnLogger.isDebug()){
                Log.d(LOG_TAG,"resource is null or radius < 12dp, " + radius);
            }
            realPath.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
            return realPath;
        }
        float doubleRadius = radius * 2.0f;
        float halfWidth = width / 2.0f;
        float halfHeight = height / 2.0f;
        // For a square whose radius reaches half the side, the shape is a circle, and addRoundRect
        // draws that directly.
        if(width == height && Float.compare(doubleRadius, width) >= 0){
            realPath.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
            return realPath;
        }
        // Radius is clamped to half the shorter side. For example, a 100x40 rect with radius 30
        // becomes radius 20, a pill shape.
        if(doubleRadius > width || doubleRadius > height) {
            radius = Math.min(halfWidth, halfHeight);
        }
        if (shouldUseG2(resources)) {
            if (HnLogger.isDebug()){
                Log.d(LOG_TAG,"isKitG2Enable is true, use G2 with round Radius");
            }
            // tempRect is a shared static instance, so concurrent calls from different threads
            // would overwrite each other's bounds.
            tempRect.set(left, top, right, bottom);
            // Indexes 0 to 3 are used as top-left, top-right, bottom-right and bottom-left,
            // judging by the order they are joined below. The path starts at the top-right corner
            // and runs clockwise. Each corner is a cubic, an arc, and a cubic, joined by straight
            // edges.
            CornerSegment[] corners = RoundedCornerCalculator.computeCornerPaths(tempRect,radius);
            CornerSegment p0 = corners[0];
            CornerSegment p1 = corners[1];
            CornerSegment p2 = corners[2];
            CornerSegment p3 = corners[3];
            realPath.moveTo(p1.x1, p1.y1);
            realPath.cubicTo(p1.x2, p1.y2, p1.x3, p1.y3, p1.x4, p1.y4);
            realPath.arcTo(p1.ovalLeft, p1.ovalTop, p1.ovalRight, p1.ovalBottom, p1.startAngle, p1.sweepAngle, false);
            realPath.cubicTo(p1.x6, p1.y6, p1.x7, p1.y7, p1.x8, p1.y8);
            // p2 and p0 are drawn through their "second" segment first. The reversed field order
            // makes each corner run in the clockwise direction of travel.
            realPath.lineTo(p2.x5, p2.y5);
            realPath.cubicTo(p2.x6, p2.y6, p2.x7, p2.y7, p2.x8, p2.y8);
            realPath.arcTo(p2.ovalLeft, p2.ovalTop, p2.ovalRight, p2.ovalBottom, p2.startAngle, p2.sweepAngle, false);
            realPath.cubicTo(p2.x2, p2.y2, p2.x3, p2.y3, p2.x4, p2.y4);
            realPath.lineTo(p3.x1, p3.y1);
            realPath.cubicTo(p3.x2, p3.y2, p3.x3, p3.y3, p3.x4, p3.y4);
            realPath.arcTo(p3.ovalLeft, p3.ovalTop, p3.ovalRight, p3.ovalBottom, p3.startAngle, p3.sweepAngle, false);
            realPath.cubicTo(p3.x6, p3.y6, p3.x7, p3.y7, p3.x8, p3.y8);
            realPath.lineTo(p0.x5, p0.y5);
            realPath.cubicTo(p0.x6, p0.y6, p0.x7, p0.y7, p0.x8, p0.y8);
            realPath.arcTo(p0.ovalLeft, p0.ovalTop, p0.ovalRight, p0.ovalBottom, p0.startAngle, p0.sweepAngle, false);
            realPath.cubicTo(p0.x2, p0.y2, p0.x3, p0.y3, p0.x4, p0.y4);
            // This returns to the starting point before close, so the final edge is an explicit
            // line segment.
            realPath.lineTo(p1.x1, p1.y1);
            realPath.close();
        }else {
            if (HnLogger.isDebug()){
                Log.d(LOG_TAG,"G2 status = false, use normal round Radius, status:" + g2EnableCache + roundTypeCache);
            }
            realPath.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
            return realPath;
        }

        return realPath;

    }

    /**
     * radius must have exactly 8 entries (x/y pairs). Only the even (x) entries decide the G2
     * shape, in createCornerRadii. A wrong length gives a plain rectangle.
     */
    private static Path buildRoundPathArray(Resources resources, Path path, int type,float left, float top, float right,
            float bottom, float[] radius){
        Path realPath = path;
        if (realPath == null){
            realPath = new Path();
        }else {
            realPath.reset();
        }
        // This check runs before the type check, so even a non-curvature type with a bad array
        // gets a square-cornered rect.
        if (radius == null || radius.length != 8) {
            Log.w(LOG_TAG, "radius is null or length != 8");
            realPath.addRect(left, top, right, bottom, Path.Direction.CW);
            return realPath;
        }

        if (type != TYPE_CURVATURE_ROUND ){
            if(HnLogger.isDebug()){
                Log.d(LOG_TAG, "roundType is not TYPE_CURVATURE_ROUND");
            }
            realPath.addRoundRect(left, top, right, bottom, radius, Path.Direction.CW);
            return realPath;
        }
        // Without resources a normal radius is used
        if (resources == null){
            if (HnLogger.isDebug()){
                Log.i(LOG_TAG, "resources is null, use normal radius");
            }
            realPath.addRoundRect(left, top, right, bottom, radius, Path.Direction.CW);
            if (HnLogger.isDebug()){
                Log.d(LOG_TAG,"useG2 is false, All radius < 12dp");
            }
            return realPath;
        }

        // The threshold is 12dp in pixels. If any single entry, x or y, reaches it, the whole
        // shape goes through the G2 logic.
        float mRadius = MIN_RADIUS_DP * resources.getDisplayMetrics().density;
        boolean useG2 = false;
        boolean useStandard = true;

        for (int i = 0; i < radius.length; i++){
            if (Float.compare(radius[i], mRadius) >= 0){
                useG2 = true;
                break;
            }
        }

        if (useG2){
            int width = (int)(right - left);
            int height = (int)(bottom - top);
            float halfWidth = width / 2.0f;

            float[] mInputRadius = radius;

            // Only the corners' x radii are taken, and non-positive entries stay at CornerRadii's
            // defaults. The G2 branch scales them by adjustCornerRadii to fit the bounds.
            CornerRadii mRound = createCornerRadii(mInputRadius, width, height);

            // Four equal corner radii of at least half the width on a square make a circle, so the
            // caller's array is drawn as is.
            if (width == height
                    && Float.compare(mRound.topLeft, mRound.topRight )==0
                    && Float.compare(mRound.topRight, mRound.bottomRight )==0
                    && Float.compare(mRound.bottomRight, mRound.bottomLeft )==0
                    && Float.compare(mRound.topLeft, halfWidth) >= 0) {
                useStandard = false;
                realPath.addRoundRect(left, top, right, bottom, mInputRadius, Path.Direction.CW);
            }else if (shouldUseG2(resources)){
                useStandard = false;
                if (HnLogger.isDebug()){
                    Log.d(LOG_TAG,"isKitG2Enable is true, use G2 with radios");
                }
                adjustCornerRadii(mRound, width, height);
                tempRect.set(left, top, right, bottom);
                float[] mRadius1 = new float[]{mRound.topLeft, mRound.topRight, mRound.bottomRight, mRound.bottomLeft};

                RectF outerBounds = tempRect;

                // Each corner's curve set is computed with its own radius over the same bounds,
                // and only the matching corner is taken from each result. All four computations
                // read tempRect, so it must not change between them.
                CornerSegment[] tl = RoundedCornerCalculator.computeCornerPaths(outerBounds, mRadius1[0]);
                CornerSegment[] tr = RoundedCornerCalculator.computeCornerPaths(outerBounds, mRadius1[1]);
                CornerSegment[] bl = RoundedCornerCalculator.computeCornerPaths(outerBounds, mRadius1[3]);
                CornerSegment[] br = RoundedCornerCalculator.computeCornerPaths(outerBounds, mRadius1[2]);

                CornerSegment p0 = tl[0];
                CornerSegment p1 = tr[1];
                CornerSegment p2 = br[2];
                CornerSegment p3 = bl[3];

                realPath.moveTo(p1.x1, p1.y1);
                realPath.cubicTo(p1.x2, p1.y2, p1.x3, p1.y3, p1.x4, p1.y4);
                realPath.arcTo(p1.ovalLeft, p1.ovalTop, p1.ovalRight, p1.ovalBottom, p1.startAngle, p1.sweepAngle, false);
                realPath.cubicTo(p1.x6, p1.y6, p1.x7, p1.y7, p1.x8, p1.y8);

                realPath.lineTo(p2.x5, p2.y5);
                realPath.cubicTo(p2.x6, p2.y6, p2.x7, p2.y7, p2.x8, p2.y8);
                realPath.arcTo(p2.ovalLeft, p2.ovalTop, p2.ovalRight, p2.ovalBottom, p2.startAngle, p2.sweepAngle, false);
                realPath.cubicTo(p2.x2, p2.y2, p2.x3, p2.y3, p2.x4, p2.y4);

                realPath.lineTo(p3.x1, p3.y1);
                realPath.cubicTo(p3.x2, p3.y2, p3.x3, p3.y3, p3.x4, p3.y4);
                realPath.arcTo(p3.ovalLeft, p3.ovalTop, p3.ovalRight, p3.ovalBottom, p3.startAngle, p3.sweepAngle, false);
                realPath.cubicTo(p3.x6, p3.y6, p3.x7, p3.y7, p3.x8, p3.y8);

                realPath.lineTo(p0.x5, p0.y5);
                realPath.cubicTo(p0.x6, p0.y6, p0.x7, p0.y7, p0.x8, p0.y8);
                realPath.arcTo(p0.ovalLeft, p0.ovalTop, p0.ovalRight, p0.ovalBottom, p0.startAngle, p0.sweepAngle, false);
                realPath.cubicTo(p0.x2, p0.y2, p0.x3, p0.y3, p0.x4, p0.y4);

                realPath.lineTo(p1.x1, p1.y1);
                realPath.close();
            }else {
                useStandard = false;
                if (HnLogger.isDebug()){
                    Log.d(LOG_TAG,"isKitG2Enable = false, use normal radios, status:" + g2EnableCache + roundTypeCache);
                }

                realPath.addRoundRect(left, top, right, bottom, mInputRadius, Path.Direction.CW);
            }
        }

        // Reached only when no entry reaches 12dp. All the rounded branches above clear
        // useStandard.
        if (useStandard) {
            realPath.addRoundRect(left, top, right, bottom, radius, Path.Direction.CW);
            if (HnLogger.isDebug()){
                Log.d(LOG_TAG,"useG2 is false, All radius < 12dp");
            }
        }
        return  realPath;
    }


    private static final float CURVE_CONTROL_1 = 0.836f;
    private static final float CURVE_CONTROL_2 = 0.674f;
    private static final float CURVE_CONTROL_3 = 0.046f;
    private static final float CURVE_CONTROL_4 = 0.511f;
    private static final float CURVE_CONTROL_5 = 0.133f;
    private static final float CURVE_CONTROL_6 = 0.348f;
    private static final float CURVE_CONTROL_7 = 0.22f;
    private static final int CORNER_COUNT = 8;
    private static final int INDEX_0 = 0;
    private static final int INDEX_1 = 1;
    private static final int INDEX_2 = 2;
    private static final int INDEX_3 = 3;
    private static final int INDEX_4 = 4;
    private static final int INDEX_5 = 5;
    private static final int INDEX_6 = 6;
    private static final int INDEX_7 = 7;
    private static final float MAX_CURVATURE_RATIO = 1.16f;
    private static final float DOUBLE_FACTOR = 2.0f;

    /**
     * scales the corner radii down to fit the bounds and computes the curvature ratio of each corner
     */
    private static void adjustCornerRadii(CornerRadii radii, float width, float height) {
        // Radii are scaled by a single common factor so the corner proportions are kept. For
        // example, on a 100-wide box with topLeft 80 and topRight 40, the top edge sum is 120, the
        // scale is 1.2, and the radii become about 66.7 and 33.3.
        float topLeft = radii.topLeft;
        float topRight = radii.topRight;
        float bottomRight = radii.bottomRight;
        float bottomLeft = radii.bottomLeft;
        float topEdge = topLeft + topRight;
        float bottomEdge = bottomRight + bottomLeft;
        float maxHorizontal = Math.max(topEdge, bottomEdge);
        float leftEdge = topLeft + bottomLeft;
        float rightEdge = topRight + bottomRight;
        float maxVertical = Math.max(leftEdge, rightEdge);
        if (maxHorizontal > width || maxVertical > height) {
            float scale = Math.max(maxHorizontal / width, maxVertical / height);
            float scaledTopLeft = topLeft / scale;
            // A radius that is zero stays at its previous value rather than being set to 0.
            if (scaledTopLeft > 0.0f) {
                radii.topLeft = scaledTopLeft;
            }
            float scaledTopRight = topRight / scale;
            if (scaledTopRight > 0.0f) {
                radii.topRight = scaledTopRight;
            }
            float scaledBottomRight = bottomRight / scale;
            if (scaledBottomRight > 0.0f) {
                radii.bottomRight = scaledBottomRight;
            }
            float scaledBottomLeft = bottomLeft / scale;
            if (scaledBottomLeft > 0.0f) {
                radii.bottomLeft = scaledBottomLeft;
            }
        }
        // These ratios use the unscaled edge sums. A zero edge sum gives an Infinity ratio, which
        // scaledCornerRadii caps at MAX_CURVATURE_RATIO.
        float leftRatio = height / leftEdge;
        float topRatio = width / topEdge;
        float rightRatio = height / rightEdge;
        float bottomRatio = width / bottomEdge;
        radii.topLeftRatio = Math.min(leftRatio, topRatio);
        radii.topRightRatio = Math.min(topRatio, rightRatio);
        radii.bottomRightRatio = Math.min(rightRatio, bottomRatio);
        radii.bottomLeftRatio = Math.min(bottomRatio, leftRatio);
    }

    /**
     * Draws in local coordinates from (0,0) to (width,height), clockwise from the top-left. A
     * corner with a radius of 0 or less is a sharp vertex.
     */
    private static void buildCurvaturePath(CornerRadii mRound, Path path, float width, float height) {
        float[] leftTopCorner;
        float[] rightTopCorner;
        float[] rightBottomCorner;
        float[] leftBottomCorner;
        if (Float.compare(mRound.topLeft, 0) <= 0) {
            leftTopCorner = null;
            path.moveTo(0.0f, 0.0f);
        } else {
            leftTopCorner = scaledCornerRadii(mRound.topLeft, mRound.topLeftRatio);
            path.moveTo(0.0f, leftTopCorner[INDEX_0]);
            path.cubicTo(0.0f, leftTopCorner[INDEX_1], leftTopCorner[INDEX_3], leftTopCorner[INDEX_2],
                    leftTopCorner[INDEX_5], leftTopCorner[INDEX_4]);
            path.cubicTo(leftTopCorner[INDEX_7], leftTopCorner[INDEX_6], leftTopCorner[INDEX_6],
                    leftTopCorner[INDEX_7], leftTopCorner[INDEX_4], leftTopCorner[INDEX_5]);
            path.cubicTo(leftTopCorner[INDEX_2], leftTopCorner[INDEX_3], leftTopCorner[INDEX_1], 0.0f,
                    leftTopCorner[INDEX_0], 0.0f);
        }
        if (Float.compare(mRound.topRight, 0) <= 0) {
            rightTopCorner = null;
            path.lineTo(width, 0.0f);
        } else {
            rightTopCorner = scaledCornerRadii(mRound.topRight, mRound.topRightRatio);
            // The straight top edge is skipped when the two corner curves already meet or overlap,
            // so no backwards segment is drawn.
            if (leftTopCorner == null || leftTopCorner[INDEX_0] < width - rightTopCorner[INDEX_0]) {
                path.lineTo(width - rightTopCorner[INDEX_0], 0.0f);
            }
            path.cubicTo(width - rightTopCorner[INDEX_1], 0.0f, width - rightTopCorner[INDEX_2],
                    rightTopCorner[INDEX_3], width - rightTopCorner[INDEX_4], rightTopCorner[INDEX_5]);
            path.cubicTo(width - rightTopCorner[INDEX_6], rightTopCorner[INDEX_7],
                    width - rightTopCorner[INDEX_7], rightTopCorner[INDEX_6],
                    width - rightTopCorner[INDEX_5], rightTopCorner[INDEX_4]);
            path.cubicTo(width - rightTopCorner[INDEX_3], rightTopCorner[INDEX_2], width,
                    rightTopCorner[INDEX_1], width, rightTopCorner[INDEX_0]);
        }
        if (Float.compare(mRound.bottomRight, 0) <= 0) {
            rightBottomCorner = null;
            path.lineTo(width, height);
        } else {
            rightBottomCorner = scaledCornerRadii(mRound.bottomRight, mRound.bottomRightRatio);
            if (rightTopCorner == null || rightTopCorner[INDEX_0] < height - rightBottomCorner[INDEX_0]) {
                path.lineTo(width, height - rightBottomCorner[INDEX_0]);
            }
            path.cubicTo(width, height - rightBottomCorner[INDEX_1], width - rightBottomCorner[INDEX_3],
                    height - rightBottomCorner[INDEX_2], width - rightBottomCorner[INDEX_5],
                    height - rightBottomCorner[INDEX_4]);
            path.cubicTo(width - rightBottomCorner[INDEX_7], height - rightBottomCorner[INDEX_6],
                    width - rightBottomCorner[INDEX_6], height - rightBottomCorner[INDEX_7],
                    width - rightBottomCorner[INDEX_4], height - rightBottomCorner[INDEX_5]);
            path.cubicTo(width - rightBottomCorner[INDEX_2], height - rightBottomCorner[INDEX_3],
                    width - rightBottomCorner[INDEX_1], height, width - rightBottomCorner[INDEX_0], height);
        }
        if (Float.compare(mRound.bottomLeft, 0) <= 0) {
            path.lineTo(0.0f, height);
        } else {
            leftBottomCorner = scaledCornerRadii(mRound.bottomLeft, mRound.bottomLeftRatio);
            if (rightBottomCorner == null || width - rightBottomCorner[INDEX_0] > leftBottomCorner[INDEX_0]) {
                path.lineTo(leftBottomCorner[INDEX_0], height);
            }
            path.cubicTo(leftBottomCorner[INDEX_1], height, leftBottomCorner[INDEX_2],
                    height - leftBottomCorner[INDEX_3], leftBottomCorner[INDEX_4],
                    height - leftBottomCorner[INDEX_5]);
            path.cubicTo(leftBottomCorner[INDEX_6], height - leftBottomCorner[INDEX_7],
                    leftBottomCorner[INDEX_7], height - leftBottomCorner[INDEX_6],
                    leftBottomCorner[INDEX_5], height - leftBottomCorner[INDEX_4]);
            path.cubicTo(leftBottomCorner[INDEX_3], height - leftBottomCorner[INDEX_2], 0.0f,
                    height - leftBottomCorner[INDEX_1], 0.0f, height - leftBottomCorner[INDEX_0]);
        }
        path.close();
    }
    /**
     * Same curve as buildCurvaturePath but with one shared corner array for all four corners, also
     * in local coordinates.
     */
    private static void appendCurvaturePath(float[] corner, float width, float height, Path path) {
        path.moveTo(0.0f, corner[INDEX_0]);
        path.cubicTo(0.0f, corner[INDEX_1], corner[INDEX_3], corner[INDEX_2], corner[INDEX_5], corner[INDEX_4]);
        path.cubicTo(corner[INDEX_7], corner[INDEX_6], corner[INDEX_6], corner[INDEX_7], corner[INDEX_4], corner[INDEX_5]);
        path.cubicTo(corner[INDEX_2], corner[INDEX_3], corner[INDEX_1], 0.0f, corner[INDEX_0], 0.0f);
        if (corner[INDEX_0] < width - corner[INDEX_0]) {
            path.lineTo(width - corner[INDEX_0], 0.0f);
        }
        path.cubicTo(width - corner[INDEX_1], 0.0f,
                width - corner[INDEX_2], corner[INDEX_3],
                width - corner[INDEX_4], corner[INDEX_5]);
        path.cubicTo(width - corner[INDEX_6], corner[INDEX_7],
                width - corner[INDEX_7], corner[INDEX_6],
                width - corner[INDEX_5], corner[INDEX_4]);
        path.cubicTo(width - corner[INDEX_3], corner[INDEX_2],
                width, corner[INDEX_1],
                width, corner[INDEX_0]);
        if (corner[INDEX_0] < height - corner[INDEX_0]) {
            path.lineTo(width, height - corner[INDEX_0]);
        }
        path.cubicTo(width, height - corner[INDEX_1],
                width - corner[INDEX_3], height - corner[INDEX_2],
                width - corner[INDEX_5], height - corner[INDEX_4]);
        path.cubicTo(width - corner[INDEX_7], height - corner[INDEX_6],
                width - corner[INDEX_6], height - corner[INDEX_7],
                width - corner[INDEX_4], height - corner[INDEX_5]);
        path.cubicTo(width - corner[INDEX_2], height - corner[INDEX_3],
                width - corner[INDEX_1], height,
                width - corner[INDEX_0], height);
        if (width - corner[INDEX_0] > corner[INDEX_0]) {
            path.lineTo(corner[INDEX_0], height);
        }
        path.cubicTo(corner[INDEX_1], height,
                corner[INDEX_2], height - corner[INDEX_3],
                corner[INDEX_4], height - corner[INDEX_5]);
        path.cubicTo(corner[INDEX_6], height - corner[INDEX_7],
                corner[INDEX_7], height - corner[INDEX_6],
                corner[INDEX_5], height - corner[INDEX_4]);
        path.cubicTo(corner[INDEX_3], height - corner[INDEX_2],
                0.0f, height - corner[INDEX_1],
                0.0f, height - corner[INDEX_0]);
        path.close();
    }
    /**
     * r follows the addRoundRect layout, so indexes 0, 2, 4 and 6 are the x radii of the top-left,
     * top-right, bottom-right and bottom-left corners. The y radii are ignored.
     */
    private static CornerRadii createCornerRadii(float[] r, float width, float height){
        CornerRadii mRound = new CornerRadii();
        if (r[INDEX_0] > 0) mRound.topLeft = r[INDEX_0];
        if (r[INDEX_2] > 0) mRound.topRight = r[INDEX_2];
        if (r[INDEX_4] > 0) mRound.bottomRight = r[INDEX_4];
        if (r[INDEX_6] > 0) mRound.bottomLeft = r[INDEX_6];
        return mRound;
    }
    /**
     * init round-corner type information
     */
    private static void initRoundType(Resources resources) {
        // Null resources leave the cache unset, so a later call with real resources can still fill
        // it.
        if (resources == null) {
            return;
        }
        if (roundTypeCache == UNSET_VALUE) {
            int roundTypeId = resources.getIdentifier("hn_uikit_round_type", "integer",
                    "androidhnext");
            if (roundTypeId > 0) {
                roundTypeCache = resources.getInteger(roundTypeId);
            } else {
                // Unlike isCurvatureRoundType, a missing identifier here caches curvature round as
                // the type.
                roundTypeCache = TYPE_CURVATURE_ROUND;
            }
        }
    }
    private static void initRoundTypeFromContext(Context context){
        if (context==null) return;
        if (roundTypeCache == UNSET_VALUE) initRoundType(context.getResources());
    }
    /**
     * The first non-null application context is cached for the life of the process. A null result
     * is not cached, so the lookup is retried on the next call.
     */
    private static Context getAppContext(){
        if (applicationContext!=null) return applicationContext;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // application 可能为null
            Application application = (Application) HwReflectUtil.callMethod(null,"currentApplication",new Class<?>[]{},new Object[]{}, activityThread);
            if (application!=null) applicationContext = application.getApplicationContext();
            else Log.e(LOG_TAG,"application is null");
        }catch (ClassNotFoundException e){
            Log.e(LOG_TAG,"getAppContext:"+e.getMessage());
        }
        return applicationContext;
    }
    /**
     * The first element is the curve extent, ratio clamped to [1.0, 1.16] and times r. The other
     * seven are fixed fractions of r. For example, r=20 and ratio 2.0 give f[0]=23.2 and
     * f[1]=16.72.
     */
    private static float[] scaledCornerRadii(float r, float ratio) {
        float ratio2 = ratio < MAX_CURVATURE_RATIO ? ratio : MAX_CURVATURE_RATIO;
        ratio2 = ratio2 < 1.0f ? 1.0f : ratio2;
        float[] f = new float[8];
        f[0] = ratio2;
        f[1] = CURVE_CONTROL_1;
        f[2] = CURVE_CONTROL_2;
        f[3] = CURVE_CONTROL_3;
        f[4] = CURVE_CONTROL_4;
        f[5] = CURVE_CONTROL_5;
        f[6] = CURVE_CONTROL_6;
        f[7] = CURVE_CONTROL_7;
        for (int i = 0; i < 8; i++) {
            f[i] *= r;
        }
        return f;
    }
    /**
     * The ratio is the smaller of height/edgeLength and width/edgeLength. For example, width 100,
     * height 50 and edgeLength 40 give 1.25, which is then capped at 1.16.
     */
    private static float[] scaledCornerRadii(float radius, float width, float height, float edgeLength) {
        return scaledCornerRadii(radius, Math.min(height / edgeLength, width / edgeLength));
    }
    /**
     * Resolved once when the class loads. If it resolves to null, loadG2Params always uses the
     * default parameters.
     */
    private static final Method getSystemPropertyMethod = HwReflectUtil.getMethod("get", new Class<?>[]{String.class}, systemPropertiesClassName);
    private static RoundedCornerCalculator curvatureHelper = new RoundedCornerCalculator();
    private static RectF tempRect = new RectF();
}
