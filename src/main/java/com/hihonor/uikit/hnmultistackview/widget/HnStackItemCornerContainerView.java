/*
 * Stack item container that clips all of its drawing, children included, to a rounded outline
 * before CardView draws. HnCurvatureRoundUtils picks the corner style for this view. The radius
 * comes from the stack item child when one exists.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hnmultistackview.R;

/**
 * 创建带有圆角效果的卡片。
 *
 */
public class HnStackItemCornerContainerView extends HnStackItemContainerView {
    public static final String TAG = "HnStackItemCornerContainer";

    public HnStackItemCornerContainerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HnStackItemCornerContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HnStackItemCornerContainerView(Context context, @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This is private and does not override the parent's private initView. The parent's version
     * runs inside super(...), and this one runs afterwards.
     */
    private void initView() {
    }

    @Override
    public void draw(Canvas canvas) {
        // A new Path and RectF are created on each draw. The rect spans the view's current full
        // size, so the clip follows resizes.
        HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas,
                new Path(), HnCurvatureRoundUtils.getWidgetsRoundType(this),
                new RectF(0, 0, getWidth(), getHeight()), getCornerRadius());
        super.draw(canvas);
    }

    public int getCornerRadius() {
        if (getStackItemView() != null) {
            return getStackItemView().getCornerRadius();
        }
        // Used when there is no stack item child. The int cast drops fractional pixels from the
        // dimension.
        return (int) getResources().getDimension(R.dimen.magic_corner_radius_large);
    }
}
