/*
 * View binding for the fragment_result_app layout, which either inflates the layout or takes an
 * existing root view, then looks up the required children by id and wraps them. bind checks
 * app_recycler, loading_progress and progressBar in that order and throws on the first one
 * missing. The progress bar is only checked for presence and is not kept. The root view must be an
 * ExposureConstraintLayout, since bind casts it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ResultAppBinding implements ViewBinding {
    public final ExposureConstraintLayout rootView;
    public final LoadMoreRecyclerView appRecycler;
    public final ConstraintLayout loadingProgress;

    public ResultAppBinding(ConstraintLayout loadingProgress,
                            LoadMoreRecyclerView appRecycler,
                            ExposureConstraintLayout rootview
    ) {
        this.rootView = rootview;
        this.appRecycler = appRecycler;
        this.loadingProgress = loadingProgress;
    }

    public static ResultAppBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ResultAppBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // Inflation always uses attachToRoot false, and the view is attached by hand when z is
        // true; z true therefore needs a non-null viewGroup.
        View view = inflater.inflate(R.layout.fragment_result_app, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ResultAppBinding bind(View view) {
        // rootId is updated before each lookup, so the error message below names the id that was
        // actually missing.
        int rootId = R.id.app_recycler;
        LoadMoreRecyclerView appRecycler = (LoadMoreRecyclerView) ViewFinder.findChildViewById(rootId, view);
        if (appRecycler != null) {
            rootId = R.id.loading_progress;
            ConstraintLayout loadingProgress = (ConstraintLayout) ViewFinder.findChildViewById(rootId, view);
            if (loadingProgress != null) {
                rootId = R.id.progressBar;
                HwProgressBar progressBar = (HwProgressBar) ViewFinder.findChildViewById(rootId, view);
                if (progressBar != null) {
                    return new ResultAppBinding(loadingProgress, appRecycler, (ExposureConstraintLayout) view);
                }
            }
        }
        // Example: if loading_progress is absent, rootId still holds its id, and the message names
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rootId)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
