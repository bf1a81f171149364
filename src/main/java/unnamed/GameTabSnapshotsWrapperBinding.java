/*
 * Binds a wrapper layout that holds a FrameLayout container and a ViewStub for snapshots under a
 * LinearLayout root. inflate builds R.layout.layout_game_tab_snapshots_wrapper unattached,
 * optionally adds it to the parent, and passes it to bind. bind requires both children and throws
 * naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import androidx.viewbinding.ViewBinding;

public final class GameTabSnapshotsWrapperBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout root;
    public final ViewStub stubSnapshots;

    public static GameTabSnapshotsWrapperBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A z of true requires a non-null viewGroup, since addView is then called on it.
     */
    public static GameTabSnapshotsWrapperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_game_tab_snapshots_wrapper, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public GameTabSnapshotsWrapperBinding(LinearLayout linearLayout, FrameLayout frameLayout, ViewStub viewStub) {
        this.root = linearLayout;
        this.container = frameLayout;
        this.stubSnapshots = viewStub;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static GameTabSnapshotsWrapperBinding bind(View view) {
        // i tracks the ID under lookup, so the exception reports the first absent child, checking
        // container before stub_snapshots.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.container, view);
        if (frameLayout != null) {
            i = R.id.stub_snapshots;
            ViewStub viewStub = (ViewStub) ViewFinder.findChildViewById(R.id.stub_snapshots, view);
            if (viewStub != null) {
                // The root itself is cast to LinearLayout; a different root type fails with a
                // ClassCastException.
                return new GameTabSnapshotsWrapperBinding((LinearLayout) view, frameLayout, viewStub);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
