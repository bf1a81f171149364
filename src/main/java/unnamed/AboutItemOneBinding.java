/*
 * Binds one about-page row view to its title TextView: bind looks the title up by id in the given
 * view, and the binding holds that view as its root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/** One row of the about page (layout about_item_one): its title. */
public final class AboutItemOneBinding implements ViewBinding {
    public final View root;
    public final TextView title;

    private AboutItemOneBinding(View root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static AboutItemOneBinding bind(View view) {
        TextView title = view.findViewById(R.id.title);
        // A view without the title id fails here with a NullPointerException naming the id's
        // resource name, so a built binding never has a null title.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.title));
        }
        return new AboutItemOneBinding(view, title);
    }
}
