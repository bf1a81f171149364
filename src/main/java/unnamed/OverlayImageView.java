/*
 * A base image view that carries a rounded, translucent overlay drawable and a default extend
 * size. Both values are read from resources once, in the constructor. Subclasses can override
 * getExtendSize, and the overlay can be replaced through its setter. Touch events go straight to
 * the parent view's handling.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.jvm.internal.Intrinsics;

public abstract class OverlayImageView extends HwImageView {
    public final int defaultPadding;
    public GradientDrawable overlayDrawable;

    public OverlayImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.defaultPadding = getContext().getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
        this.overlayDrawable = new GradientDrawable();
        this.overlayDrawable.setColor(ResourcesCompat.getColor(getResources(), R.color.magic_clickeffic_listcard_color_translucent, null));
        // Shape 0 is GradientDrawable.RECTANGLE, so the corner radius set below rounds a
        // rectangle.
        this.overlayDrawable.setShape(0);
        this.overlayDrawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_clicked));
    }

    public int getExtendSize() {
        return this.defaultPadding;
    }

    public final GradientDrawable getOverlayDrawable() {
        return this.overlayDrawable;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return super.onTouchEvent(motionEvent);
    }

    public final void setOverlayDrawable(GradientDrawable gradientDrawable) {
        // Null is rejected here, so the setter never leaves the overlay field null.
        Intrinsics.checkNotNullParameter(gradientDrawable, "<set-?>");
        this.overlayDrawable = gradientDrawable;
    }
}
