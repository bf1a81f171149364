/*
 * Image view that carries a fixed extra size and a translucent rounded-rectangle overlay, and can
 * report where it sits inside its root view. The constructor reads the size and builds the overlay
 * from resources. Nothing in the class draws the overlay or uses the size itself; both are exposed
 * through getters, and touch events pass straight to the base view.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

public class ExtendPressImageView extends HwImageView {

    /**
     * Pixel size of the ui_12_dip dimension, read once in the constructor.
     */
    public final int extendSize;

    public GradientDrawable overlayDrawable;

    public final int getExtendSize() {
        return this.extendSize;
    }

    // Position of this view relative to its root view.
    public final int[] getOffsetInRoot() {
        int[] offset = new int[2];
        int[] location = new int[2];
        getLocationInWindow(location);
        int[] rootLocation = new int[2];
        getRootView().getLocationInWindow(rootLocation);
        // Both locations are window coordinates, so subtracting removes the window origin; e.g.
        // the view at (100, 300) and the root at (0, 80) give (100, 220).
        offset[0] = location[0] - rootLocation[0];
        offset[1] = location[1] - rootLocation[1];
        return offset;
    }

    public final GradientDrawable getOverlayDrawable() {
        return this.overlayDrawable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return super.onTouchEvent(event);
    }

    public final void setOverlayDrawable(GradientDrawable gradientDrawable) {
        Intrinsics.checkNotNullParameter(gradientDrawable, "<set-?>");
        this.overlayDrawable = gradientDrawable;
    }

    public ExtendPressImageView(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet);
        this.extendSize = getContext().getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Configured with the list-card click colour, a rectangle shape and the clicked corner
        // radius.
        GradientDrawable gradientDrawable = new GradientDrawable();
        this.overlayDrawable = gradientDrawable;
        gradientDrawable.setColor(ResourcesCompat.getColor(getResources(), R.color.magic_clickeffic_listcard_color_translucent, null));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_clicked));
    }
}
