package com.hihonor.uikit.hwdotspageindicator.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hihonor.uikit.hwdotspageindicator.R;

import unnamed.HnFusionView;

/**
 * Fusion view whose custom dots are ImageView children placed over the indicator instead of being
 * drawn on the canvas.
 */
public class HnFusionViewV2 extends HnFusionView {
    ImageView dotView;

    /**
     * Constructor for HnFusionViewV2.
     *
     * @param context The context of HnFusionViewV2.
     * @param attrs The attributes passed in.
     * @param defStyleAttr The default style attribute.
     */
    public HnFusionViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor for HnFusionViewV2.
     *
     * @param context The context of HnFusionViewV2.
     */
    public HnFusionViewV2(Context context) {
        this(context, null);
    }

    /**
     * Constructor for HnFusionViewV2.
     *
     * @param context The context of HnFusionViewV2.
     * @param attrs The attributes passed in.
     */
    public HnFusionViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void createCustomDot(float centerX, float centerY, float radius
            , Drawable icon, boolean isBlurry) {
        // Each call adds a new child view and keeps only the latest one in dotView.
        dotView = new ImageView(getContext());
        dotView.setImageDrawable(icon);
        dotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The width is always the dot diameter; a blurry dot takes a fixed height from resources
        // so the icon is not squashed into the circle.
        int height = (int) (2 * radius);
        if (isBlurry) {
            height = getResources().getDimensionPixelSize(R.dimen.hwdotspageindicator_custom_icon_height);
        }
        // Doubling radius before casting keeps the width equal to the non-blurry height; a radius
        // of 4.6 gives 9 for both.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (radius * 2), height);
        addView(dotView, params);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // In RTL the left edge is measured from the right side of this view, so the view must
            // already be laid out for getWidth to be non-zero.
            float newX = getWidth() - (centerX + radius);
            dotView.setX(newX);
        } else {
            dotView.setX(centerX - radius);
        }
        // The top edge is the center minus the radius, even when a blurry dot has a taller height.
        dotView.setY(centerY - radius);
    }
}
