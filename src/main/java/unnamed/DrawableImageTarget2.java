/*
 * Image-load target for an ImageView. On success or failure it shows the given drawable and fires
 * any completion callback registered in ImageLoadCallbacks under the string form of the tag. The
 * callback is removed right after it runs, so each registration fires at most once.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.ConcurrentHashMap;

public final class DrawableImageTarget2 extends ViewTargetBase {
    /**
     * Key for the callback lookup. When it is null no callback fires and only the drawable is set.
     */
    public Object tag;

    @Override
    public final void onResourceReady(Object obj, ResourceTransition transition) {
        Drawable drawable = (Drawable) obj;
        Object currentTag = this.tag;
        if (currentTag != null) {
            ConcurrentHashMap concurrentHashMap = ImageLoadCallbacks.CALLBACKS;
            Combiner combiner = ImageLoadCallbacks.get(currentTag.toString());
            if (combiner != null) {
                // Reports success as TRUE, 100 and two zero longs. onLoadFailed sends FALSE with
                // the same numbers.
                combiner.combine(Boolean.TRUE, 100, 0L, 0L);
                ImageLoadCallbacks.remove(currentTag.toString());
            }
        }
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        Object currentTag = this.tag;
        if (currentTag != null) {
            ConcurrentHashMap concurrentHashMap = ImageLoadCallbacks.CALLBACKS;
            Combiner combiner = ImageLoadCallbacks.get(currentTag.toString());
            if (combiner != null) {
                combiner.combine(Boolean.FALSE, 100, 0L, 0L);
                ImageLoadCallbacks.remove(currentTag.toString());
            }
        }
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    /**
     * Clearing leaves both the image view and any registered callback untouched.
     */
    @Override
    public final void onLoadCleared() {
    }

    public DrawableImageTarget2(View view) {
        super(view);
    }
}
