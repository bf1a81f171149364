/*
 * Supplies the day-of-week column headers for a calendar grid, one cell per weekday, starting from
 * firstDayOffset and wrapping past Saturday. Each cell gets a narrow day name as its text and a
 * long day name for its spoken description.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hihonor.search.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {
    public final Calendar calendar = lo9.g(null);
    /**
     * Calendar.DAY_OF_WEEK maximum, which is 7 (Saturday) for a Gregorian calendar, so there are
     * seven cells.
     */
    public final int daysInWeek = this.calendar.getMaximum(7);
    /**
     * Day-of-week value shown in cell 0, with 1 meaning Sunday and 7 meaning Saturday.
     */
    public final int firstDayOffset;

    public DayOfWeekAdapter(int i) {
        this.firstDayOffset = i;
    }

    @Override
    public final int getCount() {
        return this.daysInWeek;
    }

    @Override
    public final Object getItem(int i) {
        if (i >= this.daysInWeek) {
            return null;
        }
        // Wraps only once, so offset must be 1..7. For example, with offset 2 (Monday), position 6
        // gives 8, which is above 7, so 1 (Sunday).
        int i2 = this.firstDayOffset + i;
        int i3 = this.daysInWeek;
        return Integer.valueOf(i2 > i3 ? i2 - i3 : i2);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int i2 = i + this.firstDayOffset;
        int i3 = this.daysInWeek;
        if (i2 > i3) {
            i2 -= i3;
        }
        // Mutates the shared calendar field, so cells are formatted one at a time through it.
        this.calendar.set(7, i2);
        Calendar calendar = this.calendar;
        // Style 4 is Calendar.NARROW_FORMAT, given in the view's resource locale; the description
        // below uses style 2, LONG, in the default locale.
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), new Object[]{calendar.getDisplayName(7, 2, Locale.getDefault())}));
        return textView;
    }

    public DayOfWeekAdapter() {
        // Field initialisers run first, so the calendar already exists here and supplies its
        // locale's first day of week.
        this.firstDayOffset = this.calendar.getFirstDayOfWeek();
    }
}
