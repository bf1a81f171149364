/*
 * View binding for the item_bd_rich layout, whose root is a MarkdownRichLayout that contains a
 * RecyclerView with id rv_list. Both inflate methods build the view and pass it to bind, which
 * finds the list and throws with the resource name when it is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.markdown.rich.MarkdownRichLayout;

public final class RichLayoutBinding implements ViewBinding {
    public final MarkdownRichLayout list;
    public final RecyclerView rvList;

    public static RichLayoutBinding inflate(LayoutInflater from) {
        return inflate(from, null, false);
    }

    public static RichLayoutBinding inflate(LayoutInflater from, ViewGroup parent,
            boolean gzipRequestRequiresLength) {
        View root = from.inflate(R.layout.item_bd_rich, parent, false);
        // When the flag is true, parent must be non-null. The one-argument inflate passes null
        // together with false.
        if (gzipRequestRequiresLength) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RichLayoutBinding(MarkdownRichLayout list, RecyclerView rvList) {
        this.list = list;
        this.rvList = rvList;
    }

    public static RichLayoutBinding bind(View content) {
        int id = R.id.rv_list;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_list, content);
        if (recyclerView != null) {
            // The root is cast directly, so binding a view that is not a MarkdownRichLayout throws
            // ClassCastException.
            return new RichLayoutBinding((MarkdownRichLayout) content, recyclerView);
        }
        String resourceName = content.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // The root view is the rich layout itself.
        return this.list;
    }
}
