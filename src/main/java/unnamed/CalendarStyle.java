/*
 * Reads the calendar's look from the theme. It resolves the material calendar style attribute and
 * reads that style's attributes. Each item's resource id becomes a style object through
 * ResourceLoader.load, and a Paint is built for the range fill.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.datepicker.MaterialCalendar;
import com.hihonor.search.R;
import com.google.android.material.resources.MaterialResources;

public final class CalendarStyle {
    public final Object dayStyle;
    public final Object selectedDayStyle;
    public final Object todayStyle;
    public final Object invalidDayStyle;
    public final Object yearSelectedStyle;
    public final Object yearStyle;
    public final Object yearTodayStyle;
    public final Object rangeFillPaint;

    public CalendarStyle(Context context) {
        int resolvedAttrId =
                ModuleClassLoader.resolveAttribute(
                                context,
                                R.attr.materialCalendarStyle,
                                MaterialCalendar.class.getCanonicalName())
                        .data;
        TypedArray a =
                context.obtainStyledAttributes(resolvedAttrId, StyleableAttrs2.materialCalendarAttrs);

        // Indices are positions in StyleableAttrs2.materialCalendarAttrs: 3 day, 1 selected, 2
        // today, 4 invalid, then 6 range fill and 7 to 9 year styles. A missing entry gives
        // resource id 0, which is still passed to load.
        dayStyle = ResourceLoader.load(a.getResourceId(3, 0), context);
        selectedDayStyle = ResourceLoader.load(a.getResourceId(1, 0), context);
        todayStyle = ResourceLoader.load(a.getResourceId(2, 0), context);
        invalidDayStyle = ResourceLoader.load(a.getResourceId(4, 0), context);

        ColorStateList rangeFillColorList =
                MaterialResources.getColorStateList(context, a, 6);

        yearSelectedStyle = ResourceLoader.load(a.getResourceId(8, 0), context);
        yearStyle = ResourceLoader.load(a.getResourceId(7, 0), context);
        yearTodayStyle = ResourceLoader.load(a.getResourceId(9, 0), context);

        Paint paint = new Paint();
        rangeFillPaint = paint;
        // Only the list's default color is used, so colors for other states are dropped.
        paint.setColor(rangeFillColorList.getDefaultColor());

        // Recycling must come last, because the TypedArray cannot be read after it.
        a.recycle();
    }
}
