/*
 * Inflates or wraps the general_tab_web_search layout and holds its root and two child views.
 * inflate inflates the layout, optionally adds it to the parent, then passes it to bind. bind
 * looks up each child by id and throws if one is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;

/**
 * View binding for general_tab_web_search (the general tab's "search the web" row that
 * WebEntryStrategy binds: the card and the query's title).
 */
public final class GeneralTabWebSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout llWebSearch;

    @NonNull
    public final ExposureFrameLayout rootView;

    @NonNull
    public final TextView titleView;

    public GeneralTabWebSearchBinding(@NonNull ExposureFrameLayout rootView, @NonNull LinearLayout llWebSearch,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.llWebSearch = llWebSearch;
        this.titleView = titleView;
    }

    @NonNull
    public static GeneralTabWebSearchBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception below names the first missing
        // view. If the row is found but tvTitle is not, i is tvTitle.
        int i = R.id.ll_web_search;
        LinearLayout llWebSearch = (LinearLayout) ViewFinder.findChildViewById(i, view);
        if (llWebSearch != null) {
            i = R.id.tvTitle;
            TextView titleView = (TextView) ViewFinder.findChildViewById(i, view);
            if (titleView != null) {
                // The root is cast, so a layout whose root is not an ExposureFrameLayout throws
                // ClassCastException.
                return new GeneralTabWebSearchBinding((ExposureFrameLayout) view, llWebSearch, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GeneralTabWebSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and adding by hand means bind always gets the layout's own root,
        // not the parent that an attached inflate would return.
        View viewInflate = layoutInflater.inflate(R.layout.general_tab_web_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
