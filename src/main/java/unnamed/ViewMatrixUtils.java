/*
 * Builds the matrix that maps a view's local coordinates into the coordinates of a given ancestor.
 * It recurses up the parent chain and prepends each level's offset, scroll and own transform, and
 * it also declares two per-thread caches.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal pointCache = new ThreadLocal<>();

    public static void concatParentMatrix(ViewParent parent, View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        // Recursion stops when it reaches the given parent or a parent that is not a View. Each
        // intermediate ancestor then subtracts its scroll.
        if (viewParent instanceof View && viewParent != parent) {
            View parentView = (View) viewParent;
            concatParentMatrix(parent, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        // Because these calls pre-concatenate, a point is transformed by the view's own matrix
        // first, then by its left/top offset, then by the parent's negative scroll, and finally by
        // each ancestor's transform.
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

}
