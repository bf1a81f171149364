/*
 * Gives the today-weather card's views as typed fields. inflate builds the layout detached, adds
 * it to parent only when asked, then calls bind, which looks up each required child by id and
 * casts it to its field's type. bind fails fast with a NullPointerException naming the first
 * missing id, so a layout that drops a view breaks at binding rather than at first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.WrapHeightExposureConstraintLayout;

/** View binding for the AI answer's today weather card (layout today_weather). */
public final class TodayWeatherBinding implements ViewBinding {
    /**
     * The root is the inflated layout itself, so getRoot returns the very view that inflate made.
     */
    public final WrapHeightExposureConstraintLayout root;
    public final ImageView weatherIcon;
    public final TextView tvWeatherText;
    public final TextView tvLowTemp;
    public final TextView tvLocation;
    public final TextView tvHighTemp;
    public final TextView tvCurrentTemp;
    public final ImageView ivWeatherBg;

    public TodayWeatherBinding(WrapHeightExposureConstraintLayout root, ImageView weatherIcon, TextView tvWeatherText,
            TextView tvLowTemp, TextView tvLocation, TextView tvHighTemp, TextView tvCurrentTemp, ImageView ivWeatherBg) {
        this.root = root;
        this.weatherIcon = weatherIcon;
        this.tvWeatherText = tvWeatherText;
        this.tvLowTemp = tvLowTemp;
        this.tvLocation = tvLocation;
        this.tvHighTemp = tvHighTemp;
        this.tvCurrentTemp = tvCurrentTemp;
        this.ivWeatherBg = ivWeatherBg;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TodayWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply the layout params without adding the view; the
        // add is then done explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.today_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TodayWeatherBinding bind(View rootView) {
        // The order of these ids must match the constructor arguments below: views[0] becomes
        // weatherIcon and views[6] becomes ivWeatherBg. Reordering one list without the other
        // casts the wrong view.
        int[] ids = {R.id.weather_icon, R.id.tv_weather_text, R.id.tv_low_temp, R.id.tv_location, R.id.tv_high_temp,
                R.id.tv_current_temp, R.id.iv_weather_bg};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is looked up under rootView, and the first null stops the loop with that
            // id's resource name in the message.
            views[i] = ViewFinder.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must be the layout's WrapHeightExposureConstraintLayout root, or this cast
        // throws ClassCastException.
        return new TodayWeatherBinding((WrapHeightExposureConstraintLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (ImageView) views[6]);
    }
}
