// Stand-in for the device maker's uikit HwColumnSystem, which no registry serves: the responsive column grid. A spec such as "c4m12g8-c8m24g8-c12m24g12" gives columns, margin and gutter (dp) for windows under 600 dp, under 840 dp and wider.
package com.hihonor.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks one dash-separated part of the spec by window width in dp (under 600, under 840, else the
 * last part present), reads columns, margin and gutter from it and turns the last two into pixels.
 * A column's width is what is left after both margins and the gutters, shared equally: at 360 px
 * and density 1, c4m12g8 gives (360 - 24 - 24) / 4 = 78.
 */
public class HwColumnSystem {
    private static final String[] TYPE_SPECS = {
        "c4m24g12-c8m24g12-c12m24g12",
        "c4m16g8-c8m24g12-c12m24g12",
        "c4m12g8-c8m24g12-c12m24g12",
    };

    private final Context context;
    private String spec;
    private int columnType;
    private int width;
    private float density;
    private int totalColumnCount;
    private int margin;
    private int gutter;
    private float columnWidth;

    public HwColumnSystem(Context context) {
        this(context, TYPE_SPECS[0]);
    }

    public HwColumnSystem(Context context, int columnType) {
        this(context, TYPE_SPECS[Math.max(0, Math.min(columnType, TYPE_SPECS.length - 1))]);
        this.columnType = columnType;
    }

    public HwColumnSystem(Context context, String spec) {
        this.context = context;
        this.spec = spec;
        updateConfigation(context);
    }

    public HwColumnSystem(Context context, String spec, int width, int height, float density) {
        this.context = context;
        this.spec = spec;
        updateConfigation(context, width, height, density);
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
        this.spec = TYPE_SPECS[Math.max(0, Math.min(columnType, TYPE_SPECS.length - 1))];
        compute();
    }

    public int getColumnType() {
        return columnType;
    }

    /** Recomputes the grid for the current window width of the context. */
    public int updateConfigation(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return updateConfigation(context, metrics.widthPixels, metrics.heightPixels, metrics.density);
    }

    public int updateConfigation(Context context, int width, int height, float density) {
        this.width = width;
        this.density = density <= 0 ? 1f : density;
        compute();
        return totalColumnCount;
    }

    private void compute() {
        String[] parts = spec.split("-");
        float widthDp = width / density;
        String part = parts[Math.min(widthDp < 600 ? 0 : widthDp < 840 ? 1 : 2, parts.length - 1)];
        Matcher m = Pattern.compile("c(\\d+)m(\\d+)g(\\d+)").matcher(part);
        if (m.find()) {
            totalColumnCount = Integer.parseInt(m.group(1));
            margin = Math.round(Integer.parseInt(m.group(2)) * density);
            gutter = Math.round(Integer.parseInt(m.group(3)) * density);
        } else {
            totalColumnCount = 4;
            margin = Math.round(24 * density);
            gutter = Math.round(12 * density);
        }
        float content = width - 2f * margin - (totalColumnCount - 1) * gutter;
        columnWidth = Math.max(0f, content / totalColumnCount);
    }

    public int getTotalColumnCount() {
        return totalColumnCount;
    }

    public int getMargin() {
        return margin;
    }

    public int getGutter() {
        return gutter;
    }

    public float getSingleColumnWidth() {
        return columnWidth;
    }

    /** The width of the given number of columns with the gutters between them. */
    public int getColumnWidth(int count) {
        int n = Math.max(0, Math.min(count, totalColumnCount));
        return n == 0 ? 0 : Math.round(n * columnWidth + (n - 1) * gutter);
    }

    /** The suggested content width: every column. */
    public int getSuggestWidth() {
        return getColumnWidth(totalColumnCount);
    }

    public int getMaxColumnWidth() {
        return getSuggestWidth();
    }

    public int getMinColumnWidth() {
        return getColumnWidth(1);
    }
}
