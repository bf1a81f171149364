/*
 * Holds the weather card's views after they are looked up. inflate builds the layout and passes it
 * to bind. bind finds each required child by id and throws if any is missing, so a binding it
 * returns never has a null field. The root view must be the card's
 * WrapHeightExposureConstraintLayout, because bind casts it to that type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.WrapHeightExposureConstraintLayout;

/** View binding for the AI answer's several-days weather card (layout days_weather). */
public final class DaysWeatherBinding implements ViewBinding {
    public final WrapHeightExposureConstraintLayout root;
    public final ImageView ivWeatherBg;
    public final ImageView ivLocation;
    public final TextView tvLocationWeather;
    public final RecyclerView rvDaysWeather;

    public DaysWeatherBinding(WrapHeightExposureConstraintLayout root, ImageView ivWeatherBg, ImageView ivLocation,
            TextView tvLocationWeather, RecyclerView rvDaysWeather) {
        this.root = root;
        this.ivWeatherBg = ivWeatherBg;
        this.ivLocation = ivLocation;
        this.tvLocationWeather = tvLocationWeather;
        this.rvDaysWeather = rvDaysWeather;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DaysWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so it gets layout params from the parent. It is
        // then added by hand, so the layout root is always what gets bound, never the parent. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.days_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DaysWeatherBinding bind(View rootView) {
        // id is set again before each lookup, so on failure it holds the first view that was not
        // found. For example, if iv_location is absent, the message names iv_location and the
        // later views are never searched.
        int id = R.id.iv_weather_bg;
        ImageView bg = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (bg != null) {
            id = R.id.iv_location;
            ImageView location = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (location != null) {
                id = R.id.tv_location_weather;
                TextView text = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (text != null) {
                    id = R.id.rv_days_weather;
                    RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
                    if (list != null) {
                        return new DaysWeatherBinding((WrapHeightExposureConstraintLayout) rootView, bg, location, text, list);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The resource name turns the numeric id
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
