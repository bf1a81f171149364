/*
 * Copies a view's width and height into a ViewAttr at the first pre-draw where both are nonzero.
 * It then unregisters itself and the attach-state listener kept in listenerHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr;
import com.hihonor.search.utils.LogUtils;

public final class SizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final ViewAttr viewAttr;
    public final ValueHolder2 listenerHolder;

    public SizeOnPreDrawListener(View view, ViewAttr viewAttr, ValueHolder2 valueHolder2) {
        this.view = view;
        this.viewAttr = viewAttr;
        this.listenerHolder = valueHolder2;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        // Until layout gives a nonzero size, the listener stays registered and lets drawing go on,
        // then retries on the next pre-draw.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return true;
        }
        ViewAttr viewAttr = this.viewAttr;
        viewAttr.width = Integer.valueOf(view.getWidth());
        viewAttr.height = Integer.valueOf(view.getHeight());
        LogUtils logUtils = LogUtils.INSTANCE;
        Integer width = viewAttr.width;
        Integer height = viewAttr.height;
        // Removal inside the callback keeps the measurement to one time. listenerHolder.value must
        // be a View.OnAttachStateChangeListener, or the cast on the next line throws.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this.listenerHolder.value);
        return true;
    }
}
