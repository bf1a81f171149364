/*
 * Binds the views of the fragment_result_aiso layout. The inflate methods create the view tree,
 * and bind looks up the recycler and the notice view under its root. It wraps all three in one
 * holder with final fields and fails fast if either child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.NoticeView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView;
import com.hihonor.search.widget.exposure.view.ExposureAIFrameLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentResultAisoBinding implements ViewBinding {
    public final ExposureAIFrameLayout rootView;
    public final NestedChildRecyclerView fragmentRecycler;
    public final NoticeView noticeView;

    public static FragmentResultAisoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so that bind receives the layout's own root, then adds it by
     * hand; viewGroup must be non-null when attachToParent is true.
     */
    public static FragmentResultAisoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_result_aiso, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public FragmentResultAisoBinding(ExposureAIFrameLayout exposureAIFrameLayout, NestedChildRecyclerView nestedChildRecyclerView, NoticeView noticeView) {
        this.rootView = exposureAIFrameLayout;
        this.fragmentRecycler = nestedChildRecyclerView;
        this.noticeView = noticeView;
    }

    /**
     * The root must itself be an ExposureAIFrameLayout, or the cast throws. missingId starts as
     * the recycler id and switches to the notice id only when the recycler was found, so the
     * exception names the first missing view; e.g. with the recycler present and the notice view
     * absent, it reports the notice id.
     */
    public static FragmentResultAisoBinding bind(View view) {
        int noticeViewId = R.id.noticeView;
        int missingId = R.id.fragmentRecycler;
        NestedChildRecyclerView nestedChildRecyclerView = (NestedChildRecyclerView) ViewFinder.findChildViewById(R.id.fragmentRecycler, view);
        if (nestedChildRecyclerView != null) {
            NoticeView noticeView = (NoticeView) ViewFinder.findChildViewById(R.id.noticeView, view);
            if (noticeView != null) {
                return new FragmentResultAisoBinding((ExposureAIFrameLayout) view, nestedChildRecyclerView, noticeView);
            }
            missingId = noticeViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
