/*
 * Provides a view's outline for clipping and shadows, in one of two modes fixed by the constructor
 * that ran. Mode 1 copies the outline straight from a held Drawable. Mode 0 draws a rounded
 * rectangle inside the view's vertical padding and the horizontal insets of a HeadState, using a
 * large corner radius from resources.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import kotlin.jvm.internal.Intrinsics;

public final class RoundCornerOutlineProvider
extends ViewOutlineProvider {
    public final int mode;
    /**
     * A Drawable when mode is 1, the clipped view (a ConstraintLayout, or the result list) when mode is 0; the casts in getOutline rely
     * on this pairing.
     */
    public final Object layoutOrDrawable;
    /**
     * In mode 0 this is the HeadState whose left and right values inset the outline; in mode 1 it
     * holds the image view given to the constructor.
     */
    public final Object cornerSource;

    public RoundCornerOutlineProvider(HwImageView hwImageView, Drawable drawable2) {
        super();
        this.mode = 1;
        this.cornerSource = hwImageView;
        this.layoutOrDrawable = drawable2;
    }

    public RoundCornerOutlineProvider(View constraintLayout, HeadState headState) {
        super();
        this.mode = 0;
        this.layoutOrDrawable = constraintLayout;
        this.cornerSource = headState;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            // Any mode other than 0 ends up here, and only the drawable constructor sets such a
            // mode.
            default: {
                ((Drawable)this.layoutOrDrawable).getOutline(outline);
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter((Object)view, "view");
                Intrinsics.checkNotNullParameter((Object)outline, "outline");
                // The radius is read in pixels from the held view's resources on every call, so it
                // follows configuration changes.
                float f = ((View)this.layoutOrDrawable).getContext().getResources().getDimension(R.dimen.magic_corner_radius_large);
                HeadState headState = (HeadState)this.cornerSource;
                // For example, width 1080, height 200, padding top 24 and bottom 16, with left 32
                // and right 48, give the rectangle (32, 24, 1032, 184).
                outline.setRoundRect(headState.left, view.getPaddingTop(), view.getWidth() - headState.right, view.getHeight() - view.getPaddingBottom(), f);
            }
        }
    }
}
