package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many interfaces: kind picks the branch in each switching method, and each
 * method makes sense only for some kind values. The banner pagers use it as their page transformer
 * (kinds 0 and 1); its other roles (ExoPlayer bundle parsers, the ads SDK's crypto key managers) are
 * copies of library internals that nothing in the tree creates, which stand in
 * MultiKindFactoryLibraryCopies.
 */
public final class MultiKindFactory implements ViewPager2.PageTransformer {
    public final int kind;

    public MultiKindFactory(int i) {
        this.kind = i;
    }

    @Override
    public void transformPage(View view, float f) {
        // No transform is applied; the view is only checked for null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                return;
        }
    }
}
