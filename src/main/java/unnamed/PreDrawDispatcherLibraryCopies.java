package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

// PreDrawDispatcherLibraryCopies.java: kind 0 of PreDrawDispatcher, unchanged, kept out of the build
// (build-excludes.txt). It is CoordinatorLayout's own pre-draw listener (j(0) is the library's package-private
// onChildViewsChanged(EVENT_PRE_DRAW) under its shrunk name); AndroidX's CoordinatorLayout registers its own,
// and no file creates the dispatcher in this kind. Kind 2 (WebpageStrategy2's, which registers its own pre-draw
// lambda) stands here too: no file creates it (WebTabFragment creates kind 3; ResultWebFragment kind 1,
// which stands in PreDrawDispatcher).
final class PreDrawDispatcherLibraryCopies implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    PreDrawDispatcherLibraryCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                ((CoordinatorLayout) target).j(0);
                return true;
            case 2: {
                WebpageStrategy2 strategy = (WebpageStrategy2) target;
                if (!strategy.isExposed) {
                    strategy.trackWebExposure(1, "area");
                }
                return true;
            }
            default:
                return true;
        }
    }
}
