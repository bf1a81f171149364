/*
 * View binding for one day's forecast item: inflate builds the layout, and bind fetches the chart,
 * date, icon, type and week views under a root that must be an ExposureLinearLayout. Each lookup
 * runs only after the previous one succeeded. A missing view ends in a NullPointerException
 * carrying that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.chart.ChartPathView;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class DayForecastWeatherBinding implements ViewBinding {
    /**
     * Same object as root, because bind passes the root view for both, so container has no layout
     * ID of its own.
     */
    public final ExposureLinearLayout container;
    public final ChartPathView chart;
    public final HwTextView date;
    public final HwImageView icon;
    public final ExposureLinearLayout root;
    public final HwTextView type;
    public final HwTextView week;

    public static DayForecastWeatherBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public DayForecastWeatherBinding(ExposureLinearLayout root, ChartPathView chart, ExposureLinearLayout container, HwTextView date, HwImageView icon, HwTextView type, HwTextView week) {
        this.root = root;
        this.chart = chart;
        this.container = container;
        this.date = date;
        this.icon = icon;
        this.type = type;
        this.week = week;
    }

    public static DayForecastWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view itself when attachToParent is true, which needs a
        // non-null parent; the binding is built from the item view in both cases.
        View root = inflater.inflate(R.layout.item_dayforcast_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DayForecastWeatherBinding bind(View rootView) {
        // id advances before each lookup, so on failure getResourceName reports the view that was
        // not found, e.g. a missing weather_icon leaves id at R.id.weather_icon.
        int id = R.id.item_chart;
        ChartPathView chart = (ChartPathView) ViewFinder.findChildViewById(R.id.item_chart, rootView);
        if (chart != null) {
            // The cast runs only after the chart is found, so a root of the wrong class throws
            // ClassCastException instead of the missing-view error.
            ExposureLinearLayout root = (ExposureLinearLayout) rootView;
            id = R.id.weather_date;
            HwTextView date = (HwTextView) ViewFinder.findChildViewById(R.id.weather_date, rootView);
            if (date != null) {
                id = R.id.weather_icon;
                HwImageView icon = (HwImageView) ViewFinder.findChildViewById(R.id.weather_icon, rootView);
                if (icon != null) {
                    id = R.id.weather_type;
                    HwTextView type = (HwTextView) ViewFinder.findChildViewById(R.id.weather_type, rootView);
                    if (type != null) {
                        id = R.id.weather_week;
                        HwTextView week = (HwTextView) ViewFinder.findChildViewById(R.id.weather_week, rootView);
                        if (week != null) {
                            return new DayForecastWeatherBinding(root, chart, root, date, icon, type, week);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
