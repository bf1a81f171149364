/*
 * Base ConstraintLayout with the radial view group layout inflated into it. Its background is a
 * white MaterialShapeDrawable whose four sides all use ShortSideScale(0.5f). The constructor reads
 * selectorRadius from styled attributes, and subclasses set up their children in initViews once
 * inflation finishes. Each child added or removed reposts layoutRunnable on the view's Handler
 * after removing any pending copy, so several changes in a row lead to one run.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;

import java.util.WeakHashMap;

public abstract class RadialViewGroup extends ConstraintLayout {
    public final MaterialShapeDrawable shapeDrawable;
    public int selectorRadius;
    public final TaskRunnable2 layoutRunnable;

    public RadialViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.materialClockStyle);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        this.shapeDrawable = materialShapeDrawable;
        ShortSideScale roundedCornerTreatment = new ShortSideScale(0.5f);
        ShapeAppearanceModel builder = materialShapeDrawable.drawableState.shapeModel.newBuilder();
        builder.topEdge = roundedCornerTreatment;
        builder.rightEdge = roundedCornerTreatment;
        builder.bottomEdge = roundedCornerTreatment;
        builder.leftEdge = roundedCornerTreatment;
        materialShapeDrawable.setShapeAppearanceModel(builder.toBuilder());
        // -1 as an ARGB int is opaque white.
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(-1));
        WeakHashMap weakHashMap = TagRegistry.viewTags;
        ViewBackgroundHelper.setBackground(this, this.shapeDrawable);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.radialViewGroup, R.attr.materialClockStyle, 0);
        // Reads index 0 of StyleableIds.radialViewGroup in pixels and falls back to 0 when the
        // attribute is absent.
        this.selectorRadius = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.layoutRunnable = new TaskRunnable2(this, 1);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        // -1 is View.NO_ID. Children without an id get a generated one, since ConstraintLayout
        // constraints refer to children by id.
        if (view.getId() == -1) {
            WeakHashMap weakHashMap = TagRegistry.viewTags;
            int generateViewId = ViewIdGenerator.generate();
            view.setId(generateViewId);
        }
        Handler handler = getHandler();
        // getHandler() returns null while the view is not attached to a window, and then no run is
        // posted.
        if (handler != null) {
            handler.removeCallbacks(this.layoutRunnable);
            handler.post(this.layoutRunnable);
        }
    }

    public abstract void initViews();

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.layoutRunnable);
            handler.post(this.layoutRunnable);
        }
    }

    @Override
    public final void setBackgroundColor(int i) {
        // Changes only the shape drawable's fill instead of replacing the background, so the
        // rounded shape stays.
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(i));
    }
}
