/*
 * Per-child layout parameters for a CoordinatorLayout, adding anchor, gravity, keyline, inset-edge
 * and touch fields and an optional CoordinatorBehavior. Only the XML constructor reads these
 * values and builds the behavior from a class name; the other constructors copy just the base
 * margin params, so these fields keep their initializer values.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect tempRect;
    public boolean behaviorSet = false;
    public int anchorGravity = 0;
    public int keyline = 0;
    public int anchorId = -1;
    public int insetEdge = -1;
    public int anchorGravityFlags = 0;
    public int dodgeInsetEdges = 0;
    public boolean dependentTouch;
    public boolean didBlockInteraction;
    public boolean didTouchInside;
    public boolean didTouchOutside;
    public View dependencyView;
    public View anchorView;
    public int anchorLeft;
    public int anchorTop;
    public CoordinatorBehavior behavior;

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super(coordinatorLayoutParams);
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams() {
        super(-2, -2);
        this.tempRect = new Rect();
    }

    /**
     * Index 0 reads didTouchInside and 1 reads didTouchOutside; any other index gives false.
     */
    public final boolean isFlagSet(int i) {
        if (i != 0) {
            return i == 1 && this.didTouchOutside;
        }
        return this.didTouchInside;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tempRect = new Rect();
        // Indexes are positions in HcaUtils.coordinatorLayoutAttrs; each missing attribute falls
        // back to the matching field initializer, e.g. anchorId -1.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, HcaUtils.coordinatorLayoutAttrs);
        this.anchorGravity = obtainStyledAttributes.getInteger(0, 0);
        this.insetEdge = obtainStyledAttributes.getResourceId(1, -1);
        this.keyline = obtainStyledAttributes.getInteger(2, 0);
        this.anchorId = obtainStyledAttributes.getInteger(6, -1);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(5, 0);
        this.anchorGravityFlags = obtainStyledAttributes.getInt(4, 0);
        // behaviorSet is true whenever the attribute exists, even if its string is empty and no
        // behavior is built.
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.behaviorSet = hasValue;
        if (hasValue) {
            String className = obtainStyledAttributes.getString(3);
            String widgetPackage = CoordinatorLayout.t;
            CoordinatorBehavior parsedBehavior;
            if (TextUtils.isEmpty(className)) {
                parsedBehavior = null;
            } else {
                // Resolve relative and short class names before instantiating the behavior
                if (className.startsWith(".")) {
                    // A leading dot is relative to the app package: ".MyBehavior" in package a.b
                    // becomes a.b.MyBehavior.
                    className = context.getPackageName() + className;
                } else if (className.indexOf(46) < 0) {
                    String defaultPackage = CoordinatorLayout.t;
                    if (!TextUtils.isEmpty(defaultPackage)) {
                        className = defaultPackage + "." + className;
                    }
                }
                try {
                    // Constructors are kept in a per-thread map keyed by the resolved name, so
                    // reflection looks up each class once per thread.
                    ThreadLocal constructorCache = CoordinatorLayout.v;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(className);
                    if (constructor == null) {
                        // The class is loaded without initialization through the context's class
                        // loader and needs a public constructor taking the types in
                        // CoordinatorLayout.u; it is called with context and attributeSet.
                        constructor = Class.forName(className, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.u);
                        constructor.setAccessible(true);
                        constructors.put(className, constructor);
                    }
                    parsedBehavior = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    throw new RuntimeException(StringFormat.concat("Could not inflate Behavior subclass ", className), e);
                }
            }
            this.behavior = parsedBehavior;
        }
        // The behavior is notified only after every attribute is read and the TypedArray is
        // recycled.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior coordinatorBehavior = this.behavior;
        if (coordinatorBehavior != null) {
            coordinatorBehavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.tempRect = new Rect();
    }
}
