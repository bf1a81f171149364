/*
 * Inflates or binds the snapshot wrapper layout and keeps its root row, frame container and
 * snapshot stub as final fields. The inflate method always inflates detached, adds the view to the
 * parent itself only when asked, then hands the view to bind. The bind method looks up each
 * required child by id, in order, and throws on the first one it does not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding for the layout_app_tab_snapshots_wrapper layout (the app tab's snapshot wrapper row):
 * the container the wrapped holder's view goes in and the stub of the snapshot strip, as
 * SnapshotsViewHolder reads them.
 */
public final class LayoutAppTabSnapshotsWrapperBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout container;
    public final ViewStub snapshotsLayout;

    public LayoutAppTabSnapshotsWrapperBinding(LinearLayout rootView, FrameLayout container,
        ViewStub snapshotsLayout) {
        this.rootView = rootView;
        this.container = container;
        this.snapshotsLayout = snapshotsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutAppTabSnapshotsWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Passing false returns the layout's own root rather than the parent, which is the view
        // bind casts to LinearLayout.
        View view = inflater.inflate(R.layout.layout_app_tab_snapshots_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutAppTabSnapshotsWrapperBinding bind(View rootView) {
        int id;
        // The labelled block sends every failed lookup to one error path; id keeps the last id
        // tried, so a found container with an absent stub reports stub_snapshots.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewFinder.findChildViewById(id, rootView);
            if (container == null) {
                break missingId;
            }
            id = R.id.stub_snapshots;
            ViewStub snapshotsLayout = ViewFinder.findChildViewById(id, rootView);
            if (snapshotsLayout == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new LayoutAppTabSnapshotsWrapperBinding((LinearLayout) rootView, container, snapshotsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
