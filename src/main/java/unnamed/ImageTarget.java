/*
 * Image target bound to a view whose ready, stop and failure callbacks all do nothing, so loaded
 * results are dropped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ImageTarget extends NetImageTarget {
    public ImageTarget(View view) {
        super(view);
    }

    @Override
    public final void onResourceReady(Object obj, RequestResult requestResult) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
