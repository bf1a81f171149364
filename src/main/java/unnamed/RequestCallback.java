package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layout that AsyncLayoutLoader builds ahead of use: resId names the layout (and keys the loader's
 * cache), and each subclass builds its view tree in code in createView.
 */
public abstract class RequestCallback {
    public final int resId;

    public RequestCallback(int resId) {
        this.resId = resId;
    }

    public abstract View createView(Context context);

    /**
     * Builds the view for the given context; with attachToRoot it is also added to container.
     */
    public View inflate(Context context, ViewGroup container, Boolean attachToRoot) {
        View view = createView(context);
        if (view != null && container != null && Boolean.TRUE.equals(attachToRoot)) {
            container.addView(view);
        }
        return view;
    }
}
