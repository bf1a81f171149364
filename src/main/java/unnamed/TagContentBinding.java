/*
 * Binding for a layout whose root is a ViewPager2; root and pager both refer to that one view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.R;
import androidx.viewbinding.ViewBinding;

public final class TagContentBinding implements ViewBinding {
    public final ViewPager2 root;
    public final ViewPager2 pager;

    public static TagContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // inflated root; attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_tag_content_adapter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public TagContentBinding(ViewPager2 viewPager, ViewPager2 viewPager2) {
        this.root = viewPager;
        this.pager = viewPager2;
    }

    public static TagContentBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a ViewPager2.
        ViewPager2 root = (ViewPager2) rootView;
        return new TagContentBinding(root, root);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
