/*
 * Turns the album layout into typed view fields: both inflate overloads end in bind, which looks
 * up the image grid and then the toolbar by id under the given root view and casts that root to
 * the blur pattern. A lookup that finds nothing ends the binding with an exception naming the
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Binding of the album screen (aiso_photo_album): the blur pattern root (also the toolbar's blur
 * base), the image grid and the toolbar.
 */
public final class AisoPhotoAlbumBinding implements ViewBinding {
    public final HnBlurBasePattern root;
    /**
     * Holds the same object as root, so code using either field works on one view.
     */
    public final HnBlurBasePattern blurBase;
    public final HwRecyclerView recyclerView;
    public final HwToolbar toolbar;

    public AisoPhotoAlbumBinding(HnBlurBasePattern root, HwRecyclerView recyclerView, HwToolbar toolbar) {
        this.root = root;
        this.blurBase = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static AisoPhotoAlbumBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AisoPhotoAlbumBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attach) {
        // The layout is inflated unattached and added only when attach is true, so a call with
        // attach true needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.aiso_photo_album, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AisoPhotoAlbumBinding bind(View view) {
        // id always holds the id being looked up, so if the grid is found but the toolbar is not,
        // the exception names the toolbar's id.
        int id = R.id.recycler_view;
        HwRecyclerView recyclerView = ViewFinder.findChildViewById(id, view);
        if (recyclerView != null) {
            id = R.id.toolbar;
            HwToolbar toolbar = ViewFinder.findChildViewById(id, view);
            if (toolbar != null) {
                // The cast requires the layout's root view to be an HnBlurBasePattern.
                return new AisoPhotoAlbumBinding((HnBlurBasePattern) view, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public HnBlurBasePattern getRoot() {
        return root;
    }
}
