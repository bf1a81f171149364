/*
 * View binding for the banner widget item layout. inflate creates the view and optionally adds it
 * to a parent. bind checks the root type and looks up the required widget container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.WidgetContainer;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;

public final class BannerWidgetItemBinding implements androidx.viewbinding.ViewBinding {
    public final WidgetContainer widgetContainer;

    public final ExposureConstraintLayout rootView;

    public BannerWidgetItemBinding(
            ExposureConstraintLayout rootView,
            WidgetContainer widgetContainer) {
        this.rootView = rootView;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

	public static BannerWidgetItemBinding inflate(
		LayoutInflater inflater
	) {
		return inflate(inflater, null, false);
	}

    public static BannerWidgetItemBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {

        // Inflates without attaching and then adds the view by hand, so passing attachToParent as
        // true needs a non-null parent, or addView throws.
        View inflate = inflater.inflate(R.layout.banner_widget_item_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static BannerWidgetItemBinding bind(View rootView) {
        // The root must be an ExposureConstraintLayout; any other view makes this cast throw
        // ClassCastException.
        ExposureConstraintLayout rootView2 = (ExposureConstraintLayout) rootView;
        WidgetContainer widgetContainer = (WidgetContainer) ViewFinder.findChildViewById(R.id.layout_widget, rootView);
        // A missing child fails fast, with the ID's resource name in the message, instead of
        // returning a binding with a null field.
        if (widgetContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.layout_widget);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new BannerWidgetItemBinding(rootView2, widgetContainer);
    }
}
