/*
 * Maps a view to a RectF from its top padding to its height minus bottom padding, inset by the
 * fixed amount on both sides; inset 16 on a 400-wide view gives left 16 and right 384.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import android.graphics.RectF;
import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

public final class HomeCardRectProvider implements Function1 {

    public final int inset;

    public HomeCardRectProvider(int i) {
        this.inset = i;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        int i = HomeActivity.defaultIndex;
        float left = (float) this.inset;
        return new RectF(left, view.getPaddingTop(), view.getWidth() - left,
                (float) view.getHeight() - view.getPaddingBottom());
    }
}
