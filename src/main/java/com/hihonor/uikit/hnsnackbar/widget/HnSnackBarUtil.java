/*
 * Computes the width a snack bar should request from the device's column grid, plus shadow padding
 * on both sides. calculateSuggestWidth picks a column span from the grid's total, or uses the
 * count stored by setColumn when asked to. On vertical inward-folding devices in display mode 2,
 * with no Activity behind the context, it first re-bases the grid on the screen width minus the
 * decoration safe insets. The fold and decoration queries go through reflection, and the fold
 * result and the WindowManager are cached in static fields once a lookup succeeds.
 */
package com.hihonor.uikit.hnsnackbar.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnsnackbar.R;
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 工具类，提供与SnackBar相关的实用方法。
 */
public final class HnSnackBarUtil {
    private static final int COLUMNS_XLARGE = 12;

    private static final int COLUMNS_LARGE = 8;

    private static final int COLUMNS_MEDIUM = 6;

    private static final int COLUMNS_SMALL = 4;

    private static final float ASPECT_RATIO_UNIT = 1.0F;

    private static final float ASPECT_RATIO_TOLERANCE = 0.2F;

    /**
     * Set by setColumn and used only when calculateSuggestWidth gets isSetColumn true. It starts
     * at 0 and is one value shared by every caller in the process.
     */
    private static int columnOverride;

    private static final String DISPLAY_DECO_REGION_CLASS = "com.hihonor.android.view.DisplayDecoRegionEx";

    private static final String FOLD_SCREEN_MANAGER_CLASS = "com.hihonor.android.fsm.HwFoldScreenManagerEx";

    private static final String WINDOW_MANAGER_EX_PARAMS_CLASS =
            "com.hihonor.android.view.WindowManagerEx$LayoutParamsEx";

    private static final String METHOD_IS_VERTICAL_INWARD_FOLD = "isVerticalInwardFoldDevice";

    private static final String METHOD_GET_DECO_SAFE_INSET = "getDecoSafeInset";

    private static final String METHOD_GET_DISPLAY_DECO_REGION = "getDisplayDecoRegion";

    private static final String METHOD_GET_DISPLAY_MODE = "getDisplayMode";

    private static final String LOG_TAG = "HnSnackBarUtil";

    /**
     * Taken from whichever context reaches getDecoSafeInset first, and kept after that.
     */
    private static WindowManager windowManager;

    /**
     * Stays null while the reflective lookup yields no Boolean, so the lookup is tried again on
     * the next call.
     */
    private static Boolean verticalInwardFold;

    private static final int DISPLAY_MODE_UNKNOWN = 0;

    private static final int SPLIT_DISPLAY_MODE = 2;

    private static final int DISPLAY_MODE_HALF_FOLDED = 2;

    /**
     * Returns DISPLAY_MODE_UNKNOWN whenever the reflective call yields anything other than an
     * Integer.
     */
    private static int getDisplayMode() {
        Object displayModeResult = HwReflectUtil.callMethod(FOLD_SCREEN_MANAGER_CLASS, METHOD_GET_DISPLAY_MODE,
                null, null, FOLD_SCREEN_MANAGER_CLASS);
        if (displayModeResult instanceof Integer) {
            return (int) displayModeResult;
        }
        HnLogger.error(LOG_TAG, "DisplayMode is not instanceof Integer.");
        return DISPLAY_MODE_UNKNOWN;
    }

    private static boolean isVerticalInwardFoldDevice() {
        if (verticalInwardFold == null) {
            Object nif = HwReflectUtil.getConstructedInstance(FOLD_SCREEN_MANAGER_CLASS, null, null);
            if (nif != null) {
                Object obj = HwReflectUtil.callMethod(nif, METHOD_IS_VERTICAL_INWARD_FOLD, null,
                        null, FOLD_SCREEN_MANAGER_CLASS);
                if (obj instanceof Boolean) {
                    verticalInwardFold = (Boolean) obj;
                }
            }
            if (verticalInwardFold == null) {
                HnLogger.error(LOG_TAG, "misVerticalInwardFoldDevice is null");
            }
        }
        // Reports false while the value is still unknown.
        return Boolean.TRUE.equals(verticalInwardFold);
    }

    private HnSnackBarUtil() {
    }

    /**
     * 计算可供建议的宽度
     *
     * @param context 应用程序的上下文
     * @return 可供建议的宽度
     */
    public static int calculateSuggestWidth(Context context) {
        return calculateSuggestWidth(context, false);
    }

    /**
     * 根据当前应用的上下文（Context）和列设置，计算可供建议的内容宽度。
     *
     * @param context   应用程序的上下文
     * @param isSetColumn 是否设置了列数
     * @return 建议的内容宽度
     */
    public static int calculateSuggestWidth(Context context, boolean isSetColumn) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        HwColumnSystem columnSystem = new HwColumnSystem(context, 0);
        // All three conditions must hold, so an Activity-backed context skips the re-base.
        if (isVerticalInwardFoldDevice() && getDisplayMode() == SPLIT_DISPLAY_MODE
                && getActivity(context) == null) {
            // 折叠屏设备，展开整屏的情况下，重新获取总列数和列宽，折叠屏侧边栏不计算到整个屏幕宽度中
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            float density = dm.density;
            // Stays an empty Rect below API 30, where getCurrentWindowMetrics is unavailable, so
            // the width adjustment there is zero.
            Rect mDecoSafeRect = new Rect();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mDecoSafeRect = getDecoSafeInset(context);
            }
            // Example: a 2200 px wide screen with 40 px insets on the left and right is re-based
            // on 2120 px.
            columnSystem.updateConfigation(context, width - (mDecoSafeRect.right + mDecoSafeRect.left),
                    height, density);
        }
        int columnWidth;
        boolean isMultipleMode = isSetColumn ? true : false;
        if (isMultipleMode) {
            // The stored count is passed as is, without checking it against the grid's total.
            int currentCount = columnOverride;
            columnWidth = columnSystem.getColumnWidth(currentCount);
        } else {
            int totalColumn = columnSystem.getTotalColumnCount();
            boolean isVertical = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            switch (totalColumn) {
                // A total of 12 spans 6 columns, 8 spans 6 or 4, 4 spans 4, and any other total
                // spans the whole grid. For example, a 2000×1000 landscape screen on an 8-column
                // grid has a ratio of 2.0 and spans 4 columns.
                case COLUMNS_LARGE:
                    int currentColumn = COLUMNS_MEDIUM;
                    // On an 8-column grid, 6 columns are used in portrait or when the screen's
                    // width/height ratio is within 0.2 of 1, for example 1.1; otherwise 4 columns are used.
                    if (isVertical || Math.abs((float) dm.widthPixels / dm.heightPixels - ASPECT_RATIO_UNIT)
                            < ASPECT_RATIO_TOLERANCE) {
                        // 竖向显示或宽高比例接近 1 时，采用 6 列
                    } else {
                        // 其余情况采用 4 列
                        currentColumn = COLUMNS_SMALL;
                    }
                    columnWidth = columnSystem.getColumnWidth(currentColumn);
                    break;
                case COLUMNS_XLARGE:
                    columnWidth = columnSystem.getColumnWidth(COLUMNS_MEDIUM);
                    break;
                case COLUMNS_SMALL:
                    columnWidth = columnSystem.getColumnWidth(COLUMNS_SMALL);
                    break;
                // 其它总列数直接按总列数计算
                default:
                    columnWidth = columnSystem.getColumnWidth(totalColumn);
                    break;
            }
        }
        // Example: a 328 px column span with 12 px padding on each side gives 352 px.
        int contentMarginHorizontal = getContentPaddingHorizontal(context) * 2;
        return columnWidth + contentMarginHorizontal;
    }

    /**
     * 使用给定的上下文获取 Activity 实例
     *
     * @param context context
     * @return Activity
     */
    private static Activity getActivity(Context context) {
        // Activity is itself a ContextThemeWrapper, so the Activity test must come before the
        // unwrap step. Other ContextWrapper kinds are not unwrapped and give null.
        if (context instanceof Application) {
            // Application 类型的上下文不属于任何 Activity，直接返回 null
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 通过反射获取折叠屏的安全区域。
     */
    private static Rect getDecoSafeInset(Context context) {
        Rect decoSafeRect = new Rect();
        if (windowManager == null) {
            Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
            if (systemService instanceof WindowManager) {
                windowManager = (WindowManager) systemService;
            } else {
                HnLogger.error(LOG_TAG, "Failed to get WindowManager");
                return decoSafeRect;
            }
        }
        // The current window's insets go to the decoration region class, and its safe-inset Rect
        // replaces the empty one only when a region is returned.
        WindowInsets windowInsets = windowManager.getCurrentWindowMetrics().getWindowInsets();
        Object[] invokeParam = new Object[]{windowInsets};
        try {
            Class<?> paramsCls = Class.forName(WINDOW_MANAGER_EX_PARAMS_CLASS);
            Class<?> decoRegionCls = Class.forName(DISPLAY_DECO_REGION_CLASS);
            // 通过反射，获取折叠屏安全区对象
            Method method = paramsCls.getDeclaredMethod(METHOD_GET_DISPLAY_DECO_REGION, windowInsets.getClass());
            Object displayDecoRegion = method.invoke(null, invokeParam);
            if (displayDecoRegion != null) {
                Method method1 = decoRegionCls.getDeclaredMethod(METHOD_GET_DECO_SAFE_INSET);
                decoSafeRect = (Rect) method1.invoke(displayDecoRegion);
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException ex) {
            // On any reflection failure the empty Rect is returned, so no width is removed.
            HnLogger.error(LOG_TAG, "initDecoRegion error!");
        }
        return decoSafeRect;
    }

    /**
     * 计算SnackBar的水平内边距大小。
     *
     * @param context 当前应用的上下文。
     * @return 内容的水平内边距大小。
     */
    public static int getContentPaddingHorizontal(Context context) {
        // Equal to the shadow elevation dimension.
        return context.getResources().getDimensionPixelSize(R.dimen.hnsnackbar_shadow_elevation);
    }

    /**
     * 计算内容的垂直内边距大小。
     *
     * @param context 当前应用的上下文。
     * @return 内容的垂直内边距大小。
     */
    public static int getContentPaddingVertical(Context context) {
        // The shadow's vertical offset is added to its elevation, so this exceeds the horizontal
        // padding whenever the offset is positive.
        int shadowElevation = context.getResources().getDimensionPixelSize(R.dimen.hnsnackbar_shadow_elevation);
        int shadowOffsetY = context.getResources().getDimensionPixelSize(R.dimen.hnsnackbar_shadow_offset_y);
        return shadowElevation + shadowOffsetY;
    }

    /**
     * 设置列数的方法。
     *
     * @param columns 要设置的列数。
     * @return 返回一个布尔值，表示列数设置是否成功。始终返回 true 表示成功。
     */
    public static boolean setColumn(int columns) {
        // Stored statically, so it applies to every later calculateSuggestWidth(context, true)
        // call from any caller.
        columnOverride = columns;
        return true;
    }
}
