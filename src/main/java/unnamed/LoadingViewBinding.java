package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding for the AI pages' included loading view (id loading_view): its root row. */
public final class LoadingViewBinding implements ViewBinding {
    public final LinearLayout root;

    public LoadingViewBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoadingViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LoadingViewBinding((LinearLayout) rootView);
    }
}
