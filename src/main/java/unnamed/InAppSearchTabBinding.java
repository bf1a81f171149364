/*
 * Binds the general_tab_in_app_search layout, whose root must be an ExposureConstraintLayout, and
 * exposes its app list and title. bind requires three children by id, stops at the first one
 * missing, and throws an error naming that id's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * view binding
 *
 */
public final class InAppSearchTabBinding implements ViewBinding {
    
    /**
     * RecyclerView found under the id rvApp.
     */
    public final InvalidClickHwRecycleView appList;
    
    /**
     * Found under a title id taken from another library's R class, not from the app's own R class.
     */
    public final HwTextView titleView;
    
    public final ExposureConstraintLayout rootView;
    
    public InAppSearchTabBinding(ExposureConstraintLayout exposureConstraintLayout,
        InvalidClickHwRecycleView invalidClickHwRecycleView,
        HwTextView hwTextView) {
        this.rootView = exposureConstraintLayout;
        this.appList = invalidClickHwRecycleView;
        this.titleView = hwTextView;
    }
    
    public static InAppSearchTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static InAppSearchTabBinding inflate(LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked; parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.general_tab_in_app_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static InAppSearchTabBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_third_app_root;
            // ll_third_app_root must be present for bind to succeed, but it is not kept in a
            // field.
            LinearLayout llThirdAppRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llThirdAppRoot != null) {
                id = R.id.rvApp;
                InvalidClickHwRecycleView appList = (InvalidClickHwRecycleView) ViewBindings.findChildViewById(rootView, id);
                if (appList != null) {
                    id = com.networkbench.R.id.title;
                    HwTextView title = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root cast throws a ClassCastException if the layout root is of a
                        // different type.
                        return new InAppSearchTabBinding((ExposureConstraintLayout) rootView, appList, title);
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the one that was missing.
        String msg = "Missing required view with ID: ";
        int id2 = id;
        msg += rootView.getResources().getResourceName(id2);
        throw new NullPointerException(msg);
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
