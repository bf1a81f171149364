package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import unnamed.ClippingOutlineProvider;

/**
 * CapsuleRoundRectImageView
 *
 */
public class CapsuleRoundRectImageView extends HwImageView {
    private float cornerRadius;

    /**
     * Constructor
     *
     * @param context a Context object
     */
    public CapsuleRoundRectImageView(Context context) {
        // The one-argument constructor skips readAttributes, so it gets no radius and no outline
        // clipping.
        super(context);
    }

    /**
     * Get the corner radius of the given view.
     *
     * @param view the view
     * @return the corner radius
     */
    public static float getCornerRadius(CapsuleRoundRectImageView view) {
        return view.cornerRadius;
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     */
    public CapsuleRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     * @param defStyleAttr a attribute for style
     */
    public CapsuleRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Get honor widget layout name
     *
     * @return honor widget layout name
     */
    @Override
    public String getHonorWidgetName() {
        return CapsuleRoundRectImageView.class.getName();
    }

    /**
     * The TypedArray is recycled in finally, so it is released even if reading the dimension
     * throws.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray style = getContext().obtainStyledAttributes(attrs, R.styleable.RoundRect);
        if (style == null) {
            return;
        }
        try {
            cornerRadius = style.getDimension(R.styleable.RoundRect_cornerRadius, 0);
        } finally {
            style.recycle();
        }
        // Clipping is enabled only after the radius is read, because the outline provider uses
        // that radius.
        setClipToOutline(true);
        setOutlineProvider(new ClippingOutlineProvider(this, 4));
    }
}
